package com.belvonix.warehouse;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belvonix.warehouse.activity.HomeActivity;
import com.belvonix.warehouse.activity.SplashActivity;
import com.symbol.emdk.barcode.ScanDataCollection;
import com.symbol.emdk.barcode.ScannerResults;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.warehouse.ui.BaseScanActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import prefs.Prefs;
import server.WarehouseServer;

/**
 * Runs each test against a fresh warehouse server stand-in on a free port, on a Zebra device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected WarehouseServer server;

    @Before
    public void startServer() {
        ShadowBuild.setManufacturer("Zebra Technologies");
        server = new WarehouseServer(0);
        server.start();
        Prefs.put("BASE_URL", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
        RxJavaPlugins.reset();
    }

    /** Starts the app as the launcher does; the splash timer runs on a test clock. */
    protected static <T extends Activity> T startApp(Class<T> expected) {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        return next(splash, expected);
    }

    /** Runs the main looper until the condition holds, as the app's network replies arrive. */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        fail("timed out waiting for " + what);
    }

    /** The logged-in home screen, as the app shows it after a start. */
    protected static HomeActivity home() {
        Prefs.put("IS_LOGGED_IN", true);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Delivers a barcode the way the scanner does. */
    protected static void scan(BaseScanActivity activity, String code) {
        activity.getEmdWrapper().onData(new ScanDataCollection(ScannerResults.SUCCESS,
                List.of(new ScanDataCollection.ScanData(code))));
    }

    /** Waits for the activity to start another one and brings that one up. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        await(type.getSimpleName() + " to start", () -> {
            started[0] = shadowOf(from).getNextStartedActivity();
            // Permission requests are not screens of the app.
            while (started[0] != null && started[0].getComponent() == null) {
                started[0] = shadowOf(from).getNextStartedActivity();
            }
            return started[0] != null;
        });
        if (!started[0].getComponent().getClassName().equals(type.getName())) {
            fail("started " + started[0].getComponent().getClassName() + " instead of " + type.getName());
        }
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Waits for a message dialog and returns its text. */
    protected static String awaitMessage() {
        await("a message", () -> message() != null);
        return message();
    }

    private static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        CharSequence message = shadowOf(dialog).getMessage();
        return message == null || message.length() == 0 ? null : message.toString();
    }

    /** Closes the latest message dialog, which runs its follow-up action. */
    protected static void dismissMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

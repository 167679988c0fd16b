package com.belvonix.warehouse;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.belvonix.warehouse.activity.HomeActivity;
import com.belvonix.warehouse.activity.SplashActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symbol.emdk.barcode.ScanDataCollection;
import com.symbol.emdk.barcode.ScannerResults;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
        // Set before any activity is built, so code reading Build.MANUFACTURER sees it.
        ShadowBuild.setManufacturer("Zebra Technologies");
        // Port 0 asks for any free port; getPort reports the one taken.
        server = new WarehouseServer(0);
        server.start();
        // Set after start so the real port is known; Retrofit needs the trailing "/".
        Prefs.put("BASE_URL", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
        // Removes the computation scheduler handler that startApp installs, so the next test gets
        // real schedulers.
        RxJavaPlugins.reset();
    }

    /** Starts the app as the launcher does; the splash timer runs on a test clock. */
    protected static <T extends Activity> T startApp(Class<T> expected) {
        // The test clock is installed before the splash is built, so the splash timer is scheduled
        // on it.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The three seconds pass on the test clock with no real wait, firing the splash timer.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        return next(splash, expected);
    }

    /** Runs the main looper until the condition holds, as the app's network replies arrive. */
    protected static void await(String what, BooleanSupplier condition) {
        // Ten seconds of real time; each round idles the main looper, checks, then sleeps 20 ms so
        // network threads can answer.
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
        // Set before the activity is built, so it is in place when the screen starts.
        Prefs.put("IS_LOGGED_IN", true);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The home screen with the page of this tile open. */
    protected static HomeActivity page(int tile) {
        HomeActivity home = home();
        home.findViewById(tile).performClick();
        // Runs what the click posted, so the page is open when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Points the app at a path the server stand-in doesn't serve: each request gets an error status and no body. */
    protected void answerWithErrors() {
        // Every path gains the /none/ prefix, so no request matches a route the server serves.
        Prefs.put("BASE_URL", "http://127.0.0.1:" + server.getPort() + "/none/");
    }

    /** Opens the page of this tile while the server holds its replies and leaves it; the replies then fail, showing nothing. */
    protected static void leaveBeforeTheReplies(int tile) throws IOException {
        // No one accepts on this socket: connections wait in its backlog of 50 and fail when it
        // closes at the end of the block.
        try (ServerSocket holding = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            Prefs.put("BASE_URL", "http://127.0.0.1:" + holding.getLocalPort() + "/");
            // Leaves the page while its requests are still waiting for a reply.
            page(tile).onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A full second of real time lets the failures arrive before checking that no message was
        // shown.
        long end = System.currentTimeMillis() + 1000;
        await("the failed replies", () -> System.currentTimeMillis() > end);
        assertNull(message());
    }

    /** Sends a request to the server stand-in; a null body sends none. */
    protected HttpURLConnection request(String method, String path, String body) throws IOException {
        // Goes straight to the server, not through the app's BASE_URL.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/" + path).openConnection();
        c.setRequestMethod(method);
        // Without a body no output stream is opened; setDoOutput would turn a GET into a POST.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }

    /** Asks the server stand-in over HTTP and returns its JSON reply. */
    protected JsonObject ask(String method, String path, String body) {
        try {
            // On an error status getInputStream throws, and the test fails with an AssertionError.
            return JsonParser.parseString(new String(request(method, path, body).getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the file the app saved in Downloads under this name; empty while there is none. */
    protected static String downloaded(String name) {
        // The file sits in a folder named Downloads inside the public Downloads directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Downloads/" + name);
        try {
            // ISO_8859_1 maps each byte to one char, so the text in a PDF can be searched.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            // A missing file reads as empty, so callers polling with await keep waiting.
            return "";
        }
    }

    /** Delivers a barcode the way the scanner does. */
    protected static void scan(BaseScanActivity activity, String code) {
        activity.getEmdWrapper().onData(new ScanDataCollection(ScannerResults.SUCCESS,
                List.of(new ScanDataCollection.ScanData(code))));
    }

    /** Waits for the activity to start another one and brings that one up. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // An array, so the lambda can hand back the intent it found.
        Intent[] started = new Intent[1];
        await(type.getSimpleName() + " to start", () -> {
            started[0] = shadowOf(from).getNextStartedActivity();
            // Permission requests are not screens of the app.
            while (started[0] != null && started[0].getComponent() == null) {
                started[0] = shadowOf(from).getNextStartedActivity();
            }
            return started[0] != null;
        });
        // Fails at once rather than building the wrong activity type.
        if (!started[0].getComponent().getClassName().equals(type.getName())) {
            fail("started " + started[0].getComponent().getClassName() + " instead of " + type.getName());
        }
        // Built from the started intent so the new screen receives its extras.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Waits for a message dialog and returns its text. */
    protected static String awaitMessage() {
        await("a message", () -> message() != null);
        return message();
    }

    private static String message() {
        AlertDialog dialog = messageDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** The latest message dialog showing; a download's progress dialog may lie above or below it. */
    private static AlertDialog messageDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searched newest first, so the latest message wins.
        for (int k = shown.size() - 1; k >= 0; k--) {
            // Only showing dialogs with a non-empty message count; the loading dialog has no
            // message.
            if (shown.get(k) instanceof AlertDialog dialog && dialog.isShowing()
                    && shadowOf(dialog).getMessage() != null && shadowOf(dialog).getMessage().length() > 0) return dialog;
        }
        return null;
    }

    /** Closes the latest message dialog, which runs its follow-up action. */
    protected static void dismissMessage() {
        AlertDialog dialog = messageDialog();
        assertNotNull(dialog);
        // dismiss runs the dialog's dismiss listener, and the idle runs whatever that listener
        // posts.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

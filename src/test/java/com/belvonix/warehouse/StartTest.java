/*
 * Checks the app's first screen with RxJava's computation scheduler replaced by a TestScheduler,
 * so time moves only when the test advances it. The splash must open login only once three virtual
 * seconds pass, still do so after being recreated midway, and lead to home when the stored login
 * flag is set. Helpers such as next, text, await and startApp come from AppTestCase.
 */
package com.belvonix.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.HomeActivity;
import com.belvonix.warehouse.activity.LoginActivity;
import com.belvonix.warehouse.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import prefs.Prefs;

public class StartTest extends AppTestCase {

    @Test
    public void splashOpensLoginAfterThreeSeconds() {
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler is now this clock, so timers scheduled on it fire only when
        // advanceTimeBy moves it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        await("the splash timer", () -> true);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        LoginActivity login = next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals("Login", text(login, R.id.login));
    }

    @Test
    public void splashTurnedWhileWaitingStillOpensLogin() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        splash.recreate();
        // Five seconds have now passed in all, enough for a fresh three-second timer started by
        // the recreated screen as well as the first one.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        next(splash.get(), LoginActivity.class);
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void splashOpensHomeWhenLoggedIn() {
        // With this flag stored, startApp is expected to land on home instead of login.
        Prefs.put("IS_LOGGED_IN", true);
        HomeActivity home = startApp(HomeActivity.class);
        assertEquals(home.getString(R.string.parcel_hub), text(home, R.id.page));
    }
}

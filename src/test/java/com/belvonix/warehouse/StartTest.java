package com.belvonix.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvonix.warehouse.activity.HomeActivity;
import com.belvonix.warehouse.activity.LoginActivity;
import com.belvonix.warehouse.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import prefs.Prefs;

public class StartTest extends AppTestCase {
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void useTestClock() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    private ActivityController<SplashActivity> splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    @Test
    public void splashOpensLoginAfterThreeSeconds() {
        ActivityController<SplashActivity> splash = splash();
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        assertTrue(!splash.get().isFinishing());

        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        LoginActivity login = next(splash.get(), LoginActivity.class);
        assertTrue(splash.get().isFinishing());
        assertEquals("Login", text(login, com.belvonix.parcelhub.R.id.login));
    }

    @Test
    public void splashOpensHomeWhenLoggedIn() {
        Prefs.put("IS_LOGGED_IN", true);
        ActivityController<SplashActivity> splash = splash();
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        next(splash.get(), HomeActivity.class);
    }
}

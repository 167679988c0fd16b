/*
 * Walks the app's screens under Robolectric, starting from the launcher activity, and prints the
 * visible texts of each screen. launch resolves the launcher intent for this package and builds
 * that activity. It then repeatedly idles the main looper and waits for the current activity to
 * start another, and each started activity is built from its intent and becomes the current one.
 * The walk ends when no app screen starts within about five seconds. print collects each visible
 * TextView's text, or its hint when the text is empty, depth first through the window's views.
 */
package com.belvonix.warehouse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a launcher does, under Robolectric, and prints each screen it reaches.
 * Not part of the test run: start it with `mvn test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(ApplicationProvider.getApplicationContext().getPackageName());
        ResolveInfo launcher = ApplicationProvider.getApplicationContext().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        // setClassName sets the component on main itself and returns it, so intent and main are
        // the same object.
        Intent intent = main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        while (activity != null) {
            print(activity);
            Intent nextIntent = null;
            // The splash waits three seconds on its timer before it moves on.
            for (int i = 0; i < 50 && nextIntent == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                // getNextStartedActivity takes the recorded intent off the queue, so each start is
                // seen once.
                nextIntent = shadowOf(activity).getNextStartedActivity();
                // Permission requests are not screens of the app.
                if (nextIntent != null && nextIntent.getComponent() == null) nextIntent = null;
                if (nextIntent == null) Thread.sleep(100);
            }
            // The next activity is built from the very intent that was started, so its extras
            // reach it as they would in the app.
            activity = nextIntent == null ? null : Robolectric.buildActivity(
                    Class.forName(nextIntent.getComponent().getClassName()).asSubclass(Activity.class),
                    nextIntent).setup().get();
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + activity.getClass().getName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so only what a user
        // would see is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty text falls back to the hint, and a view with neither adds nothing.
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (shown != null && shown.length() > 0) texts.append("\n  ").append(shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

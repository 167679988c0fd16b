package app.warehouse.ui;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.belvonix.warehouse.activity.HomeActivity;
import com.belvonix.warehouse.activity.LoginActivity;
import com.belvonix.warehouse.activity.SplashActivity;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import prefs.Prefs;
import viewmodel.SplashViewModel;

/**
 * Serves two roles on one field: as a ValueConsumer the target must be a SplashViewModel, as an
 * Observer it must be a SplashActivity. Using the wrong constructor for a role fails with a
 * ClassCastException on the first call.
 */
public final class SplashHandler implements Consumer, Observer {
    public final Object target;

    public SplashHandler(SplashViewModel splashViewModel) {
        this.target = splashViewModel;
    }

    public SplashHandler(SplashActivity splashActivity) {
        this.target = splashActivity;
    }

    // Called when the splash timer ticks: marks the splash as finished and stops the timer.
    @Override
    public final void accept(Object value) {
        SplashViewModel splashViewModel = (SplashViewModel) this.target;
        Long tick = (Long) value;
        Intrinsics.checkNotNullParameter(splashViewModel, "this$0");
        // The tick arrives on the timer's thread, so true is posted to the main thread; observers
        // still see it even though the subscription that produced this tick is torn down right after.
        splashViewModel.splashFinished.postValue(Boolean.TRUE);
        splashViewModel.disposables.dispose();
    }

    // Once the splash is finished, opens the home or login screen depending on the stored login state.
    @Override
    public final void onChanged(Object value) {
        Intent createIntent;
        SplashActivity splashActivity = (SplashActivity) this.target;
        Boolean isFinished = (Boolean) value;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(isFinished, "isFinished");
        if (isFinished.booleanValue()) {
            // A missing login flag reads as false, so a fresh install always lands on the login
            // screen.
            Boolean isLoggedIn = Prefs.get("IS_LOGGED_IN", Boolean.FALSE);
            Intrinsics.checkNotNullExpressionValue(isLoggedIn, "get(Constants.IS_LOGGED_IN, false)");
            if (isLoggedIn.booleanValue()) {
                createIntent = new Intent(splashActivity, HomeActivity.class);
            } else {
                createIntent = new Intent(splashActivity, LoginActivity.class);
            }
            splashActivity.startActivity(createIntent);
            // Finishing the splash removes it from the back stack, so Back from home or login does
            // not return here.
            splashActivity.finish();
        }
    }
}

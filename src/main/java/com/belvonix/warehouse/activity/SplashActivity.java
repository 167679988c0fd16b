package com.belvonix.warehouse.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.belvonix.parcelhub.R;

import app.warehouse.ui.SplashHandler;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import viewmodel.SplashViewModel;

/**
 * Splash screen.
 */
public final class SplashActivity extends AppCompatActivity {
    /**
     * Not used by the code in this file.
     */
    public static final int NO_FLAGS = 0;


    public SplashViewModel viewModel;

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory())
                .get(SplashViewModel.class);

        // The handler gets the activity here, while onStart hands another one the view model.
        viewModel.splashFinished.observe(this, new SplashHandler(this));
    }

    @Override public void onStop() {
        // Clears every subscription added in onStart, so the interval stops while the splash is
        // hidden or being recreated; clear() keeps the view model's container open for the
        // interval the next onStart adds.
        viewModel.disposables.clear();

        super.onStop();
    }

    @Override public void onStart() {
        super.onStart();

        // Runs before the interval is subscribed, on every start.
        viewModel.splashFinished.setValue(false);

        // Ticks every three seconds, starting three seconds from now.
        viewModel.disposables.add(Observable.interval(3, 3, TimeUnit.SECONDS)
                .subscribe(new SplashHandler(viewModel)));
    }
}

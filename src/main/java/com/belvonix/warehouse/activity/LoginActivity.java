/*
 * Login screen that wires the login button to ActivityClickListener and reacts to LoginPresenter
 * callbacks. On success it opens HomeActivity and finishes itself; on failure it hides the loading
 * indicator and shows login_failed. Each time it resumes, it asks for external storage read and
 * write permissions if either is missing.
 */
package com.belvonix.warehouse.activity;

import app.contract.LoginPresenterContract;
import app.contract.LoginView;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import app.parcel.LoginPresenter;
import app.warehouse.ui.ActivityClickListener;

import com.belvonix.parcelhub.R;

import androidx.appcompat.app.AppCompatActivity;

import util.ActivityUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LoginActivity extends AppCompatActivity implements LoginView {
    public final LoginPresenterContract presenter = new LoginPresenter(this);
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void navigateToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        this.startActivity(intent);
        // Finishing removes the login screen from the back stack, so pressing back from home does
        // not return here.
        this.finish();
    }

    /**
     * Cached view lookup: misses go to the AppCompat delegate, and null results are not stored.
     */
    public View findViewCached(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = this.getDelegate().findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onLoginFailed() {
        // Loading is hidden just before the failure message is shown.
        ActivityUtils.INSTANCE.hideLoading(this);
        ActivityUtils.INSTANCE.showMessage(this, this.getString(R.string.login_failed), null);
    }

    @Override
    public void showLoading() {
        ActivityUtils.INSTANCE.showLoading(this);
    }

    @Override
    public void hideLoading() {
        ActivityUtils.INSTANCE.hideLoading(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);
        this.findViewCached(R.id.login).setOnClickListener(new ActivityClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both permissions are requested together whenever either one is not granted, with request
        // code 100. Because this runs on every resume, a denied permission is asked for again the
        // next time the screen resumes.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
        }
    }

}

/*
 * Login flow: login checks that the credentials are non-null, shows loading and delegates to the
 * interactor holding this presenter. onLoggedIn saves the session and goes home, while
 * onLoginError reports failure.
 */
package app.parcel;

import kotlin.jvm.internal.Intrinsics;
import app.contract.LoginModel;
import app.contract.LoginPresenterContract;
import app.contract.LoginView;
import app.dispatch.LoginInteractor;
import prefs.Prefs;

import com.belvonix.warehouse.network.model.LoginResponse;

public final class LoginPresenter implements LoginPresenterContract {
    public final LoginView loginView;
    public final LoginModel loginCallbacks;

    public LoginPresenter(LoginView view) {
        this.loginView = view;
        this.loginCallbacks = new LoginInteractor(this);
    }

    @Override
    public void onLoginError() {
        // Loading is not hidden here; only onLoggedIn calls hideLoading.
        this.loginView.onLoginFailed();
    }

    @Override
    public void onLoggedIn(LoginResponse loginResponse) {
        // A null response throws here before anything is stored. The token, user and logged-in
        // flag are written before navigating home.
        Intrinsics.checkNotNull(loginResponse);
        Prefs.put("TOKEN", loginResponse.getLoginPackage().getToken());
        Prefs.put("USER", loginResponse.getLoginPackage().getUser());
        Prefs.put("IS_LOGGED_IN", Boolean.TRUE);
        this.loginView.hideLoading();
        this.loginView.navigateToHome();
    }

    @Override
    public void login(String username, String password) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        this.loginView.showLoading();
        this.loginCallbacks.login(username, password);
    }
}

/*
 * Declares loading show and hide, home navigation and login failure.
 */
package app.contract;

public interface LoginView {
    void showLoading();
    void hideLoading();
    void navigateToHome();
    void onLoginFailed();
}

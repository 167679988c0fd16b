/*
 * Pairs a login request with success and argumentless error callbacks.
 */
package app.contract;

import com.belvonix.warehouse.network.model.LoginResponse;

public interface LoginPresenterContract {
    void login(String username, String password);
    void onLoggedIn(LoginResponse loginResponse);
    void onLoginError();
}

/*
 * Declares one login call taking a username and password.
 */
package app.contract;

public interface LoginModel {
    void login(String username, String password);
}

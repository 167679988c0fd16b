/*
 * Login payload pairing a token string with a User, read from the JSON keys token and user. Both
 * are final and set only by the constructor.
 */
package com.belvonix.warehouse.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class LoginPackage implements Serializable {
    @SerializedName("token")
    private final String token;
    @SerializedName("user")
    private final User user;

    public LoginPackage(String token, User user) {
        this.token = token;
        this.user = user;
    }

    public final String getToken() {
        return this.token;
    }

    public final User getUser() {
        return this.user;
    }
}

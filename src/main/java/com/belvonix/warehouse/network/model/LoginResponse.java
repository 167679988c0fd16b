/*
 * Login response adding a description and a LoginPackage to the inherited message and status, read
 * from the JSON keys description and package. The token is reached through
 * getLoginPackage().getToken().
 */
package com.belvonix.warehouse.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class LoginResponse extends BaseApiResponse implements Serializable {
    @SerializedName("description")
    private final String description;
    @SerializedName("package")
    private final LoginPackage loginPackage;

    public LoginResponse(String description, LoginPackage loginPackage) {
        super();

        this.description = description;
        this.loginPackage = loginPackage;
    }

    public final String getDescription() {
        return this.description;
    }

    public final LoginPackage getLoginPackage() {
        return this.loginPackage;
    }
}

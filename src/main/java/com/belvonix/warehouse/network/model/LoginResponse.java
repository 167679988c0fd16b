package com.belvonix.warehouse.network.model;

import java.io.Serializable;

import w6.b_2;

/**
 * Login reply; the token and user sit inside "package".
 */
public final class LoginResponse extends BaseApiResponse implements Serializable {
    @b_2("description")
    private final String description;
    @b_2("package")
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

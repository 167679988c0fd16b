package com.belvonix.warehouse.network.model;

import java.io.Serializable;

import w6.b_2;

/**
 * Carrier company as sent by the server, with its name and logo string.
 */
public final class Company implements Serializable {
    @b_2("id")
    private final int id;
    @b_2("name")
    private final String name;
    @b_2("logo")
    private final String logo;

    public Company(int id, String name, String logo) {
        this.id = id;
        this.name = name;
        this.logo = logo;
    }

    public final int getId() {
        return this.id;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final String getName() {
        return this.name;
    }
}

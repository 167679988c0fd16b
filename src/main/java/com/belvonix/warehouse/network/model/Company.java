/*
 * Immutable company record mapped from the JSON keys id, name and logo. All three are set only by
 * the constructor and exposed through getters, with no setters.
 */
package com.belvonix.warehouse.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class Company implements Serializable {
    @SerializedName("id")
    private final int id;
    @SerializedName("name")
    private final String name;
    @SerializedName("logo")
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

/*
 * Mutable customer record mapped from the JSON keys user_pin, email, id and name. Its fields are
 * public and also have getters and setters.
 */
package com.belvonix.warehouse.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class Customer implements Serializable {
    /**
     * The JSON key user_pin appears in Java as customerCode.
     */
    @SerializedName("user_pin")
    public String customerCode;
    @SerializedName("email")
    public String email;
    /**
     * Boxed Integer, so it stays null rather than 0 when the id key is absent.
     */
    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;

    public final String getCustomerCode() {
        return this.customerCode;
    }

    public final String getEmail() {
        return this.email;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }
}

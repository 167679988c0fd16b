/*
 * Wraps the customer list found under the JSON key data.
 */
package com.belvonix.warehouse.network.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class CustomerSearchResult implements Serializable {
    /**
     * Starts as an empty list, so getCustomers gives an empty list rather than null until
     * setCustomers or deserialized data replaces it.
     */
    @SerializedName("data")
    private ArrayList<Customer> customers = new ArrayList<>();

    public final ArrayList<Customer> getCustomers() {
        return this.customers;
    }

    public final void setCustomers(ArrayList<Customer> customers) {
        this.customers = customers;
    }
}

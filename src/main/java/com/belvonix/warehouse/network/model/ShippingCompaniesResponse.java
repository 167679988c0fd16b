/*
 * Wraps a reply whose package key holds a list of Company objects, on top of the fields of
 * BaseApiResponse.
 */
package com.belvonix.warehouse.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ShippingCompaniesResponse extends BaseApiResponse implements Serializable {
    @SerializedName("package")
    private final ArrayList<Company> companies;

    public ShippingCompaniesResponse(ArrayList<Company> companies) {
        Intrinsics.checkNotNullParameter(companies, "companies");
        this.companies = companies;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this response.
     */
    public final ArrayList<Company> getCompanies() {
        return this.companies;
    }
}

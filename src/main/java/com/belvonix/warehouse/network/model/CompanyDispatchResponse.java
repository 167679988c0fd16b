/*
 * Response whose package key holds a list of Parcel objects, alongside the inherited message and
 * status. getParcels returns the stored list itself, not a copy.
 */
package com.belvonix.warehouse.network.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class CompanyDispatchResponse extends BaseApiResponse implements Serializable {
    @SerializedName("package")
    private final ArrayList<Parcel> parcels;

    public CompanyDispatchResponse(ArrayList<Parcel> parcels) {
        super();

        this.parcels = parcels;
    }

    public final ArrayList<Parcel> getParcels() {
        return this.parcels;
    }
}

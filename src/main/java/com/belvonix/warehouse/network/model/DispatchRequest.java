/*
 * Request body carrying a list of parcel strings under the JSON key parcels. The list given to the
 * constructor is stored and returned as the same reference.
 */
package com.belvonix.warehouse.network.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class DispatchRequest implements Serializable {
    @SerializedName("parcels")
    private final ArrayList<String> parcels;

    public DispatchRequest(ArrayList<String> parcels) {
        this.parcels = parcels;
    }

    public final ArrayList<String> getParcels() {
        return this.parcels;
    }
}

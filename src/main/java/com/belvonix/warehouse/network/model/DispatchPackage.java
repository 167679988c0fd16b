/*
 * Dispatch result holding a manifest string and two lists of parcel strings, one for parcels
 * dispatched and one for parcels not dispatched. All three fields are final and set only by the
 * constructor.
 */
package com.belvonix.warehouse.network.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class DispatchPackage implements Serializable {
    @SerializedName("manifest")
    private final String manifest;
    @SerializedName("dispatched_parcels")
    private final ArrayList<String> dispatchedParcels;
    /**
     * The JSON key is dispatched_not_parcels while the field is notDispatchedParcels; the
     * annotation decides the mapping.
     */
    @SerializedName("dispatched_not_parcels")
    private final ArrayList<String> notDispatchedParcels;

    /**
     * Arguments run manifest, dispatched, not dispatched; swapping the two lists still compiles.
     */
    public DispatchPackage(String manifest,
                           ArrayList<String> dispatchedParcels,
                           ArrayList<String> notDispatchedParcels) {
        this.manifest = manifest;
        this.dispatchedParcels = dispatchedParcels;
        this.notDispatchedParcels = notDispatchedParcels;
    }

    public final ArrayList<String> getDispatchedParcels() {
        return this.dispatchedParcels;
    }

    public final String getManifest() {
        return this.manifest;
    }

    public final ArrayList<String> getNotDispatchedParcels() {
        return this.notDispatchedParcels;
    }
}

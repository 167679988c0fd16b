/*
 * Wraps one Parcel read from the JSON key parcel; AddParcelToSuiteResponse holds one of these
 * under its package key.
 */
package com.belvonix.warehouse.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class DropPackage implements Serializable {
    @SerializedName("parcel")
    private final Parcel parcel;

    public DropPackage(Parcel parcel) {
        this.parcel = parcel;
    }

    public final Parcel getParcel() {
        return this.parcel;
    }
}

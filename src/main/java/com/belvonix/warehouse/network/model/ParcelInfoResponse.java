/*
 * Wraps a parcel-info reply: on top of whatever BaseApiResponse holds, it adds a description
 * string and one ParcelInfoPackage read from the JSON key package.
 */
package com.belvonix.warehouse.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelInfoResponse extends BaseApiResponse implements Serializable {
    @SerializedName("description")
    private final String description;
    @SerializedName("package")
    private final ParcelInfoPackage parcelPackage;

    /**
     * Both arguments must be non-null. Neither field has a setter, so the object cannot change
     * after construction.
     */
    public ParcelInfoResponse(String description, ParcelInfoPackage parcelPackage) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(parcelPackage, "parcelPackage");
        this.description = description;
        this.parcelPackage = parcelPackage;
    }

    public final String getDescription() {
        return this.description;
    }

    public final ParcelInfoPackage getParcelPackage() {
        return this.parcelPackage;
    }
}

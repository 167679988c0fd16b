/*
 * Wraps a receive-parcel reply: a description string plus one ParcelObject read from the package
 * key, on top of the fields of BaseApiResponse.
 */
package com.belvonix.warehouse.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiveParcelResponse extends BaseApiResponse implements Serializable {
    @SerializedName("description")
    private final String description;
    @SerializedName("package")
    private final ParcelObject parcelPackage;

    /**
     * Both arguments must be non-null, and neither field can change afterwards.
     */
    public ReceiveParcelResponse(String description, ParcelObject parcelPackage) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(parcelPackage, "parcelPackage");
        this.description = description;
        this.parcelPackage = parcelPackage;
    }

    public final String getDescription() {
        return this.description;
    }

    public final ParcelObject getParcelPackage() {
        return this.parcelPackage;
    }
}

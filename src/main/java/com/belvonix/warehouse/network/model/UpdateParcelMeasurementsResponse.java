/*
 * Holds a reply made of a description and, under the package key, a Parcel. Both are final and
 * must be non-null when the constructor is used, and the getters return them unchanged.
 */
package com.belvonix.warehouse.network.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class UpdateParcelMeasurementsResponse extends BaseApiResponse implements Serializable {

    @SerializedName(value = "description")
    private final String description;

    @SerializedName(value = "package")
    private final Parcel parcel;

    public UpdateParcelMeasurementsResponse(String description, Parcel parcel) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.description = description;
        this.parcel = parcel;
    }

    public final String getDescription() {
        return description;
    }

    public final Parcel getParcel() {
        return parcel;
    }

}

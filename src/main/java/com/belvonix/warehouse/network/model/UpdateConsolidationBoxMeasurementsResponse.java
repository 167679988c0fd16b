/*
 * Carries a description and, under the package key, a ParcelRecord. Unlike most responses here,
 * its fields are not final, so the setters can replace the text or the record after construction,
 * and each setter applies the same non-null rule as the constructor.
 */
package com.belvonix.warehouse.network.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class UpdateConsolidationBoxMeasurementsResponse extends BaseApiResponse implements Serializable {

    @SerializedName(value = "description")
    private String description;

    @SerializedName(value = "package")
    private ParcelRecord parcel;

    public UpdateConsolidationBoxMeasurementsResponse(
            String description,
            ParcelRecord parcel
    ) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.description = description;
        this.parcel = parcel;
    }

    public final String getDescription() {
        return description;
    }

    public final ParcelRecord getParcel() {
        return parcel;
    }

    /**
     * A null here throws, and the failure message names the parameter <set-?> rather than
     * description.
     */
    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final void setParcel(ParcelRecord parcel) {
        Intrinsics.checkNotNullParameter(parcel, "<set-?>");
        this.parcel = parcel;
    }

}

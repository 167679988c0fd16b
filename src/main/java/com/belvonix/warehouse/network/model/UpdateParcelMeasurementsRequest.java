/*
 * Builds the body for a measurement update, sending length, width, height and weight as strings
 * under matching JSON keys. There are no getters, so the values are read only when the object is
 * serialized.
 */
package com.belvonix.warehouse.network.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class UpdateParcelMeasurementsRequest implements Serializable {

    @SerializedName(value = "length")
    private final String length;

    @SerializedName(value = "width")
    private final String width;

    @SerializedName(value = "height")
    private final String height;

    @SerializedName(value = "weight")
    private final String weight;

    public UpdateParcelMeasurementsRequest(String length, String width, String height, String weight) {
        // Every value is required. The strings are not parsed, so text that is not a number passes
        // through unchanged.
        Intrinsics.checkNotNullParameter(length, "length");
        Intrinsics.checkNotNullParameter(width, "width");
        Intrinsics.checkNotNullParameter(height, "height");
        Intrinsics.checkNotNullParameter(weight, "weight");
        this.length = length;
        this.width = width;
        this.height = height;
        this.weight = weight;
    }


}

/*
 * Wraps a single ParcelLabelData under the camelCase key labelData, unlike the snake_case keys
 * used by the other models. A null value is rejected when the object is constructed.
 */
package com.belvonix.warehouse.network.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class UpdateParcelMeasurementsPackage implements Serializable {

    @SerializedName(value = "labelData")
    private final ParcelLabelData labelData;

    public UpdateParcelMeasurementsPackage(ParcelLabelData labelData) {
        Intrinsics.checkNotNullParameter(labelData, "labelData");
        this.labelData = labelData;
    }

    public final ParcelLabelData getLabelData() {
        return labelData;
    }
}

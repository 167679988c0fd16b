/*
 * Holds the list of strings read from parcel_shipping_label. PickParcelResponse wraps one under
 * package.
 */
package com.belvonix.warehouse.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PickPackage implements Serializable {
    @SerializedName("parcel_shipping_label")
    private final ArrayList<String> labels;

    public PickPackage(ArrayList<String> labels) {
        Intrinsics.checkNotNullParameter(labels, "labels");
        this.labels = labels;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public final ArrayList<String> getLabels() {
        return this.labels;
    }
}

/*
 * Holds an int id and a LabelResult, and both can be changed through setters, but the label must
 * stay non-null.
 */
package com.belvonix.warehouse.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PayloadRecord implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("label")
    private LabelResult label;

    /**
     * The id is primitive, so only label is checked.
     */
    public PayloadRecord(int id, LabelResult label) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.id = id;
        this.label = label;
    }

    public final int getId() {
        return this.id;
    }

    public final LabelResult getLabel() {
        return this.label;
    }

    public final void setId(int id) {
        this.id = id;
    }

    /**
     * Rejects null; the error message names the parameter as <set-?>.
     */
    public final void setLabel(LabelResult label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }
}

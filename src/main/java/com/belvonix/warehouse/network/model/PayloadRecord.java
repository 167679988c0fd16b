package com.belvonix.warehouse.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable record; label is null-checked in both the constructor and setLabel, while id is a plain
 * int.
 */
public final class PayloadRecord implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("label")
    private LabelRecord2 label;

    public PayloadRecord(int id, LabelRecord2 label) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.id = id;
        this.label = label;
    }

    public final int getId() {
        return this.id;
    }

    public final LabelRecord2 getLabel() {
        return this.label;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLabel(LabelRecord2 label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }
}

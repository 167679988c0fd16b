/*
 * Holds a label result read from JSON: a success flag, an amount, a label string and a message,
 * all fixed when the object is constructed.
 */
package com.belvonix.warehouse.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelLabelData implements Serializable {
    /**
     * JSON key success is read into a field named status and exposed as getStatus, so searching
     * the Java code for success will not find it.
     */
    @SerializedName("success")
    private final boolean status;
    @SerializedName("amount")
    private final double amount;
    @SerializedName("label")
    private final String label;
    @SerializedName("msg")
    private final String msg;

    /**
     * status and amount are primitives and cannot be null, so only the two strings are checked.
     */
    public ParcelLabelData(boolean status, double amount, String label, String msg) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.status = status;
        this.amount = amount;
        this.label = label;
        this.msg = msg;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final boolean getStatus() {
        return this.status;
    }
}

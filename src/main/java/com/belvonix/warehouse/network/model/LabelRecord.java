/*
 * Mutable record with a status flag, a message and a list of PayloadRecord under payload. It does
 * not extend BaseApiResponse, so it declares its own message and status with the same JSON keys.
 */
package com.belvonix.warehouse.network.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class LabelRecord implements Serializable {
    @SerializedName("message")
    private String message;
    @SerializedName("payload")
    private List<PayloadRecord> payload;
    @SerializedName("status")
    private boolean status;

    /**
     * Takes status first, then message and payload, unlike the field declaration order.
     */
    public LabelRecord(boolean status, String message, List<PayloadRecord> payload) {
        this.status = status;
        this.message = message;
        this.payload = payload;
    }

    public final String getMessage() {
        return this.message;
    }

    public final List<PayloadRecord> getPayload() {
        return this.payload;
    }

    public final boolean getStatus() {
        return this.status;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setPayload(List<PayloadRecord> payload) {
        this.payload = payload;
    }

    public final void setStatus(boolean status) {
        this.status = status;
    }
}

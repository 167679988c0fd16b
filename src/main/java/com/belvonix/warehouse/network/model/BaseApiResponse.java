/*
 * Base for the API responses, holding the message and status JSON fields that subclasses inherit;
 * the final accessors stop subclasses from overriding them.
 */
package com.belvonix.warehouse.network.model;

import com.google.gson.annotations.SerializedName;

public class BaseApiResponse {
    @SerializedName("message")
    public String message;
    /**
     * A primitive, so it reads false whenever the status key is absent.
     */
    @SerializedName("status")
    private boolean status;

    public final String getMessage() {
        return this.message;
    }

    public final boolean getStatus() {
        return this.status;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(boolean status) {
        this.status = status;
    }
}

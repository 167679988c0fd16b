package com.belvonix.warehouse.network.model;

import w6.b_2;

/**
 * Common reply fields; subclasses add their own payload beside message and status.
 */
public class BaseApiResponse {
    @b_2("message")
    public String message;
    /**
     * Defaults to false when the key is absent.
     */
    @b_2("status")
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

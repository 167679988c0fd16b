/*
 * Response whose package key holds a DispatchPackage, alongside the message and status inherited
 * from BaseApiResponse; the field is set only by the constructor.
 */
package com.belvonix.warehouse.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class DispatchResponse extends BaseApiResponse implements Serializable {
    @SerializedName("package")
    private final DispatchPackage dispatchPackage;

    public DispatchResponse(DispatchPackage dispatchPackage) {
        super();

        this.dispatchPackage = dispatchPackage;
    }

    public final DispatchPackage getDispatchPackage() {
        return this.dispatchPackage;
    }
}

/*
 * Wraps a reply whose package key holds one PickPackage, on top of the fields of BaseApiResponse.
 */
package com.belvonix.warehouse.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PickParcelResponse extends BaseApiResponse implements Serializable {
    @SerializedName("package")
    private final PickPackage pickPackage;

    /**
     * A null pickPackage throws here.
     */
    public PickParcelResponse(PickPackage pickPackage) {
        Intrinsics.checkNotNullParameter(pickPackage, "pickPackage");
        this.pickPackage = pickPackage;
    }

    public final PickPackage getPickPackage() {
        return this.pickPackage;
    }
}

/*
 * Builds a receive-parcel request body holding an awb string, a user pin and a boolean sent as
 * can_consolidate.
 */
package com.belvonix.warehouse.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiveParcelRequest implements Serializable {
    @SerializedName("awb")
    private final String awb;
    @SerializedName("user_pin")
    private final String userPin;
    /**
     * Has no getter; Gson reads the field by reflection when it writes the JSON, so its value
     * leaves the object only through serialization.
     */
    @SerializedName("can_consolidate")
    private final boolean isEligibleForConsolidation;

    public ReceiveParcelRequest(String awb, String userPin, boolean isEligibleForConsolidation) {
        Intrinsics.checkNotNullParameter(awb, "awb");
        Intrinsics.checkNotNullParameter(userPin, "userPin");
        this.awb = awb;
        this.userPin = userPin;
        this.isEligibleForConsolidation = isEligibleForConsolidation;
    }
}

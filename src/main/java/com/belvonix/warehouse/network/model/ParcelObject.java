/*
 * Pairs a Parcel with a barcode string and a user type string. ReceiveParcelResponse holds one of
 * these under its package key.
 */
package com.belvonix.warehouse.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelObject implements Serializable {
    @SerializedName("parcel")
    private final Parcel parcel;
    @SerializedName("barcode")
    private final String barcode;
    @SerializedName("user_type")
    private final String userType;

    /**
     * All three arguments are null-checked, but Gson may bypass this constructor when it builds
     * the object from JSON, leaving any field null.
     */
    public ParcelObject(Parcel parcel, String barcode, String userType) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        Intrinsics.checkNotNullParameter(userType, "userType");
        this.parcel = parcel;
        this.barcode = barcode;
        this.userType = userType;
    }

    public final String getBarcode() {
        return this.barcode;
    }

    public final Parcel getParcel() {
        return this.parcel;
    }

    public final String getUserType() {
        return this.userType;
    }
}

/*
 * Wraps a reply whose package key holds a list of Parcel objects, on top of the fields of
 * BaseApiResponse.
 */
package com.belvonix.warehouse.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelsListToDispatch extends BaseApiResponse implements Serializable {
    @SerializedName("package")
    private final ArrayList<Parcel> parcelsList;

    public ParcelsListToDispatch(ArrayList<Parcel> parcelsList) {
        Intrinsics.checkNotNullParameter(parcelsList, "parcelsList");
        this.parcelsList = parcelsList;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this response.
     */
    public final ArrayList<Parcel> getParcelsList() {
        return this.parcelsList;
    }
}

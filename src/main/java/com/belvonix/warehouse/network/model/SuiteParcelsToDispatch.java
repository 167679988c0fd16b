/*
 * Pairs a suite's numeric id and its suite string with a list of Parcel objects.
 * SuitesHavingParcelsToDispatchResponse holds a list of these under its package key.
 */
package com.belvonix.warehouse.network.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class SuiteParcelsToDispatch implements Serializable {

    /**
     * Read here as an int, while SuitePackageResponse reads the same suite_id key as a String.
     */
    @SerializedName(value = "suite_id")
    private final int suiteId;

    @SerializedName(value = "suite")
    private final String suite;

    @SerializedName(value = "parcels")
    private final ArrayList<Parcel> parcels;


    public SuiteParcelsToDispatch(int suiteId, String suite, ArrayList<Parcel> parcels) {
        Intrinsics.checkNotNullParameter(suite, "suite");
        Intrinsics.checkNotNullParameter(parcels, "parcels");
        this.suiteId = suiteId;
        this.suite = suite;
        this.parcels = parcels;
    }

    public final ArrayList<Parcel> getParcels() {
        return parcels;
    }

    public final String getSuite() {
        return suite;
    }

    public final int getSuiteId() {
        return suiteId;
    }

}

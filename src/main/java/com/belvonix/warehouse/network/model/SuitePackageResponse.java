/*
 * Holds one suite's parcel listing as read from JSON: a numeric key, a suite id string, a parcel
 * count sent by the server and a list of SuiteParcelItem entries. The constructor sets every field
 * once and the getters read them, though the list is handed out as stored, so a caller's changes
 * to it show through this object.
 */
package com.belvonix.warehouse.network.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class SuitePackageResponse implements Serializable {

    @SerializedName(value = "suite_pk_id")
    private final int id;

    @SerializedName(value = "suite_id")
    private final String suiteId;

    /**
     * Taken as sent; nothing here ties it to suiteParcels.size(), so the count and the list length
     * can differ.
     */
    @SerializedName(value = "total_parcels")
    private final int totalParcels;

    @SerializedName(value = "parcels")
    private final ArrayList<SuiteParcelItem> suiteParcels;

    public SuitePackageResponse(int id, String suiteId, int totalParcels, ArrayList<SuiteParcelItem> suiteParcels) {
        Intrinsics.checkNotNullParameter(suiteId, "suiteId");
        Intrinsics.checkNotNullParameter(suiteParcels, "suiteParcels");
        this.id = id;
        this.suiteId = suiteId;
        this.totalParcels = totalParcels;
        this.suiteParcels = suiteParcels;
    }

    public final int getId() {
        return id;
    }

    public final String getSuiteId() {
        return suiteId;
    }

    public final ArrayList<SuiteParcelItem> getSuiteParcels() {
        return suiteParcels;
    }

    public final int getTotalParcels() {
        return totalParcels;
    }

}

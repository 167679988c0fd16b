/*
 * Groups one suite with its parcels for consolidation: an int, a suite string and a list of
 * SuiteParcelItem, all read from JSON.
 */
package com.belvonix.warehouse.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SuiteConsolidationItem implements Serializable {
    /**
     * Key suite_id fills id, while key suite fills suiteId. So getId returns the number and
     * getSuiteId returns the text, which is easy to mix up.
     */
    @SerializedName("suite_id")
    private final int id;
    @SerializedName("suite")
    private final String suiteId;
    @SerializedName("parcels")
    private final ArrayList<SuiteParcelItem> suiteParcels;

    /**
     * Both reference arguments are checked; the primitive id needs no check.
     */
    public SuiteConsolidationItem(int id, String suiteId, ArrayList<SuiteParcelItem> suiteParcels) {
        Intrinsics.checkNotNullParameter(suiteId, "suiteId");
        Intrinsics.checkNotNullParameter(suiteParcels, "suiteParcels");
        this.id = id;
        this.suiteId = suiteId;
        this.suiteParcels = suiteParcels;
    }

    public final int getId() {
        return this.id;
    }

    public final String getSuiteId() {
        return this.suiteId;
    }

    public final ArrayList<SuiteParcelItem> getSuiteParcels() {
        return this.suiteParcels;
    }
}

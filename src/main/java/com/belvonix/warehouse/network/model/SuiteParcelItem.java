/*
 * Describes one parcel in a suite listing, mapping JSON keys such as pid, status and is_placed to
 * final fields that are read through getters. Flag-like values stay as the raw ints the server
 * sends, and the weight keeps its number and unit apart, so callers do any conversion or
 * comparison themselves.
 */
package com.belvonix.warehouse.network.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class SuiteParcelItem implements Serializable {

    @SerializedName(value = "pid")
    private final String parcelId;

    @SerializedName(value = "status")
    private final String status;

    /**
     * Not checked in the constructor, so it can be null even when the checked strings are not.
     */
    @SerializedName(value = "consolidation_box")
    private final String consolidationBox;

    /**
     * Kept as the int the server sends; this class never turns it into a boolean, so callers
     * decide which values mean placed.
     */
    @SerializedName(value = "is_placed")
    private final int isPlaced;

    @SerializedName(value = "is_consolidation_required")
    private final int consolidationRequired;

    @SerializedName(value = "company_id")
    private final int companyId;

    @SerializedName(value = "actual_weight_value")
    private final double actualWeightValue;

    @SerializedName(value = "actual_weight_unit")
    private final String actualWeightUnit;


    public SuiteParcelItem(String parcelId,
            String status,
            String consolidationBox,
            int isPlaced,
            int consolidationRequired,
            int companyId,
            double actualWeightValue,
            String actualWeightUnit) {
        // Only parcelId, status and actualWeightUnit are checked, and a null among them throws
        // before any field is assigned.
        Intrinsics.checkNotNullParameter(parcelId, "parcelId");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(actualWeightUnit, "actualWeightUnit");
        this.parcelId = parcelId;
        this.status = status;
        this.consolidationBox = consolidationBox;
        this.isPlaced = isPlaced;
        this.consolidationRequired = consolidationRequired;
        this.companyId = companyId;
        this.actualWeightValue = actualWeightValue;
        this.actualWeightUnit = actualWeightUnit;
    }

    public final String getActualWeightUnit() {
        return actualWeightUnit;
    }

    public final double getActualWeightValue() {
        return actualWeightValue;
    }

    public final int getCompanyId() {
        return companyId;
    }

    public final String getConsolidationBox() {
        return consolidationBox;
    }

    public final int getConsolidationRequired() {
        return consolidationRequired;
    }

    public final String getParcelId() {
        return parcelId;
    }

    public final String getStatus() {
        return status;
    }

    /**
     * Returns the raw int rather than a boolean, despite the is prefix on the name.
     */
    public final int isPlaced() {
        return isPlaced;
    }

}

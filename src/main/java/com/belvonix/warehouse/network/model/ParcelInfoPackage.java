/*
 * Carries the parcel details inside a parcel-info reply, with JSON keys mapped onto fields through
 * @SerializedName. Weight, dimensions, parcel type and suite code arrive as strings, so any
 * arithmetic on them needs parsing by the caller. The only mutable member is secondaryBoxesCount,
 * which has a setter so a caller can change it after parsing. ParcelInfoResponse wraps one
 * instance under its package key.
 */
package com.belvonix.warehouse.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelInfoPackage implements Serializable {
    /**
     * Filled from JSON key user_pin, not from a key named after the field. Renaming the Java field
     * keeps the mapping, but changing the annotation value breaks it.
     */
    @SerializedName("user_pin")
    private final String userCode;
    @SerializedName("suite_id")
    private final String suiteId;
    /**
     * An int read from suite_pk_id and held next to the string suiteId. The two are separate
     * fields, and nothing here keeps them in step.
     */
    @SerializedName("suite_pk_id")
    private final int suitePKId;
    @SerializedName("parcel_type_id")
    private final String parcelTypeId;
    @SerializedName("pid")
    private final String pid;
    @SerializedName("weight")
    private final String weight;
    @SerializedName("dimensions")
    private final String dimensions;
    /**
     * True when the parcel still has to be measured.
     */
    @SerializedName("measurement_required")
    private final boolean measurementRequired;
    @SerializedName("shipping_company")
    private final String shippingCompany;
    /**
     * The constructor rejects a null list here but not for statuses. So getStatuses may return
     * null, while getConsolidationPid returns null only when Gson skipped the constructor.
     */
    @SerializedName("consolidated_pid")
    private final ArrayList<String> consolidationPid;
    @SerializedName("status")
    private final ArrayList<String> statuses;
    @SerializedName("user_type")
    private final String userType;
    @SerializedName("is_mps")
    private final int isMps;
    /**
     * The one non-final field, so setSecondaryBoxesCount can change it after parsing.
     */
    @SerializedName("secondary_boxes_count")
    private int secondaryBoxesCount;

    public ParcelInfoPackage(String userCode, String suiteId, int suitePKId, String parcelTypeId, String pid, String weight, String dimensions, boolean measurementRequired, String shippingCompany, ArrayList<String> consolidationPid, ArrayList<String> statuses, String userType, int isMps, int secondaryBoxesCount) {
        Intrinsics.checkNotNullParameter(userCode, "userCode");
        Intrinsics.checkNotNullParameter(suiteId, "suiteId");
        Intrinsics.checkNotNullParameter(parcelTypeId, "parcelTypeId");
        Intrinsics.checkNotNullParameter(pid, "pid");
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(dimensions, "dimensions");
        Intrinsics.checkNotNullParameter(shippingCompany, "shippingCompany");
        Intrinsics.checkNotNullParameter(consolidationPid, "consolidationPid");
        Intrinsics.checkNotNullParameter(userType, "userType");
        this.userCode = userCode;
        this.suiteId = suiteId;
        this.suitePKId = suitePKId;
        this.parcelTypeId = parcelTypeId;
        this.pid = pid;
        this.weight = weight;
        this.dimensions = dimensions;
        this.measurementRequired = measurementRequired;
        this.shippingCompany = shippingCompany;
        this.consolidationPid = consolidationPid;
        this.statuses = statuses;
        this.userType = userType;
        this.isMps = isMps;
        this.secondaryBoxesCount = secondaryBoxesCount;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object.
     */
    public final ArrayList<String> getConsolidationPid() {
        return this.consolidationPid;
    }

    public final String getDimensions() {
        return this.dimensions;
    }

    public final String getParcelTypeId() {
        return this.parcelTypeId;
    }

    public final String getPid() {
        return this.pid;
    }

    public final boolean getMeasurementRequired() {
        return this.measurementRequired;
    }

    public final int getSecondaryBoxesCount() {
        return this.secondaryBoxesCount;
    }

    public final String getShippingCompany() {
        return this.shippingCompany;
    }

    public final ArrayList<String> getStatuses() {
        return this.statuses;
    }

    public final String getSuiteId() {
        return this.suiteId;
    }

    public final int getSuitePKId() {
        return this.suitePKId;
    }

    public final String getUserCode() {
        return this.userCode;
    }

    public final String getUserType() {
        return this.userType;
    }

    public final String getWeight() {
        return this.weight;
    }

    public final int isMps() {
        return this.isMps;
    }

    /**
     * Stores any int with no range check, including negative values.
     */
    public final void setSecondaryBoxesCount(int secondaryBoxesCount) {
        this.secondaryBoxesCount = secondaryBoxesCount;
    }
}

/*
 * Mutable label details for one parcel, read from awb, company_id, label_path, parcel_id and
 * tracking_number. It holds the parcel and company ids as primitive ints, and the awb, tracking
 * number and label path as strings. LabelResult holds one of these under its package key.
 */
package com.belvonix.warehouse.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class PackageLabel implements Serializable {
    @SerializedName("awb")
    private String awb;
    /**
     * Primitive int, so a missing company_id reads as 0 and cannot be told apart from an actual 0.
     */
    @SerializedName("company_id")
    private int companyId;
    @SerializedName("label_path")
    private String labelPath;
    @SerializedName("parcel_id")
    private int parcelId;
    @SerializedName("tracking_number")
    private String trackingNumber;

    /**
     * Argument order is parcelId, awb, trackingNumber, labelPath, companyId. The two ints sit at
     * the ends, so swapping them compiles without error.
     */
    public PackageLabel(int parcelId, String awb, String trackingNumber, String labelPath, int companyId) {
        this.parcelId = parcelId;
        this.awb = awb;
        this.trackingNumber = trackingNumber;
        this.labelPath = labelPath;
        this.companyId = companyId;
    }

    public final String getAwb() {
        return this.awb;
    }

    public final int getCompanyId() {
        return this.companyId;
    }

    public final String getLabelPath() {
        return this.labelPath;
    }

    public final int getParcelId() {
        return this.parcelId;
    }

    public final String getTrackingNumber() {
        return this.trackingNumber;
    }

    public final void setAwb(String awb) {
        this.awb = awb;
    }

    public final void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public final void setLabelPath(String labelPath) {
        this.labelPath = labelPath;
    }

    public final void setParcelId(int parcelId) {
        this.parcelId = parcelId;
    }

    public final void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }
}

/*
 * Label record mapped from the JSON keys file_type, label, parcel_id and tracking_label. The label
 * key holds an UpdateParcelMeasurementsPackage object, not a string.
 */
package com.belvonix.warehouse.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class Label implements Serializable {
    @SerializedName("file_type")
    private final String fileType;
    @SerializedName("label")
    private final UpdateParcelMeasurementsPackage label;
    @SerializedName("parcel_id")
    private final int parcelId;
    @SerializedName("tracking_label")
    private final String trackingLabel;

    /**
     * Argument order is fileType, label, trackingLabel, parcelId, which differs from the field
     * declarations.
     */
    public Label(String fileType, UpdateParcelMeasurementsPackage label, String trackingLabel, int parcelId) {
        this.fileType = fileType;
        this.label = label;
        this.trackingLabel = trackingLabel;
        this.parcelId = parcelId;
    }

    public final String getFileType() {
        return this.fileType;
    }

    public final UpdateParcelMeasurementsPackage getLabel() {
        return this.label;
    }

    public final int getParcelId() {
        return this.parcelId;
    }

    public final String getTrackingLabel() {
        return this.trackingLabel;
    }
}

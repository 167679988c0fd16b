package com.belvonix.warehouse.network.model;

import java.io.Serializable;

import w6.b_2;

/**
 * Label details for one parcel; the "label" key holds an UpdateParcelMeasurementsPackage.
 */
public final class Label implements Serializable {
    @b_2("file_type")
    private final String fileType;
    @b_2("label")
    private final UpdateParcelMeasurementsPackage label;
    @b_2("parcel_id")
    private final int parcelId;
    @b_2("tracking_label")
    private final String trackingLabel;

    /**
     * Parameter order puts trackingLabel before parcelId, unlike field order.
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

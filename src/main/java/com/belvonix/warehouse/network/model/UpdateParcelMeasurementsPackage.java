package com.belvonix.warehouse.network.model;

import checks.Checks;

import java.io.Serializable;

import json.ApiField;

/**
 * Wraps the label data returned after a measurement update.
 */
public final class UpdateParcelMeasurementsPackage implements Serializable {

    @ApiField(value = "labelData")
    private final ParcelLabelData labelData;

    /**
     * labelData is required non-null.
     */
    public UpdateParcelMeasurementsPackage(ParcelLabelData labelData) {
        Checks.checkNotNullParameter(labelData, "labelData");
        this.labelData = labelData;
    }

    public final ParcelLabelData getLabelData() {
        return labelData;
    }
}

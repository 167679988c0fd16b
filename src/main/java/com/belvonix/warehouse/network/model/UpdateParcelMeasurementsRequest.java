package com.belvonix.warehouse.network.model;

import checks.Checks;

import java.io.Serializable;

import json.ApiField;

/**
 * Measurements sent to the server, kept as Strings so the text the caller supplies is sent
 * unchanged.
 */
public final class UpdateParcelMeasurementsRequest implements Serializable {

    /**
     * There are no getters, so these values are only read through serialization.
     */
    @ApiField(value = "length")
    private final String length;

    @ApiField(value = "width")
    private final String width;

    @ApiField(value = "height")
    private final String height;

    @ApiField(value = "weight")
    private final String weight;

    /**
     * All four values must be non-null. Empty or non-numeric text is not rejected here.
     */
    public UpdateParcelMeasurementsRequest(String length, String width, String height, String weight) {
        Checks.checkNotNullParameter(length, "length");
        Checks.checkNotNullParameter(width, "width");
        Checks.checkNotNullParameter(height, "height");
        Checks.checkNotNullParameter(weight, "weight");
        this.length = length;
        this.width = width;
        this.height = height;
        this.weight = weight;
    }


}

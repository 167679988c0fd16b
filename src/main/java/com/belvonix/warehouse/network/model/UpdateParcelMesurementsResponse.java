package com.belvonix.warehouse.network.model;

import checks.Checks;

import java.io.Serializable;

import json.ApiField;

/**
 * Result of a parcel measurement update. It carries a Parcel rather than the ParcelRecord used for
 * consolidation.
 */
public final class UpdateParcelMesurementsResponse extends BaseApiResponse implements Serializable {

    @ApiField(value = "description")
    private final String description;

    @ApiField(value = "package")
    private final Parcel parcel;

    /**
     * description and parcel must be non-null.
     */
    public UpdateParcelMesurementsResponse(String description, Parcel parcel) {
        Checks.checkNotNullParameter(description, "description");
        Checks.checkNotNullParameter(parcel, "parcel");
        this.description = description;
        this.parcel = parcel;
    }

    public final String getDescription() {
        return description;
    }

    public final Parcel getParcel() {
        return parcel;
    }

}

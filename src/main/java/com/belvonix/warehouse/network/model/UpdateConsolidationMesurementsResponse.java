package com.belvonix.warehouse.network.model;

import checks.Checks;

import java.io.Serializable;

import json.ApiField;

/**
 * Result of a consolidation measurement update. Unlike its siblings, it is mutable through
 * setters.
 */
public final class UpdateConsolidationMesurementsResponse extends BaseApiResponse implements Serializable {

    @ApiField(value = "description")
    private String description;

    @ApiField(value = "package")
    private ParcelRecord parcel;

    /**
     * Both fields must be non-null here and in the setters, so they stay non-null for the object's
     * life.
     */
    public UpdateConsolidationMesurementsResponse(
            String description,
            ParcelRecord parcel
    ) {
        Checks.checkNotNullParameter(description, "description");
        Checks.checkNotNullParameter(parcel, "parcel");
        this.description = description;
        this.parcel = parcel;
    }

    public final String getDescription() {
        return description;
    }

    public final ParcelRecord getParcel() {
        return parcel;
    }

    /**
     * "<set-?>" is the parameter name reported if the null check fails.
     */
    public final void setDescription(String description) {
        Checks.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    /**
     * Replaces the parcel in place, which other holders of this object will see.
     */
    public final void setParcel(ParcelRecord parcel) {
        Checks.checkNotNullParameter(parcel, "<set-?>");
        this.parcel = parcel;
    }

}

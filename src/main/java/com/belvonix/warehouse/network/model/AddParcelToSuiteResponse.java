/*
 * Response model that adds a description string and a DropPackage to the message and status
 * inherited from BaseApiResponse. Gson reads them from the JSON keys description and package. Both
 * fields are final and set only by the constructor.
 */
package com.belvonix.warehouse.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class AddParcelToSuiteResponse extends BaseApiResponse implements Serializable {
    @SerializedName("description")
    private final String description;
    @SerializedName("package")
    private final DropPackage dropPackage;

    public AddParcelToSuiteResponse(String description, DropPackage dropPackage) {
        super();

        this.description = description;
        this.dropPackage = dropPackage;
    }

    public final String getDescription() {
        return description;
    }

    public final DropPackage getDropPackage() {
        return dropPackage;
    }
}

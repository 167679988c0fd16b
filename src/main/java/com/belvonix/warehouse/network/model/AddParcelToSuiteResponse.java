package com.belvonix.warehouse.network.model;

import java.io.Serializable;

import w6.b_2;

/**
 * Reply to adding a parcel to a suite, carrying the dropped parcel under the "package" key.
 */
public final class AddParcelToSuiteResponse extends BaseApiResponse implements Serializable {
    @b_2("description")
    private final String description;
    @b_2("package")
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

/*
 * Response whose package key holds one ConsolidatePackage, alongside the inherited message and
 * status; the package reference is fixed at construction.
 */
package com.belvonix.warehouse.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ConsolidateParcelsResponse extends BaseApiResponse implements Serializable {
    @SerializedName("package")
    private final ConsolidatePackage consolidatePackage;

    public ConsolidateParcelsResponse(ConsolidatePackage consolidatePackage) {
        super();

        this.consolidatePackage = consolidatePackage;
    }

    public final ConsolidatePackage getConsolidatePackage() {
        return this.consolidatePackage;
    }
}

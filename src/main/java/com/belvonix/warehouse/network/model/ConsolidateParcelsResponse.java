package com.belvonix.warehouse.network.model;

import java.io.Serializable;

import w6.b_2;

/**
 * Reply holding the consolidated package under the "package" key.
 */
public final class ConsolidateParcelsResponse extends BaseApiResponse implements Serializable {
    @b_2("package")
    private final ConsolidatePackage consolidatePackage;

    public ConsolidateParcelsResponse(ConsolidatePackage consolidatePackage) {
        super();

        this.consolidatePackage = consolidatePackage;
    }

    public final ConsolidatePackage getConsolidatePackage() {
        return this.consolidatePackage;
    }
}

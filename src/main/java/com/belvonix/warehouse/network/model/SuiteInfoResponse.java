/*
 * Wraps a suite-info reply: a description string plus one SuitePackageResponse read from the
 * package key, on top of the fields of BaseApiResponse.
 */
package com.belvonix.warehouse.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SuiteInfoResponse extends BaseApiResponse implements Serializable {
    @SerializedName("description")
    private final String description;
    /**
     * The field name starts with a capital letter, but Gson maps it through the annotation, so the
     * JSON key stays package.
     */
    @SerializedName("package")
    private final SuitePackageResponse Suite;

    public SuiteInfoResponse(String description, SuitePackageResponse response) {
        Intrinsics.checkNotNullParameter(description, "description");
        // The check reports a null parameter under the name Suite, not response.
        Intrinsics.checkNotNullParameter(response, "Suite");
        this.description = description;
        this.Suite = response;
    }

    public final String getDescription() {
        return this.description;
    }

    public final SuitePackageResponse getSuite() {
        return this.Suite;
    }
}

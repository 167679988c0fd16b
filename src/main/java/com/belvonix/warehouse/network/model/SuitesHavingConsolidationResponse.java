/*
 * Wraps a server reply that carries a description text and, under the package key, a list of
 * SuiteConsolidationItem entries. The constructor requires both, and they are exposed only through
 * getters.
 */
package com.belvonix.warehouse.network.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class SuitesHavingConsolidationResponse extends BaseApiResponse implements Serializable {

    @SerializedName(value = "description")
    private final String description;

    @SerializedName(value = "package")
    private final ArrayList<SuiteConsolidationItem> suitesList;

    public SuitesHavingConsolidationResponse(String description, ArrayList<SuiteConsolidationItem> suitesList) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(suitesList, "suitesList");
        this.description = description;
        this.suitesList = suitesList;
    }

    public final String getDescription() {
        return description;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show through this response.
     */
    public final ArrayList<SuiteConsolidationItem> getSuitesList() {
        return suitesList;
    }

}

package com.belvonix.warehouse.network.model;

import checks.Checks;

import java.io.Serializable;
import java.util.ArrayList;

import json.ApiField;

/**
 * List of suites that need consolidation, under the "package" key, with a server description.
 */
public final class SuitesHavingConsolidationResponse extends BaseApiResponse implements Serializable {

    @ApiField(value = "description")
    private final String description;

    @ApiField(value = "package")
    private final ArrayList<SuiteConsolidationItem> suitesList;

    /**
     * Both arguments are required non-null. The list may be empty.
     */
    public SuitesHavingConsolidationResponse(String description, ArrayList<SuiteConsolidationItem> suitesList) {
        Checks.checkNotNullParameter(description, "description");
        Checks.checkNotNullParameter(suitesList, "suitesList");
        this.description = description;
        this.suitesList = suitesList;
    }

    public final String getDescription() {
        return description;
    }

    public final ArrayList<SuiteConsolidationItem> getSuitesList() {
        return suitesList;
    }

}

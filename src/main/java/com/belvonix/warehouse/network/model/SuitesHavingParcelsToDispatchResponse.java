package com.belvonix.warehouse.network.model;

import checks.Checks;

import java.io.Serializable;
import java.util.ArrayList;

import json.ApiField;

/**
 * Suites with parcels to dispatch, read from the "package" key.
 */
public final class SuitesHavingParcelsToDispatchResponse extends BaseApiResponse implements Serializable {

    @ApiField(value = "package")
    private final ArrayList<SuiteParcelsToDispatch> result;

    /**
     * The list must be non-null but may be empty.
     */
    public SuitesHavingParcelsToDispatchResponse(ArrayList<SuiteParcelsToDispatch> result) {
        Checks.checkNotNullParameter(result, "result");
        this.result = result;
    }

    public final ArrayList<SuiteParcelsToDispatch> getResult() {
        return result;
    }

}

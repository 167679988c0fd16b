/*
 * Wraps a reply whose package key holds a list of SuiteParcelsToDispatch entries. The constructor
 * rejects a null list, and the getter returns the list exactly as stored.
 */
package com.belvonix.warehouse.network.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class SuitesHavingParcelsToDispatchResponse extends BaseApiResponse implements Serializable {

    @SerializedName(value = "package")
    private final ArrayList<SuiteParcelsToDispatch> result;

    public SuitesHavingParcelsToDispatchResponse(ArrayList<SuiteParcelsToDispatch> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
    }

    public final ArrayList<SuiteParcelsToDispatch> getResult() {
        return result;
    }

}

/*
 * Request body carrying only a suite id, which Gson writes under the JSON key suite_id; the id is
 * fixed once at construction.
 */
package com.belvonix.warehouse.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class AddParcelToSuiteRequest implements Serializable {
    @SerializedName("suite_id")
    private final int suiteId;

    public AddParcelToSuiteRequest(int suiteId) {
        this.suiteId = suiteId;
    }

    public final int getSuiteId() {
        return suiteId;
    }
}

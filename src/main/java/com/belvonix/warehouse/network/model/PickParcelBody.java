/*
 * Carries a single int sent as suite_id; the only field is primitive, so nothing is null-checked.
 */
package com.belvonix.warehouse.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PickParcelBody implements Serializable {
    @SerializedName("suite_id")
    private final int suiteId;

    public PickParcelBody(int suiteId) {
        this.suiteId = suiteId;
    }

    public final int getSuiteId() {
        return this.suiteId;
    }
}

/*
 * Request body for a consolidation, written under parcels_in_boxes, consolidation_box_uuid and
 * suite_id.
 */
package com.belvonix.warehouse.network.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public final class ConsolidateParcelsRequest implements Serializable {
    @SerializedName("parcels_in_boxes")
    private final Map<String, List<String>> parcelsInBoxes;
    @SerializedName("consolidation_box_uuid")
    private final String consolidationBoxUUID;
    @SerializedName("suite_id")
    private final int suiteId;

    public ConsolidateParcelsRequest(Map<String, ? extends List<String>> parcelsInBoxes, String consolidationBoxUUID,
            int suiteId) {
        // The unchecked cast only drops the wildcard; the caller's map is stored as the same
        // reference, so later changes to it show up in this request.
        this.parcelsInBoxes = (Map<String, List<String>>) parcelsInBoxes;
        this.consolidationBoxUUID = consolidationBoxUUID;
        this.suiteId = suiteId;
    }

    public final String getConsolidationBoxUUID() {
        return this.consolidationBoxUUID;
    }

    public final Map<String, List<String>> getParcelsInBoxes() {
        return this.parcelsInBoxes;
    }

    public final int getSuiteId() {
        return this.suiteId;
    }
}

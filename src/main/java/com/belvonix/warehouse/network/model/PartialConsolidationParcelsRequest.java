/*
 * Builds a partial consolidation request body: a map from strings to string lists under
 * parcels_in_boxes, and an int under suite_id. Gson writes the map entries in the map's own
 * iteration order.
 */
package com.belvonix.warehouse.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PartialConsolidationParcelsRequest implements Serializable {
    @SerializedName("parcels_in_boxes")
    private final Map<String, List<String>> parcelsInBoxes;
    @SerializedName("suite_id")
    private final int suiteId;

    /**
     * The unchecked cast below lets a caller pass, for example, a Map<String, ArrayList<String>>.
     */
    @SuppressWarnings("unchecked")
    public PartialConsolidationParcelsRequest(Map<String, ? extends List<String>> parcelsInBoxes, int suiteId) {
        Intrinsics.checkNotNullParameter(parcelsInBoxes, "parcelsInBoxes");
        // The cast only widens the wildcard type; the same map instance is stored, not copied.
        this.parcelsInBoxes = (Map<String, List<String>>) parcelsInBoxes;
        this.suiteId = suiteId;
    }

    /**
     * Putting a plain List into the map through this getter can later raise ClassCastException in
     * a caller that treats the values as ArrayList.
     */
    public final Map<String, List<String>> getParcelsInBoxes() {
        return this.parcelsInBoxes;
    }

    public final int getSuiteId() {
        return this.suiteId;
    }
}

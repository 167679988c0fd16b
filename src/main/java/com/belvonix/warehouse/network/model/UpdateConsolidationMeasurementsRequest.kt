/*
 * Request body that pairs measurements for each consolidation box with shipments, where each
 * shipment is a list of strings; both classes are Serializable.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateConsolidationMeasurementsRequest(
    @SerializedName("consolidation_boxes_measurements")
    val consolidationBoxesMeasurements: List<ConsolidationBoxesMeasurements>,
    @SerializedName("shipments")
    val shipments: List<List<String>>?,
) : Serializable {
    /**
     * Dimensions default to 0.0 and can be changed after construction; isShippingDetailsExpanded
     * has no SerializedName, so Gson still writes it under its Kotlin field name.
     */
    data class ConsolidationBoxesMeasurements(
        @SerializedName("consolidation_box_uuid")
        val consolidationBoxUUID: String?,
        @SerializedName("length")
        var length: Double? = 0.0,
        @SerializedName("width")
        var width: Double? = 0.0,
        @SerializedName("height")
        var height: Double? = 0.0,
        @SerializedName("weight")
        var weight: Double? = 0.0,
        var isShippingDetailsExpanded: Boolean = false
    ) : Serializable
}

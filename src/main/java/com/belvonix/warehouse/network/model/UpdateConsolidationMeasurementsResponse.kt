/*
 * Gson response to the measurement update: status defaults to false, and message is non-null in
 * Kotlin.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateConsolidationMeasurementsResponse(
    @SerializedName("status")
    var status: Boolean = false,
    @SerializedName("message")
    var message: String
) : Serializable

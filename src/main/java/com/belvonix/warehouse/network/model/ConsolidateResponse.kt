/*
 * Gson maps a consolidation reply: status, optional message, box flag, destination, result links
 * and sort item lists keyed by string.
 */
package com.belvonix.warehouse.network.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Only isConsumed is mutable and has no JSON name; it starts as false.
 */
data class ConsolidateResponse(
    @SerializedName("status")
    val status: Status,
    @SerializedName("message")
    val message: String?,
    @SerializedName("show_console_box")
    val showConsoleBox: Int?,
    @SerializedName("destination")
    val destination: String?,
    @SerializedName("result")    val consolidateResult: ConsolidateResult?,
    @SerializedName("list")
    val list: Map<String, ArrayList<SortItem>>?,
    var isConsumed: Boolean = false
)

/*
 * Gson maps a box creation reply: a required status, optional message and optional result object.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

data class CreateBoxResponse(
    @SerializedName("status")
    val status: Status,
    @SerializedName("message")
    val message: String?,
    @SerializedName("result")    val result: SortboxResult?
)

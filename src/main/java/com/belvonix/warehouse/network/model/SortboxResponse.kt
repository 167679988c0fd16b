/*
 * Parsed sortbox reply with a status, an optional message and an optional SortboxResult.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

data class SortboxResponse(
    @SerializedName("status") val status: Status,
    @SerializedName("message") val message: String?,
    @SerializedName("result") val result: SortboxResult?
)

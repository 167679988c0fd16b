/*
 * Parsed sort reply with status, message, consolbox, awb, the sorted_for value read as client, and
 * string keys mapped to SortItem lists.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SortResponse(
    @SerializedName("status") val status: Status,
    @SerializedName("message") val message: String?,
    @SerializedName("consolbox") val consolbox: String?,
    @SerializedName("awb") val awb: String?,
    @SerializedName("sorted_for") val client: String?,
    @SerializedName("list") val list: Map<String, ArrayList<SortItem>>?
)

/*
 * Generic search reply with a status, an optional message and an optional result list whose
 * element type is T.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SearchResponse<T>(
    @SerializedName("status") val status: Status,
    @SerializedName("message") val message: String?,
    @SerializedName("result") val result: ArrayList<T>?
)

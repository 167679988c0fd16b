/*
 * Gson maps a parcel detail reply: a required status, optional message and optional detail result.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

data class GetParcelDetailResponse(
    @SerializedName("status")
    val status: Status,
    @SerializedName("message")
    val message: String?,
    @SerializedName("result")
    val result: GetParcelDetailsResult?
)

/*
 * Parsed customer search reply; message and result are nullable, so callers must handle a missing
 * result list.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SearchCustomerResponse(
    @SerializedName("status") val status: Status,
    @SerializedName("message") val message: String?,
    @SerializedName("result") val result: ArrayList<CustomerResult>?
)

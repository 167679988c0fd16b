/*
 * Pairs an awb with its date, both kept as raw strings.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

data class ReceiveListItem(
    @SerializedName("awb") val awb: String,
    @SerializedName("date") val date: String
)

/*
 * One sorted entry with an awb and its date, both plain strings.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

data class SortItem(
    @SerializedName("awb") val awb: String,
    @SerializedName("date") val date: String
)

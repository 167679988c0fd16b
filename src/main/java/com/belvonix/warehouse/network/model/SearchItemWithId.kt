/*
 * Search entry pairing a name with a numeric id; both nullable.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

data class SearchItemWithId(
    @SerializedName("name") val name: String?,
    @SerializedName("id") val id: Int?
)

/*
 * Search entry pairing a name with a string code; both nullable.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

data class SearchItemWithCode(
    @SerializedName("name") val name: String?,
    @SerializedName("code") val code: String?
)

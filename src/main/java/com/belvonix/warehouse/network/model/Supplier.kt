/*
 * Gson-mapped supplier; id or name stays null when the JSON omits it.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

data class Supplier(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
)

/*
 * Gson maps one parcel item: commodity, quantity and amount, each a nullable var that can be set
 * after creation.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

data class CreateItem(
    @SerializedName("commodity")
    var commodity: String?,
    @SerializedName("quantity")
    var quantity: Double?,
    @SerializedName("amount")
    var amount: Double?
)

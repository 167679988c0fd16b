/*
 * Request body for creating a parcel: awb, user account, supplier id as Int and a list of
 * CreateItem, none nullable.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

data class ParcelCreateRequest(
    @SerializedName("awb")
    val awb: String,

    @SerializedName("user_account")
    val userAccount: String,

    @SerializedName("supplier")
    val supplier: Int,

    @SerializedName("items")
    val items:List<CreateItem>
)

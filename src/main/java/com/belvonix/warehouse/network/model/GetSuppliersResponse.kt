/*
 * Holds a supplier-list reply parsed through Gson; message and result default to null.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

data class GetSuppliersResponse (
    @SerializedName("status")
    val status: Status,
    @SerializedName("message")
    val message:String?=null,
    @SerializedName("result")
    val result:ArrayList<Supplier>?=null
)

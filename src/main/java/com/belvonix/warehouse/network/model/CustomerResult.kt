/*
 * Gson maps a customer's account number and name, both declared non-null.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

data class CustomerResult(

    @SerializedName("account_no")
    val accountNo: String,
    @SerializedName("name")
    val name:String)

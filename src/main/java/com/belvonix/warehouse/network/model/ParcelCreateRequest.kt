package com.belvonix.warehouse.network.model

import w6.b_2

/**
 * Every field is non-null; supplier is sent as an integer identifier alongside the item list.
 */
data class ParcelCreateRequest(
    @b_2("awb")
    val awb: String,

    @b_2("user_account")
    val userAccount: String,

    @b_2("supplier")
    val supplier: Int,

    @b_2("items")
    val items:List<CreateItem>
)

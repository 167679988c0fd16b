package com.belvonix.warehouse.network.model

import w6.b_2

/**
 * Only status is required; message and result default to null when the response leaves them out.
 */
data class GetSuppliersResponse (
    @b_2("status")
    val status: Status,
    @b_2("message")
    val message:String?=null,
    @b_2("result")
    val result:ArrayList<Supplier>?=null
)

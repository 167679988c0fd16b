package com.belvonix.warehouse.network.model

import w6.b_2

import java.util.ArrayList

/**
 * The result list is nullable, so it can be absent even when the status is present.
 */
data class SearchCustomerResponse(
    @b_2("status") val status: Status,
    @b_2("message") val message: String?,
    @b_2("result") val result: ArrayList<CustomerResult>?
)

package com.belvonix.warehouse.network.model

import w6.b_2

import java.util.ArrayList

/**
 * The element type is left to the caller, and the result may be null.
 */
data class SearchResponse<T>(
    @b_2("status") val status: Status,
    @b_2("message") val message: String?,
    @b_2("result") val result: ArrayList<T>?
)

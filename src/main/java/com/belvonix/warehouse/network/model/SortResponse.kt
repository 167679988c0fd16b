package com.belvonix.warehouse.network.model

import w6.b_2

import java.util.ArrayList

/**
 * The list maps each key to its sorted items, and the whole map may be null.
 */
data class SortResponse(
    @b_2("status") val status: Status,
    @b_2("message") val message: String?,
    @b_2("consolbox") val consolbox: String?,
    @b_2("awb") val awb: String?,
    @b_2("sorted_for") val client: String?,
    @b_2("list") val list: Map<String, ArrayList<SortItem>>?
)

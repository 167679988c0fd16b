package com.belvonix.warehouse.network.model

import w6.b_2

/**
 * This has the same fields and keys as ReceiveListItem, but it is a separate type.
 */
data class SortItem(
    @b_2("awb") val awb: String,
    @b_2("date") val date: String
)

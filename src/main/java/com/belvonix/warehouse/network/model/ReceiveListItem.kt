package com.belvonix.warehouse.network.model

import w6.b_2

/**
 * Both fields are non-null, so a payload missing awb or date breaks this type.
 */
data class ReceiveListItem(
    @b_2("awb") val awb: String,
    @b_2("date") val date: String
)

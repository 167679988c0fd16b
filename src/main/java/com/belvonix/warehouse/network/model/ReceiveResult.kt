package com.belvonix.warehouse.network.model

import w6.b_2

import java.util.ArrayList

/**
 * The message and list fields are non-null, so callers read them without checking.
 */
data class ReceiveResult(
    @b_2("status") val status: Status,
    @b_2("message") val message: String,
    @b_2("take_photo") val shouldTakePhoto: Boolean,
    @b_2("list") val list:  ArrayList<ReceiveListItem>
)

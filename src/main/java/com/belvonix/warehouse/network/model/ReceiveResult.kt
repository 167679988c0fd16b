/*
 * Parsed receive reply with a status and message, the take_photo flag exposed as shouldTakePhoto,
 * and ReceiveListItem entries read from list.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ReceiveResult(
    @SerializedName("status") val status: Status,
    @SerializedName("message") val message: String,
    @SerializedName("take_photo") val shouldTakePhoto: Boolean,
    @SerializedName("list") val list:  ArrayList<ReceiveListItem>
)

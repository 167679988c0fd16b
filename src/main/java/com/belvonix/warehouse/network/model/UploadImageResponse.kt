/*
 * Image upload response; the JSON key "attachments" fills images, and only message and images are
 * nullable.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

data class UploadImageResponse(
    @SerializedName("status")
    val status: Status,
    @SerializedName("message")
    val message: String?,
    @SerializedName("attachments")
    val images: ParcelImages?,
)

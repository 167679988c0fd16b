/*
 * Pairs an image's id with its url, both read by Gson as strings.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

data class ImageResult(
    @SerializedName("id")
    val id: String,

    @SerializedName("url")
    val url: String
)

package com.belvonix.warehouse.network.model

import w6.b_2

/**
 * Both id and url are non-null, so each image entry is expected to carry both keys.
 */
data class ImageResult(
    @b_2("id")
    val id: String,

    @b_2("url")
    val url: String
)

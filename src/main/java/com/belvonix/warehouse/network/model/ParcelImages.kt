package com.belvonix.warehouse.network.model

import w6.b_2

/**
 * There are four fixed image slots, each nullable, so an unused slot stays null.
 */
data class ParcelImages(
    @b_2("id")
    val id: Int?,

    @b_2("image1")
    val image1:String?,

    @b_2("image2")
    val image2:String?,

    @b_2("image3")
    val image3:String?,

    @b_2("image4")
    val image4:String?
)

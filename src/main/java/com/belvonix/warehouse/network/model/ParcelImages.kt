/*
 * Holds a parcel's id and up to four image strings in fixed slots image1 to image4, any of which
 * may be null.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

data class ParcelImages(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("image1")
    val image1:String?,

    @SerializedName("image2")
    val image2:String?,

    @SerializedName("image3")
    val image3:String?,

    @SerializedName("image4")
    val image4:String?
)

/*
 * Holds a parcel's weight and dimensions as whole-number Ints, each paired with its own unit
 * string.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only id and weightUnit are non-null; shipment number, weight, height, width, length and
 * dimensions unit may each be null.
 */
data class ParcelWeight(

    @SerializedName("id")
    val id: Int,

    @SerializedName("shipment_number")
    val shipmentNumber: String?,

    @SerializedName("weight")
    val weight: Int?,

    @SerializedName("weight_unit")
    val weightUnit: String,

    @SerializedName("height")
    val height: Int?,

    @SerializedName("width")
    val width: Int?,

    @SerializedName("length")
    val length: Int?,

    @SerializedName("dimensions_unit")
    val dimensionsUnit: String?

)

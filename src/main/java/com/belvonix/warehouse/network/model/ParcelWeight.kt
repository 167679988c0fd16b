package com.belvonix.warehouse.network.model

import w6.b_2

/**
 * Only id and weightUnit are non-null; weight and each dimension are whole numbers that may be
 * absent, with units sent as separate strings.
 */
data class ParcelWeight(

    @b_2("id")
    val id: Int,

    @b_2("shipment_number")
    val shipmentNumber: String?,

    @b_2("weight")
    val weight: Int?,

    @b_2("weight_unit")
    val weightUnit: String,

    @b_2("height")
    val height: Int?,

    @b_2("width")
    val width: Int?,

    @b_2("length")
    val length: Int?,

    @b_2("dimensions_unit")
    val dimensionsUnit: String?

)

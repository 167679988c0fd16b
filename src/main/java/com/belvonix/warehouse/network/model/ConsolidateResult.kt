/*
 * Gson maps the four optional file links returned under a consolidation reply's result key.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

/**
 * Any of the links may be null.
 */
data class ConsolidateResult(
    @SerializedName("pdf_with_parcels")
    val pdfWithParcels:String?,
    @SerializedName("pdf_without_parcels")
    val pdfWithoutParcels:String?,
    @SerializedName("excel")
    val excelLink:String?,
    @SerializedName("zip")
    val zipLink:String?
)

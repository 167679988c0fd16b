/*
 * Gson maps a reply's PDF links, one with parcels and one without, plus a CSV link; each may be
 * null.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

data class PdfLinkResult(
    @SerializedName("pdf_parcels") val pdfParcel: String?,
    @SerializedName("pdf_no_parcels") val pdfNoParcel: String?,
    @SerializedName("csv_link") val csvLink: String?
)

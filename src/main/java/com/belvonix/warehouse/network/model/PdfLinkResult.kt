package com.belvonix.warehouse.network.model

import w6.b_2

/**
 * Each link field is nullable, so any of the three may be absent from the response.
 */
data class PdfLinkResult(
    @b_2("pdf_parcels") val pdfParcel: String?,
    @b_2("pdf_no_parcels") val pdfNoParcel: String?,
    @b_2("csv_link") val csvLink: String?
)

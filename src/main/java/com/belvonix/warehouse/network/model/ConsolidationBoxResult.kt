/*
 * Gson maps a status, read from the consolebox key, and an optional PDF link.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

data class ConsolidationBoxResult(
    @SerializedName("consolebox")
    val status: Status?,
    @SerializedName("pdf_link")
    val pdfLink: String?
)

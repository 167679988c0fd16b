/*
 * Gson model where the JSON key "sortbox" fills status; both fields are nullable.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

data class SortboxResult(
    @SerializedName("sortbox")
    val status: Status?,
    @SerializedName("pdf_link")
    val pdfLink: String?,
)

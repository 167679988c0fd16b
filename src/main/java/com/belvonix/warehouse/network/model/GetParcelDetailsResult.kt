/*
 * Gson maps a parcel's details from a reply's result key: account, supplier, weight, attachments
 * and item list, each nullable.
 */
package com.belvonix.warehouse.network.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys parcel_weigh and parcel_attachments fill parcelWeight and images.
 */
data class GetParcelDetailsResult(
    @SerializedName("account")
    val account: CustomerResult?,
    @SerializedName("supplier")
    val supplier:Supplier?,
    @SerializedName("parcel_weigh")
    val parcelWeight: ParcelWeight?,
    @SerializedName("parcel_attachments")
    val images: ParcelImages?,
    @SerializedName("parcel_items")
    val items: ArrayList<CreateItem>?
)

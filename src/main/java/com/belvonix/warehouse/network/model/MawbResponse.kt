/*
 * Holds a reply with a status, optional message, destination and show_form value, a
 * ConsolidateResult under result, and SortItem lists grouped by string key under list.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

/**
 * isConsumed has no SerializedName and is the only var, defaulting to false, so it can be flipped
 * after the reply is handled.
 */
data class MawbResponse(
    @SerializedName("status")
    val status: Status,

    @SerializedName("message")
    val message:String?,

    @SerializedName("show_form")
    val showForm:Int?,

    @SerializedName("destination")
    val destination:String?,

    @SerializedName("result")
    val consolidateResult: ConsolidateResult?,

    @SerializedName("list")
    val list: Map<String, ArrayList<SortItem>>?,
    var isConsumed:Boolean=false
)

package com.belvonix.warehouse.network.model

import w6.b_2

/**
 * isConsumed has no serialized name and defaults to false, so it stays client-side state to mark a
 * response as already handled.
 */
data class MawbResponse(
    @b_2("status")
    val status: Status,

    @b_2("message")
    val message:String?,

    @b_2("show_form")
    val showForm:Int?,

    @b_2("destination")
    val destination:String?,

    @b_2("result")
    val consolidateResult: ConsolidateResult?,

    @b_2("list")
    val list: Map<String, ArrayList<SortItem>>?,
    var isConsumed:Boolean=false
)

package com.belvonix.warehouse.network.model

import w6.b_2

/**
 * Both fields are nullable, so a result row may lack a name or a code.
 */
data class SearchItemWithCode(
    @b_2("name") val name: String?,
    @b_2("code") val code: String?
)

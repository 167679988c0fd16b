package com.belvonix.warehouse.network.model

import w6.b_2

/**
 * The id is nullable, so a missing value maps to null rather than zero.
 */
data class SearchItemWithId(
    @b_2("name") val name: String?,
    @b_2("id") val id: Int?
)

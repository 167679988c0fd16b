package com.belvonix.warehouse.network.model

import w6.b_2

/**
 * The result is nullable, so callers must handle it being absent.
 */
data class SortboxResponse(
    @b_2("status") val status: Status,
    @b_2("message") val message: String?,
    @b_2("result") val result: SortboxResult?
)

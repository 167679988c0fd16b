package com.belvonix.warehouse.network.model

import w6.b_2

/**
 * The token, permissions and message are nullable, so a failed login can carry only a status and
 * message.
 */
data class LoginResult(
    @b_2("status")
    val status: Status,

    @b_2("token")
    val token: String?,

    @b_2("permissions")
    val permissions: List<String>?,

    @b_2("message")
    val errorMsg: String?

)

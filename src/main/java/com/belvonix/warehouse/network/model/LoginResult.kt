/*
 * Holds a login reply; token, permissions and errorMsg may be null, and errorMsg reads the JSON
 * key message.
 */
package com.belvonix.warehouse.network.model

import com.google.gson.annotations.SerializedName

data class LoginResult(
    @SerializedName("status")
    val status: Status,

    @SerializedName("token")
    val token: String?,

    @SerializedName("permissions")
    val permissions: List<String>?,

    @SerializedName("message")
    val errorMsg: String?

)

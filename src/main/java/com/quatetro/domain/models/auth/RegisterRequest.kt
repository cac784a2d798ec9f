/*
 * Registration payload for Gson, where SerializedName sets each JSON key, so the login property is
 * sent under the email key.
 */
package com.quatetro.domain.models.auth

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    @SerializedName("email")
    val login: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("metadata")
    val metadata: String = ""
)

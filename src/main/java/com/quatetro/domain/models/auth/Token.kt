/*
 * Token response mapped by Gson; SerializedName binds snake_case and hyphenated keys such as
 * not-before-policy, which cannot be Kotlin identifiers.
 */
package com.quatetro.domain.models.auth

import com.google.gson.annotations.SerializedName

/**
 * Some properties keep snake_case Kotlin names, so callers use expires_in and session_state as
 * written.
 */
data class Token(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("expires_in")
    val expires_in: Long,
    @SerializedName("refresh_expires_in")
    val refresh_expires_in: Long,
    @SerializedName("not-before-policy")
    val notBeforePolicy: Int,
    @SerializedName("session_state")
    val session_state: String
)

/*
 * Gson body carrying user credentials, grant type and client credentials for the auth server. It
 * is internal to this module, and SerializedName gives the snake_case JSON keys that the endpoint
 * expects.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

internal data class AuthRequest(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: CharSequence,
    @SerializedName("grant_type")
    val grantType: String,
    @SerializedName("client_id")
    val clientId: CharSequence,
    @SerializedName("client_secret")
    val clientSecret: CharSequence
)

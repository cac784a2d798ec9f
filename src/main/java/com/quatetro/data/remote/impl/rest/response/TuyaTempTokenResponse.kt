/*
 * Gson fills this class from a token reply; the result object carries the secret, region and
 * token.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class TuyaTempTokenResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("result")
    val result: TuyaTempTokenResult?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?,
)

/*
 * Holds the secret, region and token that Gson reads from a token reply.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TuyaTempTokenResult(
    @Expose
    @SerializedName("secret")
    val secret: String,
    @Expose
    @SerializedName("region")
    val region: String,
    @Expose
    @SerializedName("token")
    val token: String
)

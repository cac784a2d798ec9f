/*
 * Holds a STUN server's host and port, which Gson reads from JSON.
 */
package com.quatetro.domain.models.extra

import com.google.gson.annotations.SerializedName

data class Stun(
    @SerializedName("host") val host: String,
    @SerializedName("port") val port: Int
)

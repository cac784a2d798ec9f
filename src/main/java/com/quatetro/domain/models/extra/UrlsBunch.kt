/*
 * Holds service endpoints that Gson parses, mapping short JSON keys such as aaa, kaa and kpc onto
 * readable property names.
 */
package com.quatetro.domain.models.extra

import com.google.gson.annotations.SerializedName

data class UrlsBunch(
    @SerializedName("webSockets")
    val webSocketUrl: String,
    @SerializedName("aaa")
    val authUrl: String,
    @SerializedName("kaa")
    val serverUrl: String,
    @SerializedName("kpc")
    val cloudUrl: String,
    @SerializedName("stun")
    val stun: Stun
)

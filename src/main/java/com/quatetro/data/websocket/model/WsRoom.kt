/*
 * Pairs a required id with a nullable name that defaults to an empty string.
 */
package com.quatetro.data.websocket.model

import com.google.gson.annotations.SerializedName

data class WsRoom(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = ""
)

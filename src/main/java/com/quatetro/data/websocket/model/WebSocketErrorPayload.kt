/*
 * Holds the message text and numeric code of a WebSocket error.
 */
package com.quatetro.data.websocket.model

import com.google.gson.annotations.SerializedName

data class WebSocketErrorPayload(
    @SerializedName("message")
    val message: String,
    @SerializedName("code")
    val code: Int,
)

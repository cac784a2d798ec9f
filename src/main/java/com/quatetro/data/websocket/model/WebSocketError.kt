/*
 * Wraps a WebSocket error. As in WSSensorEvent, its payload comes from the JSON key requestData.
 */
package com.quatetro.data.websocket.model

import com.google.gson.annotations.SerializedName

data class WebSocketError(
    @SerializedName("requestData")
    val payload: WebSocketErrorPayload,
    @SerializedName("type")
    val type: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("id")
    val id: String,
)

/*
 * Wraps a sensor event received over the WebSocket. Its payload is read from the JSON key
 * requestData, not payload.
 */
package com.quatetro.data.websocket.model

import com.google.gson.annotations.SerializedName

data class WSSensorEvent(
    @SerializedName("requestData")
    val payload: WSSensorEventPayload,
    @SerializedName("type")
    val type: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("id")
    val id: String,
)

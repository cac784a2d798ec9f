/*
 * Gson model of a paired-event WebSocket message whose payload is deserialized as
 * WsRedAtomPayload, next to the common envelope fields.
 */
package com.quatetro.data.websocket.model

import com.google.gson.annotations.SerializedName

data class WsRedAtomPairedEvent(
    @SerializedName("payload")
    val payload: WsRedAtomPayload,
    @SerializedName("type")
    val type: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("id")
    val id: String
)

/*
 * Gson model of a WebSocket message carrying one ICE candidate update, beside the envelope fields
 * type, timestamp and id.
 */
package com.quatetro.data.websocket.model

import com.google.gson.annotations.SerializedName

data class WsIceCandidateUpdateEvent(
    @SerializedName("payload")
    val payload: WsIceCandidateUpdatePayload,
    @SerializedName("type")
    val type: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("id")
    val id: String
)

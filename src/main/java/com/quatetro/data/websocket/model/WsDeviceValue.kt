/*
 * Device-value WebSocket message for Gson, whose typed body is read from the JSON key requestData
 * rather than payload.
 */
package com.quatetro.data.websocket.model

import com.google.gson.annotations.SerializedName

data class WsDeviceValue(
    @SerializedName("requestData")
    val payload : WsDeviceValuePayload,
    @SerializedName("type")
    val type: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("id")
    val id: String
)

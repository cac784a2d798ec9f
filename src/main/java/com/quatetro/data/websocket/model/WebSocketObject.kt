/*
 * Generic WebSocket envelope for Gson; payload stays a raw JsonElement so readers can choose a
 * concrete model by type.
 */
package com.quatetro.data.websocket.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class WebSocketObject(
    @SerializedName("payload")
    val payload: JsonElement,
    @SerializedName("type")
    val type: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("id")
    val id: String
)

/*
 * Gson-mapped battery charge event wrapper; its payload property is filled from the JSON key
 * requestData, while type, timestamp and id map by name.
 */
package com.quatetro.data.websocket.model

import com.google.gson.annotations.SerializedName

data class WSBatteryChargeEvent(
    @SerializedName("requestData")
    val payload: WSBatteryChargeEventPayload,
    @SerializedName("type")
    val type: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("id")
    val id: String
)

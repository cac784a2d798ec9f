/*
 * Body of a device-value message for Gson; sensorId may be missing or null, and value is kept as
 * raw JSON for the consumer to interpret.
 */
package com.quatetro.data.websocket.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class WsDeviceValuePayload(
    @SerializedName("endpointId")
    val endpointId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("sensorId")
    val sensorId: String?,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("value")
    val value: JsonElement
)

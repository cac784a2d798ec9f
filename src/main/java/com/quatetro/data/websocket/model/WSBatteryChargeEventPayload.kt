/*
 * Gson-mapped body of a battery charge event that carries the user, location, severity, value and
 * time series name, plus optional room, sensor, tags and endpoint details.
 */
package com.quatetro.data.websocket.model

import com.google.gson.annotations.SerializedName

/**
 * In the constructor, userId, locationId, severity, timestamp, value and timeSeriesName have no
 * default and must be passed; the other fields default to an empty string or null.
 */
data class WSBatteryChargeEventPayload(
    @SerializedName("userId")
    val userId: String,

    @SerializedName("locationId")
    val locationId: Long,

    @SerializedName("locationName")
    val locationName: String? = "",

    @SerializedName("severity")
    val severity: String,

    @SerializedName("timestamp")
    val timestamp: Long,

    @SerializedName("value")
    val value: String,

    @SerializedName("room")
    val room: WsRoom? = null,

    @SerializedName("sensor")
    val sensor: WsSensor? = null,

    @SerializedName("timeSeriesName")
    val timeSeriesName: String,

    @SerializedName("tags")
    val tags: WsTags? = null,

    @SerializedName("endpointId")
    val endpointId: String? = "",

    @SerializedName("endpointName")
    val endpointName: String? = "",

    @SerializedName("deviceId")
    val deviceId: String? = ""
)

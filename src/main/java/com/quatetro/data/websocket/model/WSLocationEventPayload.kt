/*
 * Holds the payload of a location event that arrives as WebSocket JSON and is read with Gson, each
 * property bound to the key named in its annotation.
 */
package com.quatetro.data.websocket.model

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin defaults apply only when this is built in code. With no no-argument constructor, Gson
 * by default leaves an absent key as null or zero instead.
 */
data class WSLocationEventPayload(
    @SerializedName("locationId")
    val locationId: Long,

    @SerializedName("locationName")
    val locationName: String? = "",

    @SerializedName("severity")
    val severity: String?,

    @SerializedName("timestamp")
    val timestamp: Long,

    @SerializedName("value")
    val value: String?,

    @SerializedName("model")
    val model: String?,

    @SerializedName("valueType")
    val valueType: ValueType?,

    @SerializedName("room")
    val room: WsRoom? = null,

    @SerializedName("sensor")
    val sensor: WsSensor? = null,

    @SerializedName("timeSeriesName")
    val timeSeriesName: String?,

    @SerializedName("tags")
    val tags: WsTags? = null,

    @SerializedName("endpointId")
    val endpointId: String? = "",

    @SerializedName("endpointName")
    val endpointName: String? = "",

    @SerializedName("deviceId")
    val deviceId: String? = "",

    @SerializedName("scenarioId")
    val scenarioId: String? = null
)

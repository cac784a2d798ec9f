/*
 * Carries the details of a sensor event: the user, location, endpoint and sensor it concerns, and
 * the sensor's name, type, model and known flag.
 */
package com.quatetro.data.websocket.model

import com.google.gson.annotations.SerializedName

data class WSSensorEventPayload(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("locationId")
    val locationId: Long,
    @SerializedName("endpointId")
    val endpointId: String,
    @SerializedName("sensorId")
    val sensorId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("known")
    val known: Boolean,
)

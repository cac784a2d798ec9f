/*
 * Holds one sensor as Gson reads it from a REST response, with each property bound to its JSON key
 * by @SerializedName.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The nullable properties accept absent or null JSON values. The configuration property is kept as
 * a raw JsonObject, so its keys are not checked when the response is parsed.
 */
data class ApiSensor(
    @SerializedName("id") val sensorId: ApiSensorId,
    @SerializedName("name") val name: String,
    @SerializedName("batteryCharge") val batteryCharge: String?,
    @SerializedName("alarmSoundEnabled") val alarmSoundEnabled: Boolean,
    @SerializedName("type") val type: String,
    @SerializedName("model") val model: String,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("armed") val armed: Boolean,
    @SerializedName("roomId") val roomId: ApiRoomId?,
    @SerializedName("value") val value: String?,
    @SerializedName("valueTs") val valueTs: Long?,
    @SerializedName("fields") val fields: List<Field>? = null,
    @SerializedName("configuration") val configuration: JsonObject? = null,
)

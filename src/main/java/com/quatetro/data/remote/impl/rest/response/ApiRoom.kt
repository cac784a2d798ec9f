/*
 * Gson response model for one room inside an ApiLocation, with its arm state.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

/**
 * Sensors are listed by ApiSensorId and endpoints by string id rather than nested, and endpointIds
 * may be null.
 */
data class ApiRoom(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("armed")
    val armed: Boolean,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("sensorIds")
    val sensorIds: List<ApiSensorId>,
    @SerializedName("endpointIds")
    val endpointIds: List<String>?,
    @SerializedName("armableCount")
    val armableCount: Int?,
    @SerializedName("armedCount")
    val armedCount: Int?
)

/*
 * Pairs an endpoint id with a sensor id as one entry of RoomResponse.sensorIds; both are required
 * strings.
 */
package com.quatetro.domain.models.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RoomSensorsId(

    @Expose
    @SerializedName("endpointId")
    val endpointId: String,

    @Expose
    @SerializedName("sensorId")
    val sensorId: String
)

/*
 * Models a room as JSON read by Gson, with each field under the key of the same name.
 */
package com.quatetro.domain.models.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * sensorIds holds endpoint and sensor id pairs rather than Room's plain strings, and name may be
 * null.
 */
data class RoomResponse(
    @Expose
    @SerializedName("id")
    val id: String,

    @Expose
    @SerializedName("endpointIds")
    val endpointIds: List<String> = emptyList(),

    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @Expose
    @SerializedName("name")
    val name: String? = null,

    @Expose
    @SerializedName("sensorIds")
    val sensorIds: List<RoomSensorsId> = emptyList(),
)

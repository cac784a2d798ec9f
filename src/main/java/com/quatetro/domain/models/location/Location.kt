/*
 * Holds one location as decoded by Gson under matching JSON keys, with its rooms, its devices, an
 * optional time zone and its armed and armable counts.
 */
package com.quatetro.domain.models.location

import com.google.gson.annotations.SerializedName
import com.quatetro.domain.models.extra.TimeZoneDto

/**
 * Gson skips this constructor when decoding, since not all parameters have defaults, so the false
 * default for loading applies only when Kotlin code builds the object.
 */
data class Location(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("pictureUrl")
    val pictureUrl: String?,
    @SerializedName("armed")
    val armed: Boolean,
    @SerializedName("rooms")
    val rooms: List<Room>,
    @SerializedName("devices")
    val devices: List<Device>,
    @SerializedName("timeZone")
    val timeZoneDto: TimeZoneDto?,
    @SerializedName("armableCount")
    val armableCount: Int,
    @SerializedName("armedCount")
    val armedCount: Int,
    @SerializedName("loading")
    val loading: Boolean = false
)

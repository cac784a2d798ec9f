/*
 * Gson response model for a location, the top of a nested payload that holds its rooms and its
 * devices.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

/**
 * The "timeZone" key is read into timeZoneDto as a raw string, and the armable and armed counts
 * may be absent.
 */
data class ApiLocation(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("pictureUrl")
    val pictureUrl: String?,
    @SerializedName("armed")
    val armed: Boolean,
    @SerializedName("rooms")
    val rooms: List<ApiRoom>,
    @SerializedName("devices")
    val devices: List<ApiDevice>,
    @SerializedName("timeZone")
    val timeZoneDto: String?,
    @SerializedName("armableCount")
    val armableCount: Int?,
    @SerializedName("armedCount")
    val armedCount: Int?
)

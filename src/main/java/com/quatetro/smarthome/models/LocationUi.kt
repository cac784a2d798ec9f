/*
 * UI model of a location with room, device, event and arm counts; every field has a default, so
 * LocationUi() builds an empty instance.
 */
package com.quatetro.smarthome.models

import com.quatetro.domain.models.extra.TimeZoneDto

data class LocationUi(
    val id: Long = 0,
    val imagePath: String? = null,
    val name: String = "",
    val rooms: Int = 0,
    val devices: Int = 0,
    val events: Int = 0,
    val timeZoneDto: TimeZoneDto? = null,
    val armableCount: Int = 0,
    val armedCount: Int = 0,
)

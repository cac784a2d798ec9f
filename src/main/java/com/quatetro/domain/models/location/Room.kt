/*
 * Describes a room's arming state and counts, its display details, and id lists next to the
 * resolved device and sensor objects.
 */
package com.quatetro.domain.models.location

/**
 * Fields from name onward have defaults, so only the first five are required.
 */
data class Room(
    val id: String,
    val armed: Boolean,
    val locationId: Long,
    val armableCount: Int,
    val armedCount: Int,
    val name: String = "",
    val position: Int = 0,
    val pinned: Boolean = false,
    val imageUrl: String? = null,
    val devicesCount: Int = 0,
    val endpointIds: List<String> = emptyList(),
    val sensorIds: List<String> = emptyList(),
    val devices: List<Device> = emptyList(),
    val sensors: List<Sensor> = emptyList()
)

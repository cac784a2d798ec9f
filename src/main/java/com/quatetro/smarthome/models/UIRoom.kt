/*
 * UI model of a room with its arm state and counts; devices, type indicators and events default to
 * empty, and loading to false.
 */
package com.quatetro.smarthome.models

import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.history.DeviceTypeIndicator

data class UIRoom(
    val id: String,
    val roomName: String,
    val imagePath: String?,
    val devicesCount: Int,
    val armed: Boolean,
    val armedCount: Int,
    val armableCount: Int,
    val locationId: Long,
    val devices: List<UIDevice> = emptyList(),
    val deviceTypeIndicators: Set<DeviceTypeIndicator> = emptySet(),
    val events: List<UIRoomEvent> = emptyList(),
    val loading: Boolean = false
)

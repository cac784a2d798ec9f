/*
 * Converts a domain Room into the UIRoom model. Its devices and sensors are merged into one
 * UIDevice list, which fills the room's devices and also feeds the type indicators. Counts, arming
 * state and ids are copied as given.
 */
package com.quatetro.smarthome.models.mapper

import com.quatetro.domain.models.location.Room
import com.quatetro.smarthome.models.UIRoom
import com.quatetro.smarthome.models.UIRoomEvent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.utils.ui.mapToDevicesIndicator

/**
 * A null events argument becomes an empty list, so UIRoom.events is never null.
 */
fun Room.toUIRoom(events: List<UIRoomEvent>? = null): UIRoom {
    val devices = collectDevices(this)
    return UIRoom(
        id = this.id,
        roomName = this.name,
        imagePath = this.imageUrl,
        devicesCount = this.devicesCount,
        armed = this.armed,
        armedCount = this.armedCount,
        armableCount = this.armableCount,
        locationId = this.locationId,
        devices = devices,
        deviceTypeIndicators = mapToDevicesIndicator(devices),
        events = events ?: emptyList()
    )
}

private fun collectDevices(room: Room): List<UIDevice> {
    // Devices come before sensors in the merged list. Any entry whose toUiDevice returns null is
    // dropped, so the result can be shorter than devices plus sensors.
    val uiDevices = room.devices.mapNotNull { device ->
        device.toUiDevice()
    }
    val uiSensors = room.sensors.mapNotNull { sensor ->
        sensor.toUiDevice()
    }
    return uiDevices + uiSensors
}

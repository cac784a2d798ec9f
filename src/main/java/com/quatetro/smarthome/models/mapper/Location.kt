/*
 * Flattens a location into one list of UI devices, where each device comes first and its sensors
 * follow it. Rooms are looked up by id in the location, and a missing room is passed on as null.
 * Entries that the UI conversion turns into null are dropped.
 */
package com.quatetro.smarthome.models.mapper

import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.util.isHub
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.models.device.UIDevice

fun Location.toUiDevices(): List<UIDevice> {
    return this.devices.map { device ->
        mapDeviceWithSensors(device, this)
    }.flatten()
}

private fun mapDeviceWithSensors(
    device: Device,
    location: Location
): List<UIDevice> {
    val deviceUi = deviceToUi(device, location)
    // `mapNotNull` drops any sensor whose conversion returns null.
    val sensorsUi = device.sensors.mapNotNull { sensor ->
        mapSensorToUIDevice(sensor, location, device)
    }
    // The capacity leaves room for the device plus its sensors. If the device conversion returns
    // null, only the sensors are added.
    return buildList(capacity = 1 + sensorsUi.size) {
        deviceUi?.let(::add)
        addAll(sensorsUi)
    }
}

private fun deviceToUi(
    device: Device,
    location: Location,
): UIDevice? {

    // `room` is null when no room in the location has the device's `roomId`.
    val room = location.rooms
        .firstOrNull { device.roomId == it.id }

    return device.toUiDevice(
        room,
        handleItemsCount(device),
        location
    )
}

/**
 * Sensors of a Red Atom device take the room of their parent device,
 * all other sensors use their own room.
 */
private fun mapSensorToUIDevice(
    sensor: Sensor,
    location: Location,
    device: Device
) =
    when (device.model.parseType() == DeviceType.RedAtom) {
        true -> location.rooms.firstOrNull { it.id == device.roomId }
        false -> location.rooms.firstOrNull { it.id == sensor.roomId }
    }
        .let { currentRoom ->
            sensor.toUiDevice(
                currentRoom,
                location,
                device
            )
        }

/**
 * Only a hub reports an item count, and it counts all of its sensors, visible or not. For example,
 * a hub with 4 sensors gives 4, while any other device gives 0.
 */
private fun handleItemsCount(device: Device) =
    if (device.isHub()) device.sensors.size else 0

/*
 * Converts domain location models into database entity rows, one model at a time, without carrying
 * over child lists such as a location's rooms. Nested values are flattened for storage: time zones
 * and device configurations become JSON text, dates become epoch milliseconds, and a room's
 * endpoint list becomes one space-separated string.
 */
package com.quatetro.data.model.mapper.local

import com.quatetro.data.local.database.entities.DeviceEntity
import com.quatetro.data.local.database.entities.LocationEntity
import com.quatetro.data.local.database.entities.RoomEntity
import com.quatetro.data.local.database.entities.SensorEntity
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.models.location.Room
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.util.DeviceUtil
import com.quatetro.domain.util.JsonUtil

/**
 * Loading is always written as false, whatever the model held, and a null time zone stays null
 * instead of being turned into JSON text.
 */
fun Location.toLocationEntity(): LocationEntity {
    return LocationEntity(
        id = id,
        armed = armed,
        pictureUrl = pictureUrl,
        name = name,
        timeZone = timeZoneDto?.let { JsonUtil.toJson(it) },
        armableCount = armableCount,
        armedCount = armedCount,
        loading = false
    )
}

/**
 * The uniqueId is derived from the endpoint id and the sensor id together. The value is stored as
 * a number: "42" becomes 42, while null or non-numeric text such as "on" becomes 0. A null room id
 * is stored as an empty string.
 */
fun Sensor.toSensorEntity(): SensorEntity {
    return SensorEntity(
        endpointId = endpointId,
        id = id,
        deviceId = deviceId,
        uniqueId = DeviceUtil.generateUniqueId(endpointId, id),
        armed = armed,
        imageUrl = imagePath,
        name = name,
        model = model,
        alarmSoundEnabled = alarmSoundEnabled,
        batteryCharge = batteryCharge,
        type = type,
        value = value?.toIntOrNull() ?: 0,
        locationId = locationId,
        roomId = roomId ?: "",
        valueTs = valueTs,
        configuration = deviceConfig?.let { JsonUtil.toJson(it) },
    )
}

/**
 * The last event date is stored as epoch milliseconds, or null when absent.
 */
fun Device.toDeviceEntity(): DeviceEntity {
    return DeviceEntity(
        deviceId = id,
        endpoint = endpointId,
        roomId = roomId,
        locationId = locationId,
        deviceName = name,
        firmwareVersion = fwVersion,
        model = model,
        otaUpdating = update,
        otaUpdatingTs = startUpdateTime,
        pictureUrl = imageUrl,
        userId = userId,
        userRole = userRole,
        connectivity = online,
        connectivityTs = connectivityDate,
        lastEventTs = lastEventDate?.time,
        armed = armed,
    )
}

/**
 * Endpoint ids are joined with single spaces, so [a, b] becomes "a b". RoomEntity.toRoom splits on
 * the same separator, so an id containing a space would come back as two ids.
 */
fun Room.toRoomEntity(): RoomEntity {
    return RoomEntity(
        id = id,
        locationId = locationId,
        endpointIds = endpointIds.joinToString(" ") { it },
        name = name,
        imageUrl = imageUrl,
        armed = armed,
        armableCount = armableCount,
        armedCount = armedCount
    )
}

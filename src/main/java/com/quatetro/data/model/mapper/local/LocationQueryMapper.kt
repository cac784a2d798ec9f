/*
 * Rebuilds domain location models from database rows. Plain entity mappers fill only scalar
 * fields, while the query mappers walk joined results: a LocationQuery maps its rooms and devices,
 * a RoomQuery its devices and sensors, a DeviceQuery its sensors and fields, and a SensorQuery its
 * fields and parsed configuration. JSON text columns are parsed back into time zone and
 * configuration objects, and null names become empty strings.
 */
package com.quatetro.data.model.mapper.local

import com.google.gson.reflect.TypeToken
import com.quatetro.data.local.database.dao.querydto.DeviceQuery
import com.quatetro.data.local.database.dao.querydto.LocationQuery
import com.quatetro.data.local.database.dao.querydto.RoomQuery
import com.quatetro.data.local.database.dao.querydto.SensorQuery
import com.quatetro.data.local.database.entities.DeviceEntity
import com.quatetro.data.local.database.entities.LocationEntity
import com.quatetro.data.local.database.entities.RoomEntity
import com.quatetro.data.local.database.entities.SensorEntity
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.extra.TimeZoneDto
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.location.DeviceConfig
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.models.location.Room
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.util.JsonUtil
import com.quatetro.domain.util.parseType
import java.util.Date

/**
 * Only the location row itself is mapped here, so rooms and devices are always empty lists.
 */
fun LocationEntity.toLocation(): Location {
    return Location(
        id = id,
        name = name ?: "",
        pictureUrl = pictureUrl,
        armed = armed,
        rooms = emptyList(),
        devices = emptyList(),
        timeZoneDto = timeZone?.let {
            // The anonymous TypeToken subclass carries the full TimeZoneDto type to the JSON
            // parser at runtime.
            JsonUtil.fromJson(it, object : TypeToken<TimeZoneDto>() {}.type)
        },
        armableCount = armableCount,
        armedCount = armedCount,
        loading = loading
    )
}

fun LocationQuery.toLocation(): Location {
    return Location (
        id = location.id,
        name = location.name ?: "",
        pictureUrl = location.pictureUrl,
        armed = location.armed,
        rooms = rooms.map { it.toRoom() },
        devices = devices.map { it.toDevice() },
        timeZoneDto = location.timeZone?.let {
            JsonUtil.fromJson(it, object : TypeToken<TimeZoneDto>() {}.type)
        },
        armableCount = location.armableCount,
        armedCount = location.armedCount,
        loading = location.loading
    )
}

/**
 * The device row is mapped first, and then copy replaces its sensors and fields with the ones
 * mapped from the joined query rows.
 */
fun DeviceQuery.toDevice(): Device {
    return device.toDevice().copy(
        sensors = sensors.map { it.toSensor() },
        fields = fields.map { it.toDeviceValue() }
    )
}

/**
 * The endpoint column is forced to be non-null, so a row with a null endpoint throws a
 * NullPointerException here. The stored lastEventTs milliseconds are wrapped back into a Date.
 */
fun DeviceEntity.toDevice(): Device {
    return Device(
        id = deviceId,
        locationId = locationId,
        name = deviceName,
        endpointId = endpoint!!,
        model = model,
        imageUrl = pictureUrl,
        userRole = userRole,
        userId = userId,
        update = otaUpdating,
        startUpdateTime = otaUpdatingTs,
        fwVersion = firmwareVersion,
        online = connectivity,
        connectivityDate = connectivityTs,
        roomId = roomId,
        lastEventDate = lastEventTs?.let { Date(it) },
        armed = armed
    )
}

/**
 * The stored Int value comes back as its decimal text. For example, a sensor saved with the value
 * "on" was stored as 0 and reads back as "0".
 */
fun SensorQuery.toSensor(): Sensor {
    return Sensor(
        id = sensor.id,
        endpointId = sensor.endpointId,
        name = sensor.name ?: "",
        model = sensor.model,
        deviceId = sensor.deviceId,
        roomId = sensor.roomId ?: "",
        locationId = sensor.locationId,
        type = sensor.type,
        imagePath = sensor.imageUrl,
        armed = sensor.armed,
        value = sensor.value.toString(),
        valueTs = sensor.valueTs,
        batteryCharge = sensor.batteryCharge,
        alarmSoundEnabled = sensor.alarmSoundEnabled,
        fields = fields.map { it.toDeviceValue() },
        deviceConfig = sensor.toConfiguration()
    )
}

/**
 * Nested devices and sensors come from the joined query rows, and each one is mapped through its
 * own query mapper.
 */
fun RoomQuery.toRoom(): Room {
    return Room(
        id = id,
        locationId = locationId,
        armableCount = armableCount,
        armedCount = armedCount,
        imageUrl = imageUrl,
        name = name,
        devices = devices.map { it.toDevice() },
        sensors = sensors.map { it.toSensor() },
        devicesCount = sensorCount,
        armed = armed
    )
}

/**
 * Splitting on spaces and dropping blank pieces turns "a b" into [a, b]. An empty column becomes
 * an empty list, not a list holding one empty string.
 */
fun RoomEntity.toRoom(): Room {
    return Room(
        id = id,
        armed = armed,
        locationId = locationId,
        armableCount = armableCount,
        armedCount = armedCount,
        name = name ?: "",
        endpointIds = endpointIds.split(" ").filter { it.isNotBlank() },
        imageUrl = imageUrl
    )
}

// Only power plugs carry a stored configuration; unparsable JSON yields null.
private fun SensorEntity.toConfiguration(): DeviceConfig? {
    return configuration?.let {
        // The model text is parsed to a DeviceType, and that type chooses the concrete
        // DeviceConfig class given to the parser.
        when (model.parseType()) {
            DeviceType.Powerplug -> runCatching {
                JsonUtil.fromJson<DeviceConfig.PowerPlug>(
                    jsonString = configuration?: return null,
                    type = object : TypeToken<DeviceConfig.PowerPlug>() {}.type
                )
            }.getOrNull()

            DeviceType.PowerplugZwave -> runCatching {
                JsonUtil.fromJson<DeviceConfig.PowerPlugZwave>(
                    jsonString = configuration?: return null,
                    type = object : TypeToken<DeviceConfig.PowerPlugZwave>() {}.type
                )
            }.getOrNull()

            else -> null
        }
    }
}

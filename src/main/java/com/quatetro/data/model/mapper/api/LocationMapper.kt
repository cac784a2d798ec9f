/*
 * Builds a domain Location from the API form. Rooms are mapped first, and devices are then mapped
 * with those rooms. RedAtom devices then add their sensor ids to the room they sit in. The final
 * lists keep their original order and swap in the updated entries by id.
 */
package com.quatetro.data.model.mapper.api

import com.google.gson.reflect.TypeToken
import com.quatetro.data.remote.impl.rest.response.ApiLocation
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.extra.TimeZoneDto
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.util.JsonUtil
import com.quatetro.domain.util.parseType

fun ApiLocation.toLocation(): Location {
	val rooms = this.rooms.map { it.toRoom(this.id) }
	val devices = RootDeviceMapper(this.id, rooms).mapList(this.devices)
	// RedAtom devices whose roomId matches no room are left out of this list.
	val mapRoomSensorId = devices
		.filter { it.model.parseType() is DeviceType.RedAtom }
		.map { device ->
			device to rooms.firstOrNull { room -> room.id == device.roomId }
		}
		.filter { it.second != null }
		.map { pair ->
			pair.first
				.copy(sensors = pair.first.sensors
					.map { sensor ->
						sensor.copy(roomId = sensor.roomId)
					}) to pair.second!!
					.copy(
						sensorIds = pair.second!!.sensorIds
							.plus(pair.first.sensors.map {
								it.id
							})
					)
		}
	// Keyed by id; a room collects the sensor ids of all its RedAtom devices. Rooms and devices
	// missing here keep their original mapping.
	val roomMapper = mapRoomSensorId.groupBy({ it.second.id }, { it.first })
		.mapValues { (roomId, roomDevices) ->
			roomDevices.fold(rooms.first { it.id == roomId }) { room, device ->
				room.copy(sensorIds = room.sensorIds.plus(device.sensors.map { it.id }))
			}
		}
	// If two entries share a device id, the later one wins.
	val deviceMapper = mapRoomSensorId.associate { it.first.id to it.first }
	// Example: a room with sensorIds [a] that holds RedAtom devices with sensors [b] and [c] ends
	// with [a, b, c]. A null armedCount counts as 0, so armed stays false.
	return Location(
		id = this.id,
		name = this.name,
		pictureUrl = this.pictureUrl,
		armed = (this.armedCount ?: 0) > 0,
		rooms = rooms.map { roomMapper[it.id] ?: it },
		devices = devices.map { deviceMapper[it.id] ?: it },
		timeZoneDto = this.timeZoneDto?.let {
			// The time zone arrives as JSON text and is parsed into a TimeZoneDto; a null stays
			// null.
			JsonUtil.fromJson<TimeZoneDto>(it, object : TypeToken<TimeZoneDto>() {}.type)
		},
		armableCount = this.armableCount ?: 0,
		armedCount = this.armedCount ?: 0
	)
}

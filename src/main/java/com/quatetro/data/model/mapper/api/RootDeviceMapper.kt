/*
 * Converts one REST device record into a domain Device for a fixed location, resolving its room
 * from the given room list by endpoint. Nested sensors go through toSensor with the same location
 * id and this device's id. Field values are turned into text with mapAsString, so device and
 * sensor fields end up in the same DeviceValue shape.
 */
package com.quatetro.data.model.mapper.api

import com.quatetro.data.remote.impl.rest.response.ApiDevice
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.location.Room
import com.quatetro.domain.models.mapper.Mapper
import com.quatetro.domain.models.websocket.events.DeviceValue

class RootDeviceMapper(
    private val locationId: Long,
    private val rooms: List<Room>
) : Mapper<ApiDevice, Device>() {
    override fun map(from: ApiDevice): Device {
        // The first room whose endpointIds contain this endpoint wins; if none matches, roomId
        // stays null.
        val room = rooms.find { room ->
            room.endpointIds.contains(from.endpoint)
        }
        // The top-level fwVersion wins, and metadata's value is used only when the top-level one
        // is null.
        val version = from.fwVersion ?: from.metadata?.fwVersion
        // Armed is true only when an "armed" field's text is "true" in any letter case; a missing
        // field or any other text gives false.
        val armed = from.fields?.find { it.name == "armed" }?.value?.mapAsString()?.toBoolean() ?: false
        return Device(
            id = from.deviceId,
            locationId = locationId,
            name = from.deviceName,
            endpointId = from.endpoint,
            model = from.model,
            imageUrl = from.pictureUrl,
            userRole = from.userRole,
            userId = from.userId,
            update = from.OTAUpdating,
            startUpdateTime = from.OTAUpdateDate,
            fwVersion = version,
            online = from.connectivity,
            connectivityDate = from.connectivityDate,
            roomId = room?.id,
            armed = armed,
            sensors = from.sensors.map { it.toSensor(locationId, from.deviceId) },
            fields = from.fields?.map {
                // Each field is keyed by the parent device's endpoint and id; a null fields list
                // becomes an empty list.
                DeviceValue(
                    endpointId = from.endpoint,
                    name = it.name,
                    id = from.deviceId,
                    value = it.value.mapAsString(),
                    timestamp = it.timestamp
                )
            }.orEmpty(),
        )
    }
}

/*
 * Flattens the fields of a domain Sensor or Device into database rows, one per field, copying
 * name, value and timestamp. Sensor rows also get a uniqueId built from the endpoint and sensor
 * id, so all rows of one sensor share it.
 */
package com.quatetro.data.model.mapper.api

import com.quatetro.data.local.database.entities.DeviceFieldEntity
import com.quatetro.data.local.database.entities.SensorFieldEntity
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.util.DeviceUtil

fun Sensor.toFieldEntity() = fields.map {
    SensorFieldEntity(
        uniqueId = DeviceUtil.generateUniqueId(endpointId, id),
        sensorId = id,
        endpointId = endpointId,
        name = it.name,
        value = it.value,
        timestamp = it.timestamp,
    )
}

fun Device.toFieldEntity() = fields.map {
    DeviceFieldEntity(
        endpointId = endpointId,
        deviceId = id,
        name = it.name,
        value = it.value,
        timestamp = it.timestamp,
    )
}

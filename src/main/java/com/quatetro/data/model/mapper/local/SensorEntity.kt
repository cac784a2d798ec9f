package com.quatetro.data.model.mapper.local

import com.quatetro.data.local.database.entities.DeviceFieldEntity
import com.quatetro.data.local.database.entities.SensorFieldEntity
import com.quatetro.domain.models.websocket.events.DeviceValue

fun SensorFieldEntity.toDeviceValue() =
    DeviceValue(
        endpointId = this.endpointId,
        fieldName = this.name,
        sensorId = this.sensorId,
        timeStamp = this.timestamp,
        value = this.value
    )

/**
 * The device id fills sensorId, so device fields and sensor fields produce the same DeviceValue
 * shape.
 */
fun DeviceFieldEntity.toDeviceValue() =
    DeviceValue(
        endpointId = this.endpointId,
        fieldName = this.name,
        sensorId = this.deviceId,
        timeStamp = this.timestamp,
        value = this.value
    )

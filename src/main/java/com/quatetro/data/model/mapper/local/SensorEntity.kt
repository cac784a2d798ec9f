/*
 * Maps stored sensor rows and device field rows into the shared DeviceValue event model. The
 * sensor id or device id becomes the value's id, and the other fields are copied across unchanged.
 */
package com.quatetro.data.model.mapper.local

import com.quatetro.data.local.database.entities.DeviceFieldEntity
import com.quatetro.data.local.database.entities.SensorFieldEntity
import com.quatetro.domain.models.websocket.events.DeviceValue

fun SensorFieldEntity.toDeviceValue() =
    DeviceValue(
        endpointId = this.endpointId,
        name = this.name,
        id = this.sensorId,
        timestamp = this.timestamp,
        value = this.value
    )

fun DeviceFieldEntity.toDeviceValue() =
    DeviceValue(
        endpointId = this.endpointId,
        name = this.name,
        id = this.deviceId,
        timestamp = this.timestamp,
        value = this.value
    )

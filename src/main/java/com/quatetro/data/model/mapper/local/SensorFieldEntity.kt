/*
 * Turns a websocket device value into a database field entity, choosing the sensor subtype when
 * the payload names a sensor and the device subtype otherwise.
 */
package com.quatetro.data.model.mapper.local

import com.quatetro.data.local.database.entities.DeviceFieldEntity
import com.quatetro.data.local.database.entities.FieldEntity
import com.quatetro.data.local.database.entities.SensorFieldEntity
import com.quatetro.data.websocket.model.WsDeviceValue
import com.quatetro.domain.util.DeviceUtil

fun WsDeviceValue.toDeviceValueEvent(): FieldEntity {
    // A non-null sensorId alone picks the subtype; sensor rows also get a uniqueId built from
    // endpointId and sensorId.
    return if (payload.sensorId != null) {
        SensorFieldEntity(
            endpointId = payload.endpointId,
            uniqueId = DeviceUtil.generateUniqueId(payload.endpointId, payload.sensorId),
            sensorId = payload.sensorId,
            name = payload.name,
            value = if (payload.value.isJsonPrimitive) payload.value.asString else payload.value.toString(),
            timestamp = payload.timestamp
        )
    } else {
        DeviceFieldEntity(
            endpointId = payload.endpointId,
            deviceId = "",
            name = payload.name,
            value = if (payload.value.isJsonPrimitive) payload.value.asString else payload.value.toString(),
            timestamp = payload.timestamp
        )
    }
}

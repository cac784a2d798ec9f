/*
 * Builds a location Sensor from a websocket SensorEvent, filling the remaining slots with null or
 * false.
 */
package com.quatetro.domain.models.mapper

import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.models.websocket.events.SensorEvent

/**
 * SensorEvent.toSensor mapper
 */

fun SensorEvent.toSensor(): Sensor {
    // Arguments are positional, so their order must match the Sensor constructor.
    return Sensor(
        sensorId,
        endpointId,
        name,
        model,
        null,
        null,
        locationId,
        type,
        null,
        false,
        null
    )
}

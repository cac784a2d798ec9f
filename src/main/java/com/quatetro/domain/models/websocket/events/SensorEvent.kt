/*
 * Holds one websocket sensor event: owner, location, endpoint, sensor identity and known flag.
 */
package com.quatetro.domain.models.websocket.events

data class SensorEvent(
    val userId: String,
    val locationId: Long,
    val endpointId: String,
    val sensorId: String,
    val name: String,
    val type: String,
    val model: String,
    val known: Boolean
)

/*
 * Holds a sensor's ID, endpoint ID and name, with nullable image URL, room ID and room name.
 */
package com.quatetro.domain.models.provision

data class ResetSensorResult(
    val sensorId: String,
    val endpointId: String,
    val name: String,
    val imageUrl: String?,
    val roomId: String?,
    val roomName: String?
)

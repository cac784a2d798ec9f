/*
 * Immutable data holder for one named, identified reading from an endpoint, with a numeric
 * timestamp and a text value.
 */
package com.quatetro.domain.models.websocket.events

data class DeviceValue(
    val endpointId: String,
    val name: String,
    val id: String,
    val timestamp: Long,
    val value: String
)

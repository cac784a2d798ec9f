/*
 * Models endpoint events as a closed set of immutable values, so a when over RelationEndpointEvent
 * can cover every case without an else branch.
 */
package com.quatetro.domain.models.websocket.events

sealed class RelationEndpointEvent {
    // Sensor events within an endpoint
    data class SensorNameChangedEvent(
        val endpointId: String,
        val sensorId: String,
        val name: String
    ) : RelationEndpointEvent()

    /**
     * imageUrl is nullable, so this event can carry a null image.
     */
    data class SensorImageChangedEvent(
        val endpointId: String,
        val sensorId: String,
        val imageUrl: String?
    ) : RelationEndpointEvent()

    data class SensorPairedEvent(
        val endpointId: String,
        val sensorId: String,
        val name: String,
        val model: String
    ) : RelationEndpointEvent()

    data class SensorUnpairedEvent(
        val endpointId: String,
        val sensorId: String
    ) : RelationEndpointEvent()

    // Endpoint state and lifecycle events
    data class EndpointStatusChangedEvent(
        val endpointId: String,
        val status: String
    ) : RelationEndpointEvent()

    /**
     * Every field is non-null here, whereas RedAtomPairedEvent allows a null ownerId and model.
     */
    data class EndpointProvisionedEvent(
        val endpointId: String,
        val deviceId: String,
        val name: String,
        val model: String,
        val ownerId: String
    ) : RelationEndpointEvent()

    /**
     * A single shared instance with no fields, so every unknown event compares equal and carries
     * no payload.
     */
    object UnknownEndpointEvent : RelationEndpointEvent()
}

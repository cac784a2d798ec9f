/*
 * Holds one pairing event as an immutable value, where ownerId and model may be null.
 */
package com.quatetro.domain.models.websocket.events

data class RedAtomPairedEvent(
    val locationId: Long,
    val userId: String,
    val ownerId: String?,
    val endpointId: String,
    val deviceId: String,
    val model: String?,
    val name: String
)

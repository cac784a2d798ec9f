/*
 * Plain value holding a device endpoint's identifiers, its status string and its display name.
 */
package com.quatetro.domain.models.device

data class EndPointResult(
    val endpointId: String,
    val deviceId: String,
    val status: String,
    val deviceName: String,
)

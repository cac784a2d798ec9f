/*
 * Groups the location, room and device endpoint identifiers that are passed together as one
 * parameter.
 */
package com.quatetro.domain.models.device

data class SetDeviceRoomParam(
    val locationId: Long,
    val roomId: String,
    val deviceEndpointId: String
)

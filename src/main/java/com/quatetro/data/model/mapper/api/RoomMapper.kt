/*
 * Maps an API room to a domain Room under the given location. Null counts become 0, null endpoint
 * ids become an empty list, and sensor entries are reduced to their ids.
 */
package com.quatetro.data.model.mapper.api

import com.quatetro.data.remote.impl.rest.response.ApiRoom
import com.quatetro.domain.models.location.Room

fun ApiRoom.toRoom(locationId: Long): Room {
	return Room(
		id = this.id,
		name = this.name,
		locationId = locationId,
		imageUrl = this.imageUrl,
		armed = (this.armedCount ?: 0) > 0,
		armableCount = this.armableCount ?: 0,
		armedCount = this.armedCount ?: 0,
		endpointIds = this.endpointIds ?: listOf(),
		sensorIds = this.sensorIds.map { it.sensorId }
	)
}

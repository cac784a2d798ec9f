/*
 * Removes a sensor from a room by delegating to the room data source; the sensor is identified by
 * both its endpoint id and its own id.
 */
package com.quatetro.domain.usecase.room

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Completable
import javax.inject.Inject

class RemoveSensorFromRoomUseCase @Inject constructor(
    private val roomSection: DataSource.RoomSection
) {
    fun execute(locationId: Long, roomId: String, sensorEndpointId: String, sensorId: String): Completable =
        roomSection.removeSensorFromRoom(
            locationId = locationId,
            roomId = roomId,
            endpointId = sensorEndpointId,
            sensorId = sensorId
        )
}

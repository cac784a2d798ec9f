/*
 * Adds a sensor, given by endpoint and sensor id, to a room of the current location, using only
 * the first emitted location id; an empty location stream fails the Completable.
 */
package com.quatetro.domain.usecase.room

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Completable
import javax.inject.Inject

class AddSensorToRoomUseCase @Inject constructor(
    private val locationSection: DataSource.LocationSection,
    private val roomSection: DataSource.RoomSection
) {

    fun execute(roomId: String, endpointId: String, sensorId: String): Completable {
        return locationSection.getCurrentLocationId()
            .map { it.data }
            .firstOrError()
            .flatMapCompletable { locationId ->
                roomSection.addSensorToRoom(locationId, roomId, endpointId, sensorId)
            }
    }

}

/*
 * Adds an endpoint to a room of the current location, using only the first emitted location id; if
 * that stream completes without one, the Completable fails.
 */
package com.quatetro.domain.usecase.room

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Completable
import javax.inject.Inject

class AddDeviceToRoomUseCase @Inject constructor(
    private val locationSection: DataSource.LocationSection,
    private val roomSection: DataSource.RoomSection
) {

    fun execute(roomId: String, endpointId: String): Completable {
        return locationSection.getCurrentLocationId()
            .map { it.data }
            .firstOrError()
            .flatMapCompletable { locationId ->
                roomSection.addDeviceToRoom(locationId, roomId, endpointId)
            }
    }

}

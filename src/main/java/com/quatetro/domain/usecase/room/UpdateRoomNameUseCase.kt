/*
 * Renames a room in the current location, then refreshes locations; the refresh starts only after
 * the rename completes, and only the first current-location value is used.
 */
package com.quatetro.domain.usecase.room

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class UpdateRoomNameUseCase @Inject constructor(
    private val locationSection: DataSource.LocationSection,
    private val roomSection: DataSource.RoomSection,
    private val refreshLocations: RefreshLocationsUseCase
) {
    /**
     * A failed rename ends the Completable with an error and no refresh.
     */
    fun execute(roomId: String, name: String): Completable =
        locationSection.getCurrentLocationId()
            .map { it.data }
            .firstOrError()
            .flatMapCompletable { roomSection.changeRoomName(locationId = it, roomId = roomId, name = name) }
            .andThen(refreshLocations.execute())
}

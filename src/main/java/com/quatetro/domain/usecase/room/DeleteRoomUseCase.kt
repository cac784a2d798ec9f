/*
 * Removes a room from whichever location is current, then refreshes locations; the refresh is
 * subscribed only after the removal completes, so a failed removal skips it.
 */
package com.quatetro.domain.usecase.room

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class DeleteRoomUseCase @Inject constructor(
    private val locationSection: DataSource.LocationSection,
    private val roomSection: DataSource.RoomSection,
    private val refreshLocations: RefreshLocationsUseCase
) {
    fun execute(roomId: String): Completable {
        // Only the first current-location emission is used, so later location switches don't
        // affect this call.
        return locationSection.getCurrentLocationId()
            .map { it.data }
            .firstOrError()
            .flatMapCompletable {
                roomSection.removeRoom(
                    locationId = it,
                    roomId = roomId
                )
            }
            .andThen(refreshLocations.execute())
    }
}

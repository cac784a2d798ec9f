/*
 * Creates a named room in the current location and then either sets its image or refreshes the
 * locations. The location id comes from the first emission, addRoom yields the new room, and that
 * room's id feeds the image step.
 */
package com.quatetro.domain.usecase.room

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class CreateRoomUseCase @Inject constructor(
    private val roomSection: DataSource.RoomSection,
    private val locationSection: DataSource.LocationSection,
    private val changeImageUseCase: UpdateRoomImageUseCase,
    private val refreshLocationsUseCase: RefreshLocationsUseCase
) {

    fun execute(name: String, imageUrl: String?): Completable {
        return locationSection.getCurrentLocationId()
            .map { it.data }
            .firstOrError()
            .flatMap { roomSection.addRoom(it, name) }
            .flatMapCompletable { room -> updateImageField(room.id, imageUrl) }
    }

    // Without an image only the locations are refreshed.
    private fun updateImageField(roomId: String, imageUrl: String?): Completable {
        return if (imageUrl != null) {
            // The image use case's result is discarded, so completion only signals that the update
            // finished.
            changeImageUseCase.execute(roomId, imageUrl).ignoreElement()
        } else {
            refreshLocationsUseCase.execute()
        }
    }

}

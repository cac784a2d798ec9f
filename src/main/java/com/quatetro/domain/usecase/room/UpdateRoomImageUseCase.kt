/*
 * Uploads a room image, saves the uploaded path on the room, refreshes locations and emits that
 * path. Each step starts only after the previous one succeeds, so a failure stops the rest.
 */
package com.quatetro.domain.usecase.room

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateRoomImageUseCase @Inject constructor(
    private val locationSection: DataSource.LocationSection,
    private val imageUploadSection: DataSource.UploadImageSection,
    private val roomSection: DataSource.RoomSection,
    private val refreshLocationsUseCase: RefreshLocationsUseCase
) {
    /**
     * Only the first current-location value is used, and toSingle carries the uploaded path
     * through the refresh, emitting it once the refresh completes.
     */
    fun execute(roomId: String, imageUrl: String): Single<String> = locationSection.getCurrentLocationId()
        .map { it.data }
        .firstOrError()
        .flatMap {
            updateImage(
                locationId = it,
                roomId = roomId,
                imageUrl = imageUrl
            )
        }
        .flatMap { refreshLocationsUseCase.execute().toSingle { it } }


    // Uploads the image, then stores the uploaded path on the room and emits that path
    private fun updateImage(locationId: Long, roomId: String, imageUrl: String) = imageUploadSection
        .uploadForRoom(
            locationId = locationId,
            roomId = roomId,
            imageUri = imageUrl
        )
        .flatMap {
            // The stored value is the path from the upload result, not the local imageUrl passed
            // in.
            roomSection.changeImageForRoom(
                locationId = locationId,
                roomId = roomId,
                imageUrl = it.path
            ).toSingle { it.path }
        }
}

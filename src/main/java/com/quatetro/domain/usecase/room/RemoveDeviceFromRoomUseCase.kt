/*
 * Removes a device, identified by its endpoint id, from a room in the given location by delegating
 * directly to the room data source.
 */
package com.quatetro.domain.usecase.room

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Completable
import javax.inject.Inject

class RemoveDeviceFromRoomUseCase @Inject constructor(
    private val roomSection: DataSource.RoomSection
) {
    fun execute(locationId: Long, roomId: String, endpointId: String): Completable =
        roomSection.removeDeviceFromRoom(locationId = locationId, roomId = roomId, endpointId = endpointId)
}

/*
 * Updates the sensors of one endpoint, then refreshes the rooms of the current location, in that
 * order.
 */
package com.quatetro.domain.usecase.device

import com.quatetro.domain.contract.data.DataSource

import io.reactivex.Completable

import javax.inject.Inject

class RefreshSensorsUseCase @Inject constructor(
    private val roomSection: DataSource.RoomSection,
    private val deviceSection: DataSource.DeviceSection,
    private val locationSection: DataSource.LocationSection
) {

    fun execute(endpointId: String): Completable {
        // This waits for the first location emission with non-null data. If the source ends
        // without one, the Completable fails and no update runs.
        return locationSection.getCurrentLocationId()
            .filter { it.data != null }
            .map { it.data!! }
            .firstOrError()
            .flatMapCompletable { locationId ->
                deviceSection.updateSensors(endpointId)
                    .andThen(roomSection.refreshRooms(locationId))
            }
    }
}

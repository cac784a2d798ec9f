package com.quatetro.domain.usecase.room

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.location.Room
import io.reactivex.Flowable
import javax.inject.Inject

class GetRoomsForCurrentLocationUseCase @Inject constructor(
    private val locationSection: DataSource.LocationSection,
    private val roomSection: DataSource.RoomSection
) {
    /**
     * Follows every current-location change; flatMap keeps each earlier location's room stream
     * subscribed next to the new one.
     */
    fun execute(): Flowable<List<Room>> = locationSection.getCurrentLocationId()
        .map { it.data }
        .flatMap { roomSection.getAllRoomsByLocationId(it) }
}

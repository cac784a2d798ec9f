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
     * Follows every current-location change; switchMap drops the earlier location's room stream
     * when a new one is subscribed.
     */
    fun execute(): Flowable<List<Room>> = locationSection.getCurrentLocationId()
        .map { it.data }
        .switchMap { roomSection.getAllRoomsByLocationId(it) }
}

/*
 * Streams the rooms of an explicitly given location rather than the current one. Unlike the other
 * room use cases here, it applies schedulers itself through subscribeOnIoObserveOnMain with the
 * injected provider.
 */
package com.quatetro.domain.usecase.room

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.scheduler.SchedulerProvider
import com.quatetro.domain.models.location.Room
import com.quatetro.domain.util.subscribeOnIoObserveOnMain
import io.reactivex.Flowable
import javax.inject.Inject

class LoadRoomsByLocationIdUseCase @Inject constructor(
    private val roomSection: DataSource.RoomSection,
    private val schedulerProvider: SchedulerProvider
) {

    fun execute(locationId: Long): Flowable<List<Room>> =
        roomSection.getAllRoomsByLocationId(locationId).subscribeOnIoObserveOnMain(schedulerProvider)
}

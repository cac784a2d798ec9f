/*
 * Turns the current location's rooms into UIRoom values that each carry their most recent device
 * events. Each time the room list emits, switchMap drops the previous per-room streams and builds
 * new ones. Every device in every room gets its own event stream, and the streams are merged with
 * combineLatest, so any device event re-emits the whole list.
 */
package com.quatetro.smarthome.usecase.room.ui

import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.Room
import com.quatetro.domain.usecase.room.GetRoomsForCurrentLocationUseCase
import com.quatetro.smarthome.models.UIRoom
import com.quatetro.smarthome.models.UIRoomEvent
import com.quatetro.smarthome.models.mapper.toUIRoom
import io.reactivex.Flowable
import javax.inject.Inject

class GetUIRoomsForCurrentLocationUseCase @Inject constructor(
    private val getRoomsForCurrentLocationUseCase: GetRoomsForCurrentLocationUseCase,
    private val getEventForDevice: GetUIRoomEventForUIDeviceUseCase
) {

    fun execute(): Flowable<List<UIRoom>> {
        return getRoomsForCurrentLocationUseCase.execute()
            .switchMap { rooms ->
                if (rooms.isEmpty()) {
                    // In RxJava, combineLatest over no sources completes without emitting, so an
                    // empty room list is emitted explicitly.
                    Flowable.just(emptyList())
                } else {
                    // Nothing is emitted until every room stream has produced at least one value.
                    Flowable.combineLatest(
                        rooms.map(::roomToUIRoom)
                    ) { results ->
                        results.mapNotNull { it as? UIRoom }
                    }
                }
            }
    }

    private fun roomToUIRoom(room: Room): Flowable<UIRoom> {
        val uiRoom = room.toUIRoom()
        return if (uiRoom.devices.isEmpty()) {
            // A room without devices emits once with whatever events toUIRoom gave it.
            Flowable.just(uiRoom)

        } else {
            // Example: Motion at 9, Door at 7, Door at 5, Leak at 3 and Smoke at 1 give Motion,
            // Door(7) and Leak. Events without uiDevice share a null key, so only one of them
            // survives.
            Flowable.combineLatest<Any, UIRoom>(
                uiRoom.devices.map { device -> getEventForDevice.execute(device, room) }
            ) { results ->
                // Three most recent events, at most one per device type
                val uiRoomEvents = results.mapNotNull { (it as? DataWrapper<*>)?.data as? UIRoomEvent }
                    .sortedByDescending { it.timestamp }
                    .distinctBy { it.uiDevice?.name }
                    .take(3)

                uiRoom.copy(events = uiRoomEvents)
            }
        }
    }
}

/*
 * Watches the location list and turns each difference between a one-time snapshot and the live
 * list into one event for the UI. startWatching combines the current location, a baseline snapshot
 * and the live list. resolveChanges checks locations, then rooms, then devices with sensors, and
 * returns the first change it finds. Each posted event restarts the watch from a fresh baseline.
 * Deleting the current location also switches the current location to another one.
 */
package com.quatetro.smarthome.common

import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.usecase.location.GetLocationsUseCase
import com.quatetro.domain.usecase.location.SetCurrentLocationIdUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Function3
import javax.inject.Inject
import kotlin.math.abs

class EventsViewModel @Inject constructor(
    private val getLocations: GetLocationsUseCase,
    private val getCurrentLocation: GetCurrentLocationUseCase,
    private val setCurrentLocationId: SetCurrentLocationIdUseCase
) : StatefulViewModel<EventsViewModel.State, EventsViewModel.Event>() {

    /**
     * Holds the running combined subscription so that a restart can dispose of it first.
     */
    private var disposable: Disposable? = null

    object State

    sealed class Event {
        object LocationAdded : Event()
        object RoomAdded : Event()
        data class DeviceAdded(val locationName: String) : Event()
        data class LocationDeleted(val locationName: String) : Event()
        data class RoomDeleted(val locationName: String, val roomName: String) : Event()
        data class DeviceDeleted(val deviceName: String, val locationName: String) : Event()

        data class CurrentLocationDeleted(val locationName: String, val newLocationId: Long) :
            Event()

        object NoEvent : Event()
    }

    init {
        startWatching()
    }

    override val defaultState: State get() = State

    private fun startWatching() {
        // Without this, every restart would leave an older subscription running against an older
        // baseline.
        disposable?.dispose()
        // The first two sources finish after one item, so every later emission comes from the live
        // list and is compared with the same baseline. The baseline waits for the first non-empty
        // list.
        disposable = Flowable
            .combineLatest(
                getCurrentLocation.execute().take(1), getLocations.execute()
                    .filter { it.isNotEmpty() }
                    .take(1),
                getLocations.execute()
                    .distinctUntilChanged(BiPredicate { t1, t2 -> same(t1, t2) }),
                Function3 { t1, t2, t3 -> resolveChanges(t1, t2, t3) })
            .distinctUntilChanged()
            .subscribeOnIoObserveOnMain()
            .subscribe({
                // The new current location is stored before the event is posted.
                if (it is Event.CurrentLocationDeleted) {
                    setCurrentLocationId.execute(it.newLocationId)
                }
                if (it != Event.NoEvent) {
                    // This takes a new baseline and disposes of the subscription delivering this
                    // event. postEvent still runs afterwards.
                    startWatching()
                    postEvent(it)
                }
            }, ::defaultHandleException)
            .addToClearedDisposable()
    }

    /**
     * Compares counts only, so renames, or swapping one device for another in a single update,
     * emit nothing. For example, 3 devices with 2 sensors each give 3+6=9 on each side.
     */
    private fun same(t1: List<Location>, t2: List<Location>): Boolean = t1.let {
        (it.size == t2.size && (it.sumOf { l -> l.rooms.size } == t2.sumOf { l -> l.rooms.size })
                && it.sumOf { l -> l.devices.size + l.devices.sumOf { d -> d.sensors.size } } == t2.sumOf { l ->
            l.devices.size + l.devices.sumOf { d -> d.sensors.size }
        })
    }

    private fun resolveChanges(
        current: DataWrapper<Location>,
        fist: List<Location>,
        list: List<Location>
    ): Event {
        // With no current location, this fallback never equals a location id, so a deleted
        // location is reported as LocationDeleted.
        val currentLocationId = current.data?.id ?: Event.NoEvent
        val locationsIdsAfter = list.map { it.id }.toSet()
        val deletedLocation =
            fist.find { !locationsIdsAfter.contains(it.id) }
        val deletedLocationCount = fist.filter { !locationsIdsAfter.contains(it.id) }.count()
        val changesCount = abs(fist.size - list.size)
        // Several simultaneous location changes are not reported as a single event
        val isNotDeleteOnly = (fist.size == list.size && deletedLocation != null)
                || deletedLocationCount > 1 || changesCount > 1

        // A baseline of [A,B] against [A,C] (same size, B missing) gives NoEvent. So does [A,B,C]
        // against [A] (two changes), and so does an empty live list.
        if (locationsIdsAfter.isEmpty() || isNotDeleteOnly) {
            return Event.NoEvent
        }

        // The checks above limit this to exactly one extra location.
        if (locationsIdsAfter.size > fist.size) {
            return Event.LocationAdded
        }

        if (deletedLocation != null) {
            // The replacement is the remaining location whose name sorts first. The empty check
            // above keeps the list non-empty, so the !! holds.
            return if (currentLocationId == deletedLocation.id) {
                Event.CurrentLocationDeleted(
                    deletedLocation.name,
                    list.minByOrNull { it.name }!!.id
                )
            } else {
                Event.LocationDeleted(deletedLocation.name)
            }
        }

        val roomsAfter = list.flatMap { loc -> loc.rooms.map { it.id } }
        val roomsBefore = fist.flatMap { loc -> loc.rooms.map { it to loc } }
        // Rooms are reached only when no location was added or removed.
        if (roomsAfter.size > roomsBefore.size) {
            return Event.RoomAdded
        }
        // Each pair keeps its location so the event can name both. This also catches a replaced
        // room when the room counts are equal.
        val deletedRoom = roomsBefore.find { !roomsAfter.contains(it.first.id) }
        if (deletedRoom != null) {
            return Event.RoomDeleted(deletedRoom.second.name, deletedRoom.first.name)
        }

        // Sensors are flattened in with devices, so a removed sensor is reported as DeviceDeleted
        // under its own name.
        val devicesBefore =
            fist.flatMap { loc ->
                loc.devices.map { SimpleDevice(it.id, it.name, loc.name) }
                    .plus(loc.devices.flatMap { d -> d.sensors.map { SimpleDevice(it.id, it.name, loc.name) } })
            }
        val devicesAfter = list.flatMap { loc ->
            loc.devices.map { SimpleDevice(it.id, it.name, loc.name) }
                .plus(loc.devices.flatMap { d -> d.sensors.map { SimpleDevice(it.id, it.name, loc.name) } })
        }
        val devicesAfterIDs = devicesAfter.map { it.deviceId }
        val devicesBefIds = devicesBefore.map { it.deviceId }
        // Deletion is checked before addition, so an update that both removes and adds reports
        // only the removal.
        val deletedDevice = devicesBefore.find { !devicesAfterIDs.contains(it.deviceId) }
        if (deletedDevice != null) {
            return Event.DeviceDeleted(deletedDevice.deviceName, deletedDevice.locationName)
        }

        val addedDevice = devicesAfter.find { !devicesBefIds.contains(it.deviceId) }
        if (addedDevice != null) {
            return Event.DeviceAdded(addedDevice.locationName)
        }

        return Event.NoEvent
    }

    /**
     * Carries the id, name and location name that the device events need.
     */
    private data class SimpleDevice(
        val deviceId: String,
        val deviceName: String,
        val locationName: String
    )
}

/*
 * Drives the screen for configuring devices that were just added: it loads the current location,
 * keeps only the devices whose ids were passed in, and holds their editable copies in State. Edits
 * to name, room and image change only those copies. On confirm, each copy is compared with the
 * snapshot taken at load time, and only the changed fields are sent, followed by a location
 * refresh and the finished flag. In parallel it waits up to COUNTDOWN_TIMER_VALUE seconds for
 * hazard devices of the first added device. initState must run first, and putState stops accepting
 * writes once finishAdd is true.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded

import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.usecase.device.RenameAnyDeviceTypeUseCase
import com.quatetro.domain.usecase.device.SetAnyDeviceImageUseCase
import com.quatetro.domain.usecase.device.SetDeviceLocationUseCase
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase
import com.quatetro.domain.usecase.location.SetCurrentLocationIdUseCase
import com.quatetro.domain.usecase.room.AddAnyToRoomUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.UIRoom
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.mapper.toUIRoom
import com.quatetro.smarthome.models.mapper.toUiDevices
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevice
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Completable
import io.reactivex.Single
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject

class ConfigureNewDeviceViewModel @Inject constructor(
        private val getUIDeviceUseCase: GetUIDeviceUseCase,
        private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
        private val setCurrentLocationId: SetCurrentLocationIdUseCase,
        private val renameDevice: RenameAnyDeviceTypeUseCase,
        private val setRoomUseCase: AddAnyToRoomUseCase,
        private val setAnyImage: SetAnyDeviceImageUseCase,
        private val setDeviceLocation: SetDeviceLocationUseCase,
        private val refreshLocations: RefreshLocationsUseCase
) : StatefulViewModel<ConfigureNewDeviceViewModel.State, ConfigureNewDeviceViewModel.Event>() {

    /**
     * devices and initDeviceList hold the same devices in the same order, because devices is built
     * by mapping initDeviceList; getDiffs pairs the two lists by index.
     */
    data class State(
            val devices: List<DeviceAdding> = emptyList(),
            val progress: Boolean = false,
            val finishAdd: Boolean = false,
            val rooms: List<UIRoom> = emptyList(),
            val devicesIds: List<String>? = null,
            val initDeviceList: List<UIDevice>? = null,
            val hazardDevices: List<HazardDevice> = emptyList(),
            val buttonProgress: Boolean = false
    )

    /**
     * nameValid is false when the typed name is blank; the blank name is still stored.
     */
    data class DeviceAdding(
            val device: UIDevice,
            val imageUri: String? = null,
            val nameValid: Boolean = true
    )

    /**
     * A null deviceName, roomId or locationId means the value is unchanged; imageUri is passed
     * through whenever one was picked.
     */
    data class DeviceDiff(
            val endpointId: String,
            val deviceId: String,
            val isSensor: Boolean,
            val locationId: Long?,
            val deviceName: String? = null,
            val imageUri: String? = null,
            val roomId: String? = null
    )

    sealed class Event {
        object UnknownError : Event()
        data class ErrorEvent(val message: String) : Event()
    }

    fun initState(devices: List<String>) {
        // Only the first call initializes, so re-entering the screen keeps the edits already made.
        if (currentState == null) {
            putState(State(devicesIds = devices))
            initDevices()
            // devices must not be empty, because first() throws on an empty list.
            getHazardousDevices(devices.first())
        }
    }

    /**
     * Must run after the initial putState, since getDevices filters on currentState.devicesIds.
     */
    private fun initDevices() {
        (getCurrentLocationUseCase.execute()
                .map {
                    mapRoomAndDevices(it)
                }
                .distinctUntilChanged()).subscribeOnIoObserveOnMain()
                .subscribe({
                    // Every location emission lands here; distinctUntilChanged drops emissions
                    // whose device/room pair is equal to the previous one.
                    currentState?.let { state ->
                        val newState = if (!state.initDeviceList.isNullOrEmpty()) {
                            state.copy(rooms = it.second)
                        } else {
                            state.copy(
                                    devices = it.first.map { DeviceAdding(it) },
                                    progress = false,
                                    rooms = it.second,
                                    initDeviceList = it.first
                            )
                        }
                        putState(newState)
                    }
                }, ::defaultHandleException)
                .let { it.addToClearedDisposable() }
    }

    private fun mapRoomAndDevices(locationWrapper: DataWrapper<Location>): Pair<List<UIDevice>, List<UIRoom>> {
        val uiDevices = getDevices(locationWrapper)
        // A location without data or rooms yields an empty room list.
        val rooms = locationWrapper.data?.rooms?.map { it.toUIRoom() } ?: emptyList()

        return uiDevices to rooms
    }

    private fun getDevices(data: DataWrapper<Location>) = data.data?.toUiDevices()?.filter {
        // Keeps a device only if its id is in devicesIds; with no ids stored, nothing matches.
        currentState?.devicesIds?.contains(it.id) == true
    } ?: emptyList()

    fun onDeviceNameInput(deviceName: String, deviceId: String) {
        currentState?.let { state ->
            val updateList = state.devices.map {
                if (it.device.id == deviceId) {
                    val nameValid = deviceName.isNotBlank()
                    it.copy(device = it.device.copy(name = deviceName), nameValid = nameValid)
                } else {
                    it
                }
            }
            putState(state.copy(devices = updateList))
        }
    }

    fun onDeviceRoomChange(roomId: String, deviceId: String) {
        // The room name is null when roomId is not among the loaded rooms.
        val room = currentStateNotNull.rooms.find { it.id == roomId }?.roomName
        currentState?.let { state ->
            val updateList = state.devices.map {
                if (it.device.id == deviceId) {
                    it.copy(device = it.device.copy(roomId = roomId, roomName = room))
                } else {
                    it
                }
            }
            putState(state.copy(devices = updateList))
        }
    }

    fun setImageUri(imageUri: String?, deviceId: String) {
        currentState?.let { state ->
            val updateList = state.devices.map {
                if (it.device.id == deviceId) {
                    it.copy(imageUri = imageUri)
                } else {
                    it
                }
            }
            putState(state.copy(devices = updateList))
        }
    }

    fun changeLocation(selectedLocationId: Long) {
        setCurrentLocationId.execute(selectedLocationId)
    }

    /**
     * Diffs are taken when the chain is subscribed. Each device's update runs through
     * flatMapCompletable, so devices are updated concurrently. After all complete, a one-second
     * delay precedes the location refresh; success marks the flow finished, and any failure ends
     * it through handleAddError.
     */
    fun addDevice() {
        currentState?.let {
            putState(it.copy(progress = true))
        }
        (getDiffs()
                .toObservable()
                .flatMapIterable { it }
                .flatMapCompletable { updateDevices(it) }
                .delay(1, TimeUnit.SECONDS)
                .andThen(refreshLocations.execute())).subscribeOnIoObserveOnMain()
                .subscribe({
                    handleAddLocation()
                },
                        ::handleAddError)
                .let { it.addToClearedDisposable() }
    }

    private fun updateDevices(diff: DeviceDiff): Completable {
        // push inserts at the front, but order is irrelevant because merge subscribes to all
        // actions at once.
        val actions = LinkedList<Completable>()

        diff.deviceName?.let {
            actions.push(renameDevice.execute(diff.isSensor, diff.deviceId, it))
        }
        diff.roomId?.let {
            actions.push(setRoomUseCase.execute(diff.isSensor, it, diff.deviceId))
        }
        diff.imageUri?.let {
            actions.push(setAnyImage.execute(diff.deviceId, diff.isSensor, it))
        }
        diff.locationId?.let {
            actions.push(setDeviceLocation.execute(
                    locationId= it,
                    deviceEndpointId = diff.endpointId))
        }

        // Completes when every action completes, fails on the first error, and completes at once
        // when no field changed.
        return Completable.merge(actions)
    }

    private fun getDiffs() = Single.fromCallable {
        // The manual index pairs each edited entry with its snapshot entry at the same position.
        var index = -1
        currentStateNotNull.devices.map {
            index++
            val state = currentState
            val initDevice = state?.initDeviceList?.get(index)
            if (state != null && initDevice != null) {
                getDiff(it, initDevice)
            } else {
                null
            }
        }
    }

    /**
     * Example: a new name "Lamp" against an old "Lamp" gives a null deviceName, while roomId "r2"
     * against "r1" gives "r2"; isSensor always comes from the snapshot.
     */
    private fun getDiff(
            newDevice: DeviceAdding,
            oldDevice: UIDevice
    ): DeviceDiff =
            DeviceDiff(endpointId = newDevice.device.endpointId,
                    deviceId = newDevice.device.id,
                    isSensor = oldDevice.type.isSensor,
                    locationId = newDevice.device.locationId.compare(
                            oldDevice.locationId
                    ),
                    deviceName = newDevice.device.name.compare(oldDevice.name),
                    imageUri = newDevice.imageUri,
                    roomId = newDevice.device.roomId.compare(oldDevice.roomId))

    // Returns null when the value is unchanged, otherwise the receiver
    private fun <T> T.compare(newValue: T): T? = when (this) {
        // Matching uses equals, so two nulls also give null; a receiver of null yields null either
        // way, so a value changed to null produces no update.
        newValue -> null
        else -> this
    }

    private fun handleAddError(error: Throwable) {
        // Progress is cleared so the user can retry; the error is also passed to the default
        // handler after the event.
        currentState?.let {
            putState(it.copy(progress = false))
        }
        postEvent(Event.UnknownError)
        defaultHandleException(error)
    }

    private fun handleAddLocation() {
        // This write is accepted because the current state still has finishAdd false; every later
        // putState is dropped.
        currentState?.let { state ->
            putState(state.copy(progress = false, finishAdd = true))
        }
    }

    // State updates are ignored once adding has finished
    override fun putState(state: State) {
        // Checks the state being replaced, not the incoming one, so the write that sets finishAdd
        // itself goes through.
        if (currentState?.finishAdd != true) {
            super.putState(state)
        }
    }

    /**
     * buttonProgress stays true until the hazard list arrives or the wait ends.
     */
    private fun getHazardousDevices(deviceId: String) {
        currentState?.let {
            putState(it.copy(buttonProgress = true))
        }
        (getUIDeviceUseCase.execute(deviceId)
                .filter { it.hazardDevices.isNotEmpty() }
                .map { it.hazardDevices }
                .firstOrError()
                .timeout(COUNTDOWN_TIMER_VALUE, TimeUnit.SECONDS)).subscribeOnIoObserveOnMain()
                .subscribe({ hazardDevices ->
                    currentState?.let {
                        // Waiting succeeds on the first emission whose hazard list is non-empty;
                        // emissions with empty lists are skipped.
                        putState(it.copy(hazardDevices = hazardDevices, buttonProgress = false))
                    }
                }
                        , { th ->
                    if (th !is TimeoutException) {
                        postEvent(Event.UnknownError)
                    }
                    currentState?.let {
                        putState(it.copy(hazardDevices = emptyList(), buttonProgress = false))
                    }
                })
                .let { it.addToClearedDisposable() }
    }

    companion object {
        /**
         * Seconds to wait for hazard devices before timing out.
         */
        const val COUNTDOWN_TIMER_VALUE = 5L
    }
}

/*
 * Runs the screen shown after new devices are added. It waits until the current location lists
 * every expected device, then lets the user rename each device, pick its room, attach an image or
 * reset it. When the user confirms, only the changed fields go to the add-sensor use case, and
 * then locations are refreshed. initState starts two independent streams, one for rooms and one
 * that polls for devices with timed retries, and both write into one shared State through
 * putState. handleData stores the fetched devices twice: once as editable DeviceAdding entries and
 * once as the unchanged initDeviceList baseline. addDevice later pairs these two lists by index to
 * build DeviceDiff records.
 */
package com.quatetro.smarthome.ui.screen.pairing.add

import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.models.provision.ResetSensorResult
import com.quatetro.domain.usecase.device.RefreshSensorsUseCase
import com.quatetro.domain.usecase.device.ResetSensorDefaultStateUseCase
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase
import com.quatetro.domain.usecase.pairing.AddSensorUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.LocationUi
import com.quatetro.smarthome.models.UIRoom
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.mapper.toLocationUi
import com.quatetro.smarthome.models.mapper.toUiDevices
import com.quatetro.smarthome.models.mapper.toUIRoom
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Every change copies the current State and replaces it. currentState may be null, so most updates
 * are wrapped in currentState?.let and do nothing without a state. One-off signals go out
 * separately through postEvent.
 */
class DevicesAddedViewModel @Inject constructor(
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val refreshSensors: RefreshSensorsUseCase,
    private val addDeviceUseCase: AddSensorUseCase,
    private val refreshLocations: RefreshLocationsUseCase,
    private val resetSensorDefaultState: ResetSensorDefaultStateUseCase
) : StatefulViewModel<DevicesAddedViewModel.State, DevicesAddedViewModel.Event>() {

    fun initState(devices: List<String>, knownDevices: List<String>, endpointId: String) {
        val state = currentState
        // A null devicesIds means the state is not set up yet. Once it is set, repeated calls do
        // not restart loading.
        if (state?.devicesIds == null) {
            // progress starts true and stays true until handleData or handleDataError clears it.
            putState(
                State(
                    endpointId = endpointId,
                    knownDevices = knownDevices,
                    progress = true,
                    devicesIds = devices
                )
            )
            initDevices(endpointId)
            // Rooms load alongside the device polling, and neither waits for the other.
            initRooms()
        }
    }

    private fun initRooms() {
        // A wrapper without data, or a location without rooms, gives an empty room list rather
        // than an error.
        val location = getCurrentLocationUseCase.execute().map { it.data?.rooms?.map { it.toUIRoom() } ?: emptyList() }
        location.subscribeOnIoObserveOnMain()
            .subscribe(
                { rooms ->
                    currentState?.let { putState(it.copy(rooms = rooms)) }
                },
                { defaultHandleException(it) }
            )
            .addToClearedDisposable()

    }

    /**
     * Refreshes sensors and waits one second before reading the location. Each emission is checked
     * for the full device set, and later emissions for the same location id are dropped.
     */
    private fun initDevices(endpointId: String) {
        // retryWhen resubscribes the whole chain from here, so each retry refreshes sensors and
        // waits again. The fourth error is paired with 12, which is replaced by an
        // IllegalStateException and passed to handleDataError.
        refreshSensors.execute(endpointId)
            .delay(1, TimeUnit.SECONDS, Schedulers.io())
            .andThen(getCurrentLocationUseCase.execute())
            .map {
                val locationAndDevices = it.toData()
                // Only location devices whose ids are in devicesIds are counted. If devicesIds
                // holds three ids and two are present, then 2 != 3 and the attempt fails, which
                // triggers a retry.
                if (locationAndDevices.devices.size != currentState?.devicesIds?.size) {
                    throw NotEnoughDevicesExaction(locationAndDevices)
                } else {
                    locationAndDevices
                }
            }
            .distinctUntilChanged { data1: Data, data2: Data ->
                data1.location.id == data2.location.id
            }.retryWhen { errorObservable: Flowable<Throwable> ->
                // Retries after 3, 6 and 9 seconds, then gives up
                errorObservable.zipWith(Flowable.just(3L, 6L, 9L, 12L), BiFunction<Throwable, Long, Long> { _: Throwable, u: Long -> u })
                    .flatMap { retryCount ->
                        if (retryCount == 12L) Flowable.error<Long>(java.lang.IllegalStateException())
                        else Flowable.timer(retryCount, TimeUnit.SECONDS)
                    }
            }.subscribeOnIoObserveOnMain()
            .subscribe(
                { handleData(it) },
                { handleDataError(it) }
            )
            .addToClearedDisposable()
    }

    /**
     * Reached when retries run out or on any other stream error. Setting finishAdd here also locks
     * every later state change through putState.
     */
    private fun handleDataError(error: Throwable) {
        defaultHandleException(error)
        currentState?.let {
            putState(it.copy(progress = false, finishAdd = true))
        }
    }

    /**
     * A missing location becomes a default LocationUi.
     */
    private fun DataWrapper<Location>.toData(): Data {
        return Data(
            data?.toLocationUi() ?: LocationUi(),
            getDevices()
        )
    }


    private fun DataWrapper<Location>.getDevices(): List<UIDevice> {
        // Keeps the location's own device order, which the index pairing in getDiffs relies on.
        // Without data, the list is empty.
        return data?.toUiDevices()?.filter { uiDevice ->
            currentState?.devicesIds?.contains(uiDevice.id) == true
        } ?: emptyList()
    }

    private fun handleData(data: Data) {
        // This branch is reached when devicesIds is empty, because zero matches then passes the
        // size check; the flow then finishes with nothing to edit.
        if (data.devices.isEmpty()) {
            currentState?.let {
                putState(
                    it.copy(
                        progress = false,
                        finishAdd = true,
                        currentLocation = data.location
                    )
                )
            }

        } else {
            // devices and initDeviceList come from the same list, so they start with equal length
            // and order. known marks ids that were passed in as knownDevices.
            currentState?.let {
                putState(
                    it.copy(
                        devices = data.devices.map { device ->
                            DeviceAdding(device, known = currentStateNotNull.knownDevices.contains(device.id))
                        },
                        progress = false,
                        currentLocation = data.location,
                        initDeviceList = data.devices
                    )
                )
            }
        }
    }

    /**
     * Only the entry matching deviceId changes. A blank name such as "  " sets nameValid to false.
     */
    fun onDeviceNameInput(deviceName: String, deviceId: String) {
        currentState?.let {
            putState(
                it.copy(
                    devices =
                    it.devices.map { deviceAdding ->
                        if (deviceAdding.device.id == deviceId) {
                            deviceAdding.copy(
                                device = deviceAdding.device.copy(name = deviceName),
                                nameValid = deviceName.isNotBlank()
                            )
                        } else {
                            deviceAdding
                        }
                    })
            )
        }
    }

    fun onDeviceRoomChange(roomId: String, deviceId: String) {
        // The room name comes from the loaded rooms. An unknown roomId is still stored, but
        // roomName becomes null.
        val roomName = currentStateNotNull.rooms.firstOrNull { it.id == roomId }?.roomName
        currentState?.let {
            putState(
                it.copy(
                    devices =
                    it.devices.map { deviceAdding ->
                        if (deviceAdding.device.id == deviceId) {
                            deviceAdding.copy(
                                device = deviceAdding.device.copy(
                                    roomId = roomId,
                                    roomName = roomName
                                )
                            )
                        } else {
                            deviceAdding
                        }
                    })
            )
        }
    }

    /**
     * The image is kept on DeviceAdding, not on the device. getDiff always forwards it, even when
     * it is null.
     */
    fun setImageUri(imageUri: String?, deviceId: String) {
        currentState?.let {
            putState(
                it.copy(
                    devices = it.devices.map { deviceAdding ->
                        if (deviceAdding.device.id == deviceId) {
                            deviceAdding.copy(imageUri = imageUri)
                        } else {
                            deviceAdding
                        }
                    }
                )
            )
        }
    }

    /**
     * progress is cleared either in updateDeviceAfterReset or in the error branch.
     */
    fun resetDevice(uiDevice: UIDevice) {
        currentState?.let { putState(it.copy(progress = true)) }
        resetSensorDefaultState.execute(uiDevice.endpointId, uiDevice.id)
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { resetData ->
                    updateDeviceAfterReset(uiDevice, resetData)
                    postEvent(Event.ResetSensorSuccess)
                },
                {
                    // On failure the device entry stays unchanged; only progress is cleared.
                    currentState?.let { state -> putState(state.copy(progress = false)) }
                    defaultHandleException(it)
                    postEvent(Event.UnknownError)
                }
            )
            .addToClearedDisposable()
    }

    private fun updateDeviceAfterReset(oldUIDevice: UIDevice, resetData: ResetSensorResult) {
        currentState?.let {
            // Removing the id makes the device count as new, and its entry is also set to known =
            // false.
            val known = it.knownDevices.minus(oldUIDevice.id)
            // The entry is matched by resetData.sensorId, and the server's values replace its
            // name, image and room. initDeviceList stays untouched, so addDevice later compares
            // these reset values against the original baseline.
            putState(
                it.copy(
                    devices =
                    it.devices.map { deviceAdding ->
                        if (deviceAdding.device.id == resetData.sensorId) {
                            deviceAdding.copy(
                                imageUri = resetData.imageUrl,
                                device = deviceAdding.device.copy(
                                    name = resetData.name,
                                    imageUrl = resetData.imageUrl,
                                    roomId = resetData.roomId,
                                    roomName = resetData.roomName,
                                ),
                                known = false,
                                nameValid = true
                            )
                        } else {
                            deviceAdding
                        }
                    },
                    knownDevices = known,
                    progress = false
                )
            )
        }
    }

    fun addDevice() {
        currentState?.let { putState(it.copy(progress = true)) }
        // With no baseline, the flow finishes at once. devices is also empty in that case, so no
        // add calls run, although locations are still refreshed.
        val size = currentState?.initDeviceList?.size ?: 0
        if (size == 0) {
            currentState?.let { putState(it.copy(progress = false, finishAdd = true)) }
        }
        // Each diff becomes one add call, and flatMapSingle runs them concurrently. Results are
        // buffered and then dropped, so refreshLocations starts only after every call succeeds;
        // for example, three devices give one buffer of three. The first failure goes to
        // handleAddError.
        getDiffs()
            .toFlowable()
            .flatMapIterable { it }
            .flatMapSingle { updateDevices(it!!) }
            .buffer(maxOf(size, 1))
            .ignoreElements()
            .andThen(refreshLocations.execute())
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { handleAddLocation() },
                { handleAddError(it) }
            )
            .addToClearedDisposable()
    }

    /**
     * toSingle {} turns the completed add call into a Single of Unit, so it fits flatMapSingle.
     */
    private fun updateDevices(currentDevice: DeviceDiff): Single<Unit> {
        return currentDevice.let {
            addDeviceUseCase.execute(
                it.deviceId,
                it.endpointId,
                it.locationId,
                it.deviceName,
                it.imageUri,
                it.roomId
            )
                .toSingle {}
        }
    }

    private fun getDiffs(): Single<List<DeviceDiff?>> {
        // fromCallable reads the state only at subscription, so it sees the latest edits.
        return Single.fromCallable {
            // Pairs devices[i] with initDeviceList[i]. The edit methods only map over devices,
            // which keeps the two lists aligned.
            currentStateNotNull.devices.mapIndexed { index, newDevice ->
                currentState?.initDeviceList?.let {
                    getDiff(newDevice, it[index])
                }
            }
        }
    }

    /**
     * Unchanged name and room become null. For example, "Lamp" against "Lamp" gives null, while
     * room "r2" against the original "r1" gives "r2".
     */
    private fun getDiff(newDevice: DeviceAdding, oldDevice: UIDevice): DeviceDiff {
        return DeviceDiff(
            endpointId = newDevice.device.endpointId,
            deviceId = newDevice.device.id,
            locationId = newDevice.device.locationId,
            deviceName = compare(newDevice.device.name, oldDevice.name),
            imageUri = newDevice.imageUri,
            roomId = compare(newDevice.device.roomId, oldDevice.roomId)
        )
    }

    /**
     * A null first value also gives null.
     */
    private fun <T> compare(first: T?, second: T?) = if (first == second) null else first

    /**
     * finishAdd stays false here, so later state updates and another addDevice call still take
     * effect.
     */
    private fun handleAddError(error: Throwable) {
        currentState?.let {
            putState(it.copy(progress = false))
        }
        postEvent(Event.UnknownError)
        defaultHandleException(error)
    }

    private fun handleAddLocation() {
        currentState?.let {
            putState(it.copy(progress = false, finishAdd = true))
        }
    }

    /**
     * Once finishAdd is true, every later state is dropped. The state that sets finishAdd itself
     * is stored, because the check reads the state before it.
     */
    override fun putState(state: State) {
        val currentState = currentState
        if (currentState == null || !currentState.finishAdd) {
            super.putState(state)
        }
    }

    /**
     * initDeviceList is the fetched baseline used for the diffs.
     */
    data class State(
        val endpointId: String,
        val devices: List<DeviceAdding> = listOf(),
        val knownDevices: List<String> = listOf(),
        val progress: Boolean = false,
        val finishAdd: Boolean = false,
        val currentLocation: LocationUi = LocationUi(),
        val rooms: List<UIRoom> = listOf(),
        val devicesIds: List<String>? = null,
        val initDeviceList: List<UIDevice>? = null,
    )

    /**
     * imageUri holds the picked image, separate from device.imageUrl.
     */
    data class DeviceAdding(
        val device: UIDevice,
        val imageUri: String? = null,
        val nameValid: Boolean = true,
        val known: Boolean
    )

    /**
     * A null name or roomId means the value is unchanged since the fetch.
     */
    data class DeviceDiff(
        val endpointId: String,
        val deviceId: String,
        val locationId: Long,
        val deviceName: String? = null,
        val imageUri: String? = null,
        val roomId: String? = null,
    )

    sealed class Event {
        object UnknownError : Event()

        data class ErrorEvent(val message: String) : Event()

        object ResetSensorSuccess : Event()

    }
}

/*
 * Drives a remote-control detail screen, either for an existing device or for a virtual TV or
 * conditioner remote built from catalogue ids. initWithParams picks the path: with uniqueId it
 * mirrors a real DeviceInteractor into State and forwards its events; with deviceId, brandId and
 * categoryId it builds a virtual device, fetches remote layout ids and wraps the device in a mock
 * interactor. The layout ids and the selected index live in State. loadLayout fetches the commands
 * for one layout and pushes them into the interactor as device info, which comes back out as a new
 * State. createControl creates the remote and waits for the paired sensor.
 */
package com.quatetro.smarthome.ui.screen.redatom.detail

import com.quatetro.data.datasource.sections.AlreadyPairedException
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.mapper.toSensor
import com.quatetro.domain.usecase.pairing.PairedSensorsUseCase
import com.quatetro.domain.usecase.redatom.Commands
import com.quatetro.smarthome.common.mvvm.DeviceInteractorsProvider
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.core.devices.DeviceInteractor
import com.quatetro.smarthome.core.devices.MockConditionerInteractor
import com.quatetro.smarthome.core.devices.MockTvInteractor
import com.quatetro.smarthome.models.device.DeviceStatus
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.UIDevice.Type
import com.quatetro.smarthome.models.device.info.DeviceInfo
import com.quatetro.smarthome.models.device.online
import com.quatetro.smarthome.models.device.updateStatus
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem
import com.quatetro.smarthome.ui.screen.redatom.RedAtomArgs
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ControlsViewModel @Inject constructor(
        private val getDeviceDetailsUseCase: GetUIDeviceDetailsByIdNullableUseCase,
        private val deviceInteractorsProvider: DeviceInteractorsProvider,
        private val redAtomSection: DataSource.RedAtomSection,
        private val pairedSensors: PairedSensorsUseCase
) : StatefulViewModel<ControlsViewModel.State, ControlsViewModel.Event>() {

    /**
     * Screen state; currentLayout is an index into layoutsIds, and layoutsIds is only set on the
     * catalogue path.
     */
    data class State(
            val item: DeviceItem? = null,
            val redAtomArgs: RedAtomArgs? = null,
            val currentLayout: Int = 0,
            val layoutsIds: List<String>? = null,
            val isLoading: Boolean = false
    )

    /**
     * One-shot signals posted to the screen, apart from State.
     */
    sealed class Event {
        object SomethingWentWrong : Event()
        object AlreadyPaired : Event()
        data class DeviceEvent(val deviceEvent: DeviceInteractor.Event) : Event()
        data class ControlCreated(val sensorId: String, val endpointId: String) : Event()
    }

    /**
     * Holds only the newest rules request, so that switching layouts drops a reply that is still
     * pending.
     */
    private var layoutDisposable: Disposable? = null

    fun initWithParams(redAtomArgs: RedAtomArgs) {
        // already loaded
        if (currentState != null) return
        // The checks run in order, so uniqueId wins even when the catalogue ids are also present;
        // if none of the branches match, no state is ever put.
        when {
            redAtomArgs.uniqueId != null -> {
                (deviceInteractorsProvider.getDeviceInteractor(redAtomArgs.uniqueId)
                                .subscribeOnIoObserveOnMain()
                                .subscribe(
                                        { handelInteractor(it, redAtomArgs) },
                                        { defaultHandleException(it) }
                                )).addToClearedDisposable()
            }
            // The smart-cast ids are checked again with checkNotNull inside loadLayouts and
            // loadLayout.
            redAtomArgs.deviceId != null &&
            redAtomArgs.brandId != null &&
            redAtomArgs.categoryId != null -> {
                // Shows the loading flag before any request, which also makes currentState
                // non-null so that a repeated call returns early.
                putState(State(isLoading = true))

                (getRoot(createVirtualDevice(redAtomArgs), redAtomArgs.deviceId)
                                .switchMap { loadLayouts(redAtomArgs, it) }
                                .subscribeOnIoObserveOnMain()
                                .subscribe({ onDeviceLoaded(it) }, { handleError(it) })).addToClearedDisposable()
            }
        }
    }

    /**
     * Takes only the first details emission (firstOrError), so the downstream switchMap builds the
     * mock interactor and loads layouts just once.
     */
    private fun getRoot(sensor: UIDevice, deviceId: String): Observable<UIDevice> =
            getDeviceDetailsUseCase.execute(deviceId)
                    .map {
                        // A missing device fails the stream, and handleError then posts
                        // SomethingWentWrong.
                        val device = it.data ?: error("Device must be not null")
                        // Copies the real device's online flag, endpointId and roomName onto the
                        // virtual device; createControl later needs that endpointId.
                        sensor.updateStatus(device.online, DeviceStatus.Online)
                                .copy(endpointId = device.endpointId, roomName = device.roomName)
                    }
                    .firstOrError().toObservable()

    /**
     * Read lazily by the mock interactors each time they need it, so it always returns the layout
     * selected at that moment. It throws if there is no state or the index is out of range.
     */
    private val remoteIdProvider = {
        val state = currentState
        state?.layoutsIds?.getOrNull(state.currentLayout) ?: error("Layout id must be not null")
    }

    private fun loadLayouts(redAtomArgs: RedAtomArgs, device: UIDevice): Observable<State> {
        val deviceId = checkNotNull(redAtomArgs.deviceId)
        val categoryId = checkNotNull(redAtomArgs.categoryId)
        val brandId = checkNotNull(redAtomArgs.brandId)

        // Only RedAtomTv gets a TV mock; every other type, including anything unknown, gets a
        // conditioner mock.
        val mockDeviceInteractor: DeviceInteractor = when (device.type) {
            is Type.RedAtomTv -> MockTvInteractor(redAtomSection, deviceId, remoteIdProvider)
            else -> MockConditionerInteractor(redAtomSection, deviceId, remoteIdProvider)
        }

        // Seeds the interactor with the merged device before its observable is subscribed.
        mockDeviceInteractor.updateDevice(device)


        // Each emission of the mock device becomes a fresh State with currentLayout 0;
        // onDeviceLoaded restores the real index.
        return redAtomSection.getRemotes(categoryId, deviceId, brandId)
                .toObservable()
                .switchMap { layouts ->
                    mockDeviceInteractor.deviceObservable()
                            .map {
                                State(DeviceItem.Default(it, mockDeviceInteractor), redAtomArgs, 0, layouts)
                            }
                }
    }

    /**
     * Wraps forward: with 3 layouts and index 2, 3 > 2 gives 0. With no layout list, lastIndex
     * falls back to 0, so it always goes to 0.
     */
    fun nextLayout() {
        var nextLayout = currentStateNotNull.currentLayout + 1
        if (nextLayout > currentStateNotNull.layoutsIds?.lastIndex ?: 0) {
            nextLayout = 0
        }
        updateLayout(nextLayout)
    }


    /**
     * Wraps backward: index 0 gives -1, which becomes lastIndex, so 2 for three layouts.
     */
    fun previousLayout() {
        var nextLayout = currentStateNotNull.currentLayout - 1
        if (nextLayout < 0) {
            nextLayout = currentStateNotNull.layoutsIds?.lastIndex ?: 0
        }
        updateLayout(nextLayout)
    }

    /**
     * Stores the index before loading, so remoteIdProvider and the loaded rules match the selected
     * layout.
     */
    private fun updateLayout(index: Int) {
        val layoutId = currentStateNotNull.layoutsIds?.get(index)
        currentState?.let {
            putState(it.copy(currentLayout = index))
        }
        if (layoutId != null) {
            loadLayout(layoutId)
        }
    }

    /**
     * The placeholder fields stay empty apart from status, which getRoot fills in.
     */
    private fun createVirtualDevice(redAtomArgs: RedAtomArgs): UIDevice {
        // category "2" is a TV, everything else is treated as a conditioner
        val type: Type<*> = if (redAtomArgs.categoryId == "2") Type.RedAtomTv else Type.RedAtomConditioner
        return UIDevice(
                "", "", type, type.model, "", Date(0L),
                locationId = 0L,
                locationName = "",
                statuses = setOf(DeviceStatus.Online)
        )
    }

    /**
     * Keeps the chosen layout index, because the states built in loadLayouts always carry 0.
     */
    private fun onDeviceLoaded(state: State) {
        putState(state.copy(currentLayout = currentState?.currentLayout ?: 0))
        state.layoutsIds?.firstOrNull()?.let {
            // Info is null only until the first rules arrive; after onLayoutLoaded the device
            // emits again with info set, and this check stops that emission from loading again.
            if (state.item?.device?.info == null) {
                loadLayout(it)
            }
        }
    }

    /**
     * Throws IllegalStateException if the catalogue ids are not in state.
     */
    private fun loadLayout(layoutId: String) {
        val categoryId = checkNotNull(currentState?.redAtomArgs?.categoryId)
        val brandId = checkNotNull(currentState?.redAtomArgs?.brandId)
        val deviceId = checkNotNull(currentState?.redAtomArgs?.deviceId)
        // Cancels an earlier rules request, so a slow reply can't overwrite the newer layout.
        layoutDisposable?.dispose()
        currentState?.let {
            putState(it.copy(isLoading = true))
        }
        layoutDisposable = redAtomSection
                .getRules(categoryId, deviceId, brandId, layoutId)
                .subscribeOnIoObserveOnMain()
                .subscribe(::onLayoutLoaded, ::handleError)
        layoutDisposable?.let { it.addToClearedDisposable() }


    }

    /**
     * Casts assume the catalogue path: the item is DeviceItem.Default and the Commands subtype
     * matches the device type, otherwise a ClassCastException is thrown.
     */
    private fun onLayoutLoaded(commands: Commands) {
        currentState?.let {
            putState(it.copy(isLoading = false))
        }
        val item = currentStateNotNull.item as DeviceItem.Default
        val device = item.device
        val info = when (device.type) {
            is Type.RedAtomTv -> DeviceInfo.TvInfo(commands as Commands.Tv)
            else -> DeviceInfo.ConditionerInfo(commands as Commands.Conditioner)
        }
        // The update comes back through deviceObservable as a new State via loadLayouts and
        // onDeviceLoaded.
        item.defaultDeviceInteractor.updateDevice(device.copy(info = info))
    }

    /**
     * Silently does nothing unless the ids, the selected layout id, the item and its endpointId
     * are all present.
     */
    fun createControl() {
        val categoryId = currentState?.redAtomArgs?.categoryId ?: return
        val brandId = currentState?.redAtomArgs?.brandId ?: return
        val layoutId = currentState?.layoutsIds?.getOrNull(currentState?.currentLayout ?: return) ?: return
        val deviceItem = currentState?.item ?: return
        val endpointId = deviceItem.device?.endpointId ?: return

        // Subscribed before createRemote is called, so the wait for the first paired sensor runs
        // while the remote is being created; after 21 seconds it fails through handleError.
        val pairingDisposable = pairedSensors.execute()
                .firstOrError()
                .timeout(21, TimeUnit.SECONDS)
                .map { it.toSensor() }
                .subscribeOnIoObserveOnMain()
                .subscribe({ sensor ->
                    postEvent(Event.ControlCreated(sensor.id, sensor.endpointId))
                }, { handleError(it) })

        pairingDisposable.addToClearedDisposable()

        currentState?.let {
            putState(it.copy(isLoading = true))
        }

        val disposable = redAtomSection
                .createRemote(brandId, categoryId, layoutId, endpointId)
                .subscribeOnIoObserveOnMain()
                .subscribe(
                        {
                            // Loading stays on after a successful create until the pairing wait
                            // either posts ControlCreated or fails.
                            currentState?.let {
                                putState(it.copy(isLoading = true))
                            }
                        },
                        {
                            // A failed create stops the pairing wait, so that no ControlCreated
                            // event can follow the error.
                            pairingDisposable.dispose()

                            handleError(it)
                        })

        disposable.addToClearedDisposable()
    }

    /**
     * AlreadyPairedException only posts AlreadyPaired; every other error also goes to
     * defaultHandleException. Both paths clear the loading flag.
     */
    private fun handleError(error: Throwable) {
        if (error is AlreadyPairedException) {
            postEvent(Event.AlreadyPaired)
        } else {
            postEvent(Event.SomethingWentWrong)
            defaultHandleException(error)
        }
        currentState?.let {
            putState(it.copy(isLoading = false))
        }
    }

    /**
     * Each device emission replaces the whole State with just the item and args. The item is built
     * through the type's own itemMapper using an unchecked cast, with false as the third argument.
     */
    private fun handelInteractor(deviceInteractor: DeviceInteractor, args: RedAtomArgs) {
        (deviceInteractor.deviceObservable()
                        .map {
                            (it.type.itemMapper as (UIDevice, DeviceInteractor, Boolean) -> DeviceItem)(
                                    it, deviceInteractor, false)
                        }
                        .subscribeOnIoObserveOnMain()
                        .subscribe({ putState(State(item = it, redAtomArgs = args)) }, { defaultHandleException(it) })).addToClearedDisposable()
        (deviceInteractor.eventsObservable()
                        .subscribeOnIoObserveOnMain()
                        .subscribe({ postEvent(Event.DeviceEvent(it)) }, { defaultHandleException(it) })).addToClearedDisposable()
    }
}

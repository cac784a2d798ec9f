/*
 * Looks up the interactor for one device by its unique id, then keeps the screen state in step
 * with that device's stream and forwards its events. The device stream is mapped into a DeviceItem
 * and stored as state, while the event stream is posted as events. Every subscription is added to
 * the cleared disposables, so it ends when the view model is cleared.
 */
package com.quatetro.smarthome.ui.screen.devicedetails

import com.quatetro.smarthome.common.mvvm.DeviceInteractorsProvider
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.core.devices.DeviceInteractor
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import javax.inject.Inject

class DeviceViewModel @Inject constructor(
    private val deviceInteractorsProvider: DeviceInteractorsProvider
) : StatefulViewModel<DeviceViewModel.State, DeviceInteractor.Event>() {

    data class State(
        val item: DeviceItem,
    )

    fun initWithParams(uniqueId: String) {
        /**
         * currentState stays null until the first DeviceItem arrives in handelInteractor, so only
         * calls made after that return early.
         */
        if (currentState != null) {
            return
        }
        deviceInteractorsProvider.getDeviceInteractor(uniqueId).subscribeOnIoObserveOnMain()
            .subscribe(this::handelInteractor, this::defaultHandleException).addToClearedDisposable()
    }

    private fun handelInteractor(interactor: DeviceInteractor) {
        // The cast expects every type's itemMapper to take the device, its interactor and a flag,
        // passed here as false.
        val map = interactor.deviceObservable().map {
            // The device type's mapper builds the list item for this device
            (it.type.itemMapper as (UIDevice, DeviceInteractor, Boolean) -> DeviceItem)(it, interactor, false)
        }

        map.subscribeOnIoObserveOnMain().subscribe({ item: DeviceItem ->
            putState(State(item))
        }, this::defaultHandleException).addToClearedDisposable()

        // Events go out through postEvent and are never stored in State.
        interactor.eventsObservable().subscribeOnIoObserveOnMain().subscribe({ event ->
            postEvent(event)
        }, this::defaultHandleException).addToClearedDisposable()
    }

}

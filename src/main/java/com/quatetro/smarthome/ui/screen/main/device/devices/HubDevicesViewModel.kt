/*
 * Holds display state for one hub device: initDeviceData seeds a State holding only the id, then a
 * background query fills in the name, the online flag and whether the type is RedAtom once
 * non-null data arrives. Failures go to the shared default exception handler.
 */
package com.quatetro.smarthome.ui.screen.main.device.devices

import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.online
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import javax.inject.Inject

class HubDevicesViewModel @Inject constructor(
    private val getDeviceDetailsUseCase: GetUIDeviceDetailsByIdNullableUseCase
) : StatefulViewModel<HubDevicesViewModel.State, HubDevicesViewModel.Event>() {
    data class State(
        val id: String,
        val name: String? = null,
        val redAtom: Boolean = false,
        val online: Boolean = false
    )

    sealed class Event

    fun initDeviceData(deviceId: String?) {
        // A null id throws here, so a caller must supply an id before any state exists.
        deviceId ?: throw IllegalStateException("No id for room")
        // The initial state must be put before the query starts, so handleRoomResult has a
        // currentState to copy.
        putState(
            State(
                id = deviceId
            )
        )
        getDeviceDetail(deviceId)
    }

    /**
     * Results without data are skipped rather than treated as errors, each emission updates the
     * state, and the subscription is disposed when the view model is cleared.
     */
    private fun getDeviceDetail(id: String) {
        (getDeviceDetailsUseCase.execute(id)
                .filter { it.data != null }
                .map { it.data!! }
                .subscribeOnIoObserveOnMain()
                .subscribe(::handleRoomResult, ::handleError)).addToClearedDisposable()
    }

    private fun handleRoomResult(device: UIDevice) {
        // If no state has been put, the result is dropped.
        currentState?.let {
            putState(
                it.copy(
                    name = device.name,
                    redAtom = device.type is UIDevice.Type.RedAtom,
                    online = device.online
                )
            )
        }
    }

    private fun handleError(error: Throwable) {
        defaultHandleException(error)
    }
}

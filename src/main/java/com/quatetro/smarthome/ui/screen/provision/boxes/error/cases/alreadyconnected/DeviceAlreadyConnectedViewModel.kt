/*
 * Disconnects the device from the first button and, on failure, turns the server error into a
 * user-facing event. The error is not swallowed: doOnError only starts the device lookup as a side
 * effect, and the subscriber still receives the original error.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected

import com.quatetro.data.util.getServerError
import com.quatetro.data.util.handleArmedDeviceErrors
import com.quatetro.domain.usecase.device.DisconnectDeviceUseCase
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Completable
import javax.inject.Inject

class DeviceAlreadyConnectedViewModel @Inject constructor(
    private val getUIDeviceUseCase: GetUIDeviceUseCase,
    private val disconnectDeviceUseCase: DisconnectDeviceUseCase
) : ErrorFlowViewModel() {

    override fun firstButtonAction(): Completable {
        // Unlike the error path in the other view model, a missing endpoint id throws right here,
        // before any Completable exists.
        val deviceEndpointId = deviceEndpointId ?: error("Device endpoint id wasn't set")
        return disconnectDeviceUseCase
            .execute(deviceEndpointId)
            .doOnError { handleDisconnectError(it) }
    }

    /**
     * Uses the first emitted device to name what blocks the disconnect. Armed sensor and armed
     * location errors report the device name, and an armed room error reports the room name or an
     * empty string. Anything else posts SomethingWentWrong and applies default handling to the
     * original error. Does nothing when the endpoint id is null.
     */
    private fun handleDisconnectError(t: Throwable) {
        deviceEndpointId?.let { deviceEndpointId ->
            getUIDeviceUseCase.execute(deviceEndpointId)
                .firstOrError()
                .subscribeOnIoObserveOnMain()
                .subscribe({ device ->
                    t.getServerError().handleArmedDeviceErrors(
                        onArmedSensorError = {
                            postEvent(Event.DisconnectArmedDeviceError(device.name))
                        },
                        onArmedRoomError = {
                            postEvent(Event.DisconnectArmedDeviceError(device.roomName ?: ""))
                        },
                        onArmedLocationError = {
                            postEvent(Event.DisconnectArmedDeviceError(device.name))
                        },
                        onUnknownError = {
                            postEvent(Event.SomethingWentWrong)
                            defaultHandleException(t)
                        }
                    )
                }, {
                    // If the device lookup itself fails, the original disconnect error t is
                    // handled here, not the lookup error.
                    postEvent(Event.SomethingWentWrong)
                    defaultHandleException(t)
                }).addToClearedDisposable()
        }
    }
}

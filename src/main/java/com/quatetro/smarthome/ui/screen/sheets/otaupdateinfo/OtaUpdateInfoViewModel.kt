/*
 * Decides which state the OTA update info sheet renders for a device. A non-sensor is put as
 * DeviceView at once. A sensor triggers a lookup of its endpointId on the IO scheduler, and the
 * resolved hub is put as SensorView on the main thread. The subscription is disposed when the view
 * model is cleared.
 */
package com.quatetro.smarthome.ui.screen.sheets.otaupdateinfo

import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import javax.inject.Inject

class OtaUpdateInfoViewModel @Inject constructor(
    private val getUiDevice: GetUIDeviceDetailsByIdNullableUseCase
) : StatefulViewModel<OtaUpdateInfoViewModel.State, OtaUpdateInfoViewModel.Event>() {

    /**
     * Lookup results whose data is null are filtered out, so no SensorView is put for a sensor
     * whose hub is not found.
     */
    fun initWith(device: UIDevice) {
        if (device.type.isSensor) {
            // A sensor's endpoint resolves to the hub it is paired with
            (getUiDevice.execute(device.endpointId)
                .filter { it.data != null }
                .map { it.data!! }
                .subscribeOnIoObserveOnMain()
                .subscribe({ hub ->
                    putState(State.SensorView(device, hub))
                }, {
                    getSimpleTag()
                })).addToClearedDisposable()
        } else {
            putState(State.DeviceView(device))
        }
    }

    /**
     * renderState branches on exactly these two subclasses.
     */
    sealed class State {
        data class SensorView(val sensor: UIDevice, val hub: UIDevice) : State()
        data class DeviceView(val device: UIDevice) : State()
    }

    sealed class Event
}

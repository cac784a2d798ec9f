/*
 * Turns scanned text into device data through the parsing use case and reports the outcome, or a
 * manual-entry request, as events to the screen.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.qr

import com.quatetro.domain.models.provision.DeviceData
import com.quatetro.domain.usecase.provision.ParseDeviceDataUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ScanQrViewModel @Inject constructor(private val parseDeviceData: ParseDeviceDataUseCase) : StatefulViewModel<Unit, ScanQrViewModel.Event>() {

    sealed class Event {
        data class Result(val data: DeviceData) : Event()

        object OpenEnterCodeScreen : Event()
        object DeviceDataParsedFailed : Event()
    }

    /**
     * Null text is passed on to the use case unchanged, and the returned Disposable is also kept
     * by the view model.
     */
    fun parseData(result: String?): Disposable {
        return parseDeviceData.execute(result)
            .subscribeOnIoObserveOnMain()
            .subscribe(this::onDeviceDataParsedSuccess, this::onDeviceDataParsedFailed)
            .addToClearedDisposable()
    }

    fun openEnterCodeManually() {
        postEvent(Event.OpenEnterCodeScreen)
    }

    private fun onDeviceDataParsedSuccess(deviceData: DeviceData) {
        postEvent(Event.Result(deviceData))
    }

    /**
     * The error itself is dropped, so the event carries no cause.
     */
    private fun onDeviceDataParsedFailed(t: Throwable) {
        postEvent(Event.DeviceDataParsedFailed)
    }
}

/*
 * Decides where a scan request leads. With the camera permission already granted it opens the
 * scanner; otherwise it asks the fragment to request the permission. The answer then routes to the
 * scanner or to manual entry. Events reach only callbacks subscribed at emission time, and each
 * subscription is disposed when the view model is cleared.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.selectdevicedatasource

import com.quatetro.domain.contract.permission.PermissionProvider
import com.quatetro.smarthome.common.mvvm.BaseViewModel

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class SelectDeviceDataSourceViewModel @Inject constructor(
    private val permissionProvider: PermissionProvider
) : BaseViewModel() {

    private val eventsSubject = PublishSubject.create<Event>()

    sealed class Event {

        object OpenScanQrCodeScreen : Event()

        object OpenEnterCodeScreen : Event()

        object AskCameraPermission : Event()
    }

    fun subscribeForEvents(callback: (Event) -> Unit) {
        eventsSubject.subscribe { callback.invoke(it) }.addToClearedDisposable()
    }

    fun scanQrCode() {
        if (permissionProvider.isCameraPermissionGranted()) {
            eventsSubject.onNext(Event.OpenScanQrCodeScreen)
        } else {
            eventsSubject.onNext(Event.AskCameraPermission)
        }
    }

    /**
     * A denied permission falls back to manual entry instead of leaving the user stuck.
     */
    fun onCameraPermissionResult(allow: Boolean) {
        if (allow) {
            eventsSubject.onNext(Event.OpenScanQrCodeScreen)
        } else {
            eventsSubject.onNext(Event.OpenEnterCodeScreen)
        }
    }
}

/*
 * Shows and toggles a device's battery-alarm push setting. init seeds state once and subscribes to
 * the device stream, and each device it emits sets enable. switch sends the inverted value and
 * leaves the result to arrive through that same stream. loading blocks repeat toggles until the
 * stream reports a changed value or an error arrives.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.info.humidityInfo
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import javax.inject.Inject

class BatteryNotificationViewModel @Inject constructor(
    private val getUIDeviceUseCase: GetUIDeviceUseCase,
    private val section: DataSource.DeviceSection
) : StatefulViewModel<BatteryNotificationViewModel.State, BatteryNotificationViewModel.Event>() {

    data class State(
        val uniqueId: String,
        val device: UIDevice? = null,
        val enable: Boolean = false,
        val loading: Boolean = false
    )


    sealed class Event {
        object SomethingWentWrong : Event()
    }


    /**
     * Runs only on the first call, so a later call, for example after a screen rebuild, keeps the
     * existing state and subscription.
     */
    fun init(uniqueId: String) {
        if (currentState != null) return
        putState(State(uniqueId))
        loadData(uniqueId)
    }


    private fun loadData(uniqueId: String) {

        getUIDeviceUseCase.execute(uniqueId).subscribeOnIoObserveOnMain()
            .subscribe({ uiDevice: UIDevice ->
                val notify = uiDevice.humidityInfo?.batteryAlarmPush ?: false
                // A missing humidityInfo counts as disabled. loading clears only when the reported
                // value differs from the shown one, for example enable going from false to true,
                // so an unrelated device update does not end a pending toggle.
                currentState?.let {
                    putState(
                        it.copy(
                            device = uiDevice,
                            enable = notify,
                            loading = if (it.enable != notify) false else it.loading
                        )
                    )
                }
            }, { throwable: Throwable ->
                handleError(throwable)
            })
            .addToClearedDisposable()

    }

    /**
     * Does nothing before the device has loaded or while a toggle is pending. Success is ignored
     * here because the new value reaches state through loadData's stream.
     */
    fun switch() {
        currentState?.let {
            it.device?.let { device ->
                if (currentState?.loading == true) return
                currentState?.let { state ->
                    putState(state.copy(loading = true))
                }
                section.updateBatteryPush(
                    device.endpointId,
                    device.sensorId,
                    !(currentState?.enable ?: false)
                ).subscribeOnIoObserveOnMain()
                    .subscribe({}, {
                        handleError(it)
                    })
                    .addToClearedDisposable()
            }
        }
    }


    private fun handleError(throwable: Throwable) {
        currentState?.let {
            putState(it.copy(loading = false))
        }
        defaultHandleException(throwable)
        postEvent(Event.SomethingWentWrong)
    }
}

/*
 * Holds one sensor's notification-sound flag in State and flips it on request. init seeds State
 * once and subscribes to the device stream, which fills sensorId and enable. switch asks the use
 * case for the opposite flag and ignores its success, so new values arrive only through that
 * stream.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel

import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.alarmSoundEnabled
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase
import com.quatetro.smarthome.usecase.device.SwitchSensorNotificationSoundOnUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import javax.inject.Inject

class SensorNotificationViewModel @Inject constructor(
    private val getDeviceDetailsUseCase: GetUIDeviceUseCase,
    private val switchSoundUseCase: SwitchSensorNotificationSoundOnUseCase
) : StatefulViewModel<SensorNotificationViewModel.State, SensorNotificationViewModel.Event>() {

    /**
     * The null check lets only the first call start a subscription.
     */
    fun init(uniqueId: String) {
        if (currentState == null) {
            putState(State(uniqueId = uniqueId))
            loadData(uniqueId)
        }
    }

    private fun loadData(uniqueId: String) {
        getDeviceDetailsUseCase.execute(uniqueId)
            .map { it.id to it.alarmSoundEnabled }
            .distinctUntilChanged()
            .subscribeOnIoObserveOnMain()
            .subscribe({
                // Only a changed id or flag gets past distinctUntilChanged, so loading is cleared
                // only on a real change.
                currentState?.let { state ->
                    putState(state.copy(sensorId = it.first, enable = it.second, loading = false))
                }
            }, ::handleError)
            .addToClearedDisposable()
    }

    fun switch() {
        // While a toggle is pending, further taps are dropped.
        if (currentState?.loading == true) return
        currentState?.let { putState(it.copy(loading = true)) }
        currentStateNotNull.sensorId?.let { sensorId ->
            switchSoundUseCase.execute(sensorId, currentStateNotNull.enable.not())
                .subscribeOnIoObserveOnMain()
                .subscribe({}, ::handleError)
                .addToClearedDisposable()
        }
    }

    /**
     * Both subscriptions route failures here, so loading is cleared and switch works again.
     */
    private fun handleError(error: Throwable) {
        currentState?.let { putState(it.copy(loading = false)) }
        defaultHandleException(error)
        postEvent(Event.SomethingWentWrong)
    }

    sealed class Event {
        object SomethingWentWrong : Event()
    }

    data class State(val uniqueId: String, val sensorId: String? = null, val enable: Boolean = true, val loading: Boolean = false)
}

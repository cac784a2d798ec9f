package com.quatetro.smarthome.core.devices

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.device.powerplug.TimerPreset
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.DeviceStatus
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.updateStatus
import com.quatetro.smarthome.models.device.info.powerPlugWifiInfo
import javax.inject.Inject

class PowerPlugWifiInteractor @Inject constructor(
    private val powerPlugSection: DataSource.PowerPlugSection
) : DeviceInteractor() {

    fun switchPowerPlug() {
        // Captured once so the target state !device.active and the isSuccess check both use the
        // state from before the request, while `it` is the updated device.
        val device = device
        // Only this request sets awaitMaxSeconds (17); the timer requests leave it unset.
        executeWithAwait(
            powerPlugSection.switchWifi(device.endpointId, !device.active),
            Await(
                key = "KEY_SWITCH",
                awaitMaxSeconds = 17L,
                isSuccess = { it.active == !device.active },
                onLoading = { it.updateStatus(true, DeviceStatus.Progress) },
                onCompleted = { it.updateStatus(false, DeviceStatus.Progress) },
                onFailed = { deviceInteractor, error ->
                    deviceInteractor.postEvent(Event.DeviceUnavailable)
                }
            )
        )
    }

    fun updateTimer(timer: TimerPreset) {
        // A missing info or timer counts as not running; any nonzero value, even negative, counts
        // as running.
        val isTimerCountdownStarted = device.powerPlugWifiInfo?.timer
            ?.timeSeconds
            ?.let { it != 0L }
            ?: false

        if (!isTimerCountdownStarted) {
            updateTimerInternal(timer)
        } else {
            executeWithAwait(
                powerPlugSection.disableTimerWifi(deviceId = device.endpointId),
                Await(
                    key = "KEY_SWITCH_TIMER",
                    isSuccess = {
                        it.powerPlugWifiInfo
                            ?.timer
                            ?.timeSeconds == 0L
                    },
                    onLoading = { it.updateStatus(true, DeviceStatus.TimerProgress) },
                    onCompleted = { it.updateStatus(false, DeviceStatus.TimerProgress) },
                    onFailed = { interactor, throwable ->
                        interactor.postEvent(
                            Event.Toast(
                                R.string.powerplug_wifi_countdown_error_can_not_be_stopped
                            )
                        )
                    }
                )
            ) {
                // Passed as the follow-up to the disable request, so a running countdown is
                // stopped before the new preset is sent.
                updateTimerInternal(timer)
            }
        }
    }

    private fun updateTimerInternal(timer: TimerPreset) {
        // Success is the reported preset equal to the requested one; there is no onFailed here, so
        // no toast is shown.
        executeWithAwait(
            powerPlugSection.updateTimerWifi(deviceId = device.endpointId, timer = timer),
            Await(
                key = "KEY_UPDATE_TIMER",
                isSuccess = {
                    it.powerPlugWifiInfo?.timerPreset == timer
                },
                onLoading = { it.updateStatus(true, DeviceStatus.TimerProgress) },
                onCompleted = { it.updateStatus(false, DeviceStatus.TimerProgress) },
            )
        )
    }

    fun switchTimer() {
        // Unlike updateTimer, only a positive remaining time counts as running, so zero or
        // negative starts the timer instead.
        val isTimerCountdownStarted = device.powerPlugWifiInfo?.timer
            ?.timeSeconds
            ?.let { it > 0 }
            ?: false

        if (isTimerCountdownStarted) {
            executeWithAwait(
                powerPlugSection.disableTimerWifi(deviceId = device.endpointId),
                Await(
                    key = "KEY_SWITCH_TIMER",
                    isSuccess = {
                        it.powerPlugWifiInfo
                            ?.timer
                            ?.timeSeconds == 0L
                    },
                    onLoading = { it.updateStatus(true, DeviceStatus.TimerProgress) },
                    onCompleted = { it.updateStatus(false, DeviceStatus.TimerProgress) },
                    onFailed = { interactor, error ->
                        interactor.postEvent(
                            Event.Toast(
                                R.string.powerplug_wifi_countdown_error_can_not_be_stopped
                            )
                        )
                    }
                )
            )
        } else {
            // When no preset is known, nothing is sent and no event is posted.
            val timerPresetSeconds = device.powerPlugWifiInfo?.timerPreset

            if (timerPresetSeconds != null) {
                // Success is any reported time other than 0, so a missing timer or info also
                // passes.
                executeWithAwait(
                    powerPlugSection.enabledTimerWifi(
                        deviceId = device.endpointId,
                        status = timerPresetSeconds
                    ),
                    Await(
                        key = "KEY_SWITCH_TIMER",
                        isSuccess = {
                            it.powerPlugWifiInfo?.timer?.timeSeconds != 0L
                        },
                        onLoading = { it.updateStatus(true, DeviceStatus.TimerProgress) },
                        onCompleted = { it.updateStatus(false, DeviceStatus.TimerProgress) },
                        onFailed = { interactor, error ->
                            interactor.postEvent(
                                Event.Toast(
                                    R.string.powerplug_wifi_countdown_error_can_not_be_started
                                )
                            )
                        }
                    )
                )
            }
        }
    }
}

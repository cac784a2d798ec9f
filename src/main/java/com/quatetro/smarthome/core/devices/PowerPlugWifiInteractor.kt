/*
 * Drives a Wi-Fi power plug's power and countdown timer through the power plug section's Wifi
 * requests, identified by endpoint id alone. Each action hands its request to executeWithAwait
 * with an Await using string keys and the Progress or TimerProgress flag. Failures post a toast or
 * DeviceUnavailable through the interactor passed to onFail. Replacing a running countdown
 * disables it first and sends the new preset only from onSuccess.
 */
package com.quatetro.smarthome.core.devices

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.device.powerplug.TimerPreset
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.DeviceStatus
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.updateStatus
import com.quatetro.smarthome.models.device.info.powerPlugWifiInfo
import io.reactivex.functions.Predicate
import javax.inject.Inject

private const val KEY_SWITCH = "KEY_SWITCH"
private const val KEY_SWITCH_TIMER = "KEY_SWITCH_TIMER"
private const val KEY_UPDATE_TIMER = "KEY_UPDATE_TIMER"

class PowerPlugWifiInteractor @Inject constructor(
    private val powerPlugSection: DataSource.PowerPlugSection
) : DeviceInteractor() {

    fun switchPowerPlug() {
        // Captured once so the target state !device.active and the until check both use the
        // state from before the request, while `it` is the updated device.
        val device = device
        // Only this request sets timeInSeconds (17); the timer requests leave it unset.
        powerPlugSection.switchWifi(device.endpointId, !device.active).executeWithAwait(
            Await(
                key = "KEY_SWITCH",
                timeInSeconds = 17L,
                until = Predicate { it.active == !device.active },
                progressState = { it.updateStatus(true, DeviceStatus.Progress) },
                restoreState = { it.updateStatus(false, DeviceStatus.Progress) }
            ),
            onFail = { deviceInteractor, error ->
                deviceInteractor.postEvent(Event.DeviceUnavailable)
            }
        )
    }

    /**
     * A null info, timer or seconds value counts as not started. Any non-zero value, negative
     * included, counts as running and is stopped first.
     */
    fun updateTimer(timer: TimerPreset) {
        val isTimerCountdownStarted = device.powerPlugWifiInfo?.timer
            ?.timeSeconds
            ?.let { it != 0L }
            ?: false

        if (!isTimerCountdownStarted) {
            updateTimerInternal(timer)
        } else {
            // A failure while stopping posts the can-not-be-stopped toast; the new preset is sent
            // only from onSuccess.
            powerPlugSection.disableTimerWifi(endpointId = device.endpointId).executeWithAwait(
                Await(
                    key = "KEY_SWITCH_TIMER",
                    until = Predicate {
                        // Only a reported 0 ends the wait; a missing info or timer never does.
                        it.powerPlugWifiInfo
                            ?.timer
                            ?.timeSeconds == 0L
                    },
                    progressState = { it.updateStatus(true, DeviceStatus.TimerProgress) },
                    restoreState = { it.updateStatus(false, DeviceStatus.TimerProgress) }
                ),
                onFail = { interactor, throwable ->
                    interactor.postEvent(
                        Event.Toast(
                            R.string.powerplug_wifi_countdown_error_can_not_be_stopped
                        )
                    )
                },
                onSuccess = {
                    updateTimerInternal(timer)
                }
            )
        }
    }

    private fun updateTimerInternal(timer: TimerPreset) {
        // Success is the reported preset equal to the requested one; no failure
        // handler posts a toast here.
        powerPlugSection.updateTimerWifi(endpointId = device.endpointId, timer = timer).executeWithAwait(
            Await(
                key = "KEY_UPDATE_TIMER",
                until = Predicate {
                    it.powerPlugWifiInfo?.timerPreset == timer
                },
                progressState = { it.updateStatus(true, DeviceStatus.TimerProgress) },
                restoreState = { it.updateStatus(false, DeviceStatus.TimerProgress) },
            ),
            onFail = { _, _ -> }
        )
    }

    /**
     * Uses > 0 where updateTimer uses != 0, so a negative seconds value counts as running there
     * but not here. Here it leads to starting the preset instead.
     */
    fun switchTimer() {
        val isTimerCountdownStarted = device.powerPlugWifiInfo?.timer
            ?.timeSeconds
            ?.let { it > 0 }
            ?: false

        if (isTimerCountdownStarted) {
            // Waits for the seconds to read exactly 0; a null info or timer never matches.
            powerPlugSection.disableTimerWifi(endpointId = device.endpointId).executeWithAwait(
                Await(
                    key = "KEY_SWITCH_TIMER",
                    until = Predicate {
                        it.powerPlugWifiInfo
                            ?.timer
                            ?.timeSeconds == 0L
                    },
                    progressState = { it.updateStatus(true, DeviceStatus.TimerProgress) },
                    restoreState = { it.updateStatus(false, DeviceStatus.TimerProgress) }
                ),
                onFail = { interactor, error ->
                    interactor.postEvent(
                        Event.Toast(
                            R.string.powerplug_wifi_countdown_error_can_not_be_stopped
                        )
                    )
                }
            )
        } else {
            // Holds the stored preset, which is sent whole to enabledTimerWifi. With none stored,
            // nothing is sent and no event is posted.
            val timerPresetSeconds = device.powerPlugWifiInfo?.timerPreset

            if (timerPresetSeconds != null) {
                powerPlugSection.enabledTimerWifi(
                    endpointId = device.endpointId,
                    timer = timerPresetSeconds
                ).executeWithAwait(
                    Await(
                        key = "KEY_SWITCH_TIMER",
                        until = Predicate {
                            // Any seconds value other than 0 ends the wait, including null when
                            // info or timer is missing, since null != 0L is true.
                            it.powerPlugWifiInfo?.timer?.timeSeconds != 0L
                        },
                        progressState = { it.updateStatus(true, DeviceStatus.TimerProgress) },
                        restoreState = { it.updateStatus(false, DeviceStatus.TimerProgress) }
                    ),
                    onFail = { interactor, error ->
                        interactor.postEvent(
                            Event.Toast(
                                R.string.powerplug_wifi_countdown_error_can_not_be_started
                            )
                        )
                    }
                )
            }
        }
    }
}

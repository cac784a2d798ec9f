/*
 * Drives a heater's power, countdown timer, climate control and target temperature through the
 * heater data section. Each action sends one request and hands it to executeWithAwait with an
 * Await. The Await names a key, an until predicate checked against updated devices, and
 * progressState and restoreState functions that set and clear a loading flag. Device state is read
 * from the inherited device property when each method is called. Replacing a running countdown is
 * two chained steps: disable it, then send the update once the device reports zero seconds.
 */
package com.quatetro.smarthome.core.devices

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.device.powerplug.TimerPreset
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.DeviceStatus
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.info.heaterAvailable
import com.quatetro.smarthome.models.device.info.heaterInfo
import com.quatetro.smarthome.models.device.info.measurement
import com.quatetro.smarthome.models.device.updateStatus

import io.reactivex.functions.Predicate

import javax.inject.Inject

private const val KEY_SWITCH = "KEY_SWITCH"
private const val KEY_SWITCH_CLIMATE = "KEY_SWITCH_CLIMATE"
private const val KEY_SWITCH_TIMER = "KEY_SWITCH_TIMER"
private const val KEY_UPDATE_TEMP = "KEY_UPDATE_TEMP"
private const val KEY_UPDATE_TIMER = "KEY_UPDATE_TIMER"

class HeaterInteractor @Inject constructor(private val section: DataSource.HeaterSection) : DeviceInteractor() {

    /**
     * The device is captured once so the requested state and the until check both use the state
     * from before the request. For example, if active is true, false is sent and the wait ends
     * when an update reports active false. Any failure posts DeviceUnavailable.
     */
    fun switchPower() {
        val currDevice = device
        section.switch(currDevice.endpointId, !currDevice.active).executeWithAwait(
            await = Await(
                key = "KEY_SWITCH",
                until = Predicate<UIDevice> { it.active == !currDevice.active },
                progressState = { it.updateStatus(true, DeviceStatus.Progress) },
                restoreState = { it.updateStatus(false, DeviceStatus.Progress) }),
            onFail = { _, _ ->
                    postEvent(Event.DeviceUnavailable)
                }
        )
    }

    /**
     * Missing heater info or timer counts as 0 seconds, meaning no countdown is running, so the
     * preset is sent straight away. Otherwise the countdown is disabled first and the preset is
     * sent only from onSuccess.
     */
    fun updateTimer(timer: TimerPreset) {
        val heaterInfo = device.heaterInfo
        val currTimeSeconds = heaterInfo?.timer?.timeSeconds ?: 0L
        if (currTimeSeconds == 0L) {
            updateTimerInternal(timer)
        } else {
            // A running countdown is stopped first, the new preset is applied afterwards
            section.disableTimer(device.endpointId).executeWithAwait(
                await = Await(
                    key = "KEY_SWITCH_TIMER",
                    until = Predicate<UIDevice> { info ->
                        info.heaterInfo?.let { it.timer?.timeSeconds == 0L } ?: false
                    },
                    progressState = { it.updateStatus(true, DeviceStatus.TimerProgress) },
                    restoreState = { it.updateStatus(false, DeviceStatus.TimerProgress) }),
                onFail = { _, _ ->
                        postEvent(Event.Toast(R.string.heater_countdown_error_can_not_be_stoped))
                    },
                onSuccess = { updateTimerInternal(timer) })
        }
    }

    /**
     * Waits until the device reports exactly the requested preset; the empty onFail posts no event
     * on failure.
     */
    private fun updateTimerInternal(timer: TimerPreset) {
        section.updateTimer(device.endpointId, timer).executeWithAwait(
            await = Await(
                key = "KEY_UPDATE_TIMER",
                until = Predicate<UIDevice> { it.heaterInfo?.timerPreset == timer },
                progressState = { it.updateStatus(true, DeviceStatus.TimerProgress) },
                restoreState = { it.updateStatus(false, DeviceStatus.TimerProgress) }
            ),
            onFail = { _, _ -> }
        )
    }

    /**
     * Toggles the countdown. Above zero seconds it disables the timer and waits for 0; at zero, or
     * with no timer info, it starts the stored preset and waits for any non-zero value.
     */
    fun switchTimer() {
        val currTimeSeconds = device.heaterInfo?.timer?.timeSeconds ?: 0L
        if (currTimeSeconds > 0) {
            section.disableTimer(device.endpointId).executeWithAwait(
                await = Await(
                    key = "KEY_SWITCH_TIMER",
                    until = Predicate<UIDevice> { info ->
                        info.heaterInfo?.let { it.timer?.timeSeconds == 0L } ?: false
                    },
                    progressState = { it.updateStatus(true, DeviceStatus.TimerProgress) },
                    restoreState = { it.updateStatus(false, DeviceStatus.TimerProgress) }),
                onFail = { _, _ ->
                        postEvent(Event.Toast(R.string.heater_countdown_error_can_not_be_stoped))
                    })
        } else {
            // Without a stored preset nothing is sent. This until check counts missing heater info
            // as started (?: true), while the disable checks count it as not stopped (?: false).
            device.heaterInfo?.timerPreset?.let { timerPreset ->
                section.enabledTimer(device.endpointId, timerPreset).executeWithAwait(
                    await = Await(
                        key = "KEY_SWITCH_TIMER",
                        until = Predicate<UIDevice> { info ->
                            info.heaterInfo?.let { it.timer?.timeSeconds != 0L } ?: true
                        },
                        progressState = { it.updateStatus(true, DeviceStatus.TimerProgress) },
                        restoreState = { it.updateStatus(false, DeviceStatus.TimerProgress) }),
                    onFail = { _, _ ->
                            postEvent(Event.Toast(R.string.heater_countdown_error_can_not_be_started))
                        })
            }
        }
    }

    /**
     * Does nothing without heater info or when heaterAvailable is false. The target is the inverse
     * of climateOn as read here: for example, climate on sends off, and the wait ends when
     * climateOn reads false.
     */
    fun switchClimate() {
        val currDevice = device
        val heaterInfo = currDevice.heaterInfo ?: return
        if (!currDevice.heaterAvailable) return
        // This sets climateLoading on the heater info directly instead of using updateStatus, so
        // the power and timer statuses stay as they are.
        section.switchClimateControl(currDevice.endpointId, !heaterInfo.climateOn).executeWithAwait(
            await = Await(
                key = "KEY_SWITCH_CLIMATE",
                until = Predicate<UIDevice> { it.heaterInfo?.let { info -> info.climateOn == !heaterInfo.climateOn } ?: false },
                progressState = { it.copy(info = it.heaterInfo?.copy(climateLoading = true)) },
                restoreState = { it.copy(info = it.heaterInfo?.copy(climateLoading = false)) })
        )
    }

    /**
     * Steps one degree up from the current climateTemp, for example 21 sends 22. No range is
     * checked here, and without heater info nothing is sent.
     */
    fun temperaturePlus() {
        device.heaterInfo?.let { setTemp(it.climateTemp + 1) }
    }

    /**
     * Steps one degree down, for example 21 sends 20; no range is checked here either.
     */
    fun temperatureMinus() {
        device.heaterInfo?.let { setTemp(it.climateTemp - 1) }
    }

    /**
     * Shows the requested value at once: progressState writes temp into climateTemp with
     * tempLoading set, and the wait ends when the device reports exactly that value. restoreState
     * uses currHeaterInfo, captured before the request, so 21 shown as 22 falls back to 21. The
     * Await carries a 1000 ms throttle under KEY_UPDATE_TEMP.
     */
    fun setTemp(temp: Int) {
        val currDevice = device
        val currHeaterInfo = currDevice.heaterInfo ?: return
        section.setTemperature(currDevice.endpointId, temp, currDevice.measurement).executeWithAwait(
            await = Await(
                key = "KEY_UPDATE_TEMP",
                throttleInMillis = 1000,
                until = Predicate<UIDevice> { it.heaterInfo?.let { info -> info.climateTemp == temp } ?: false },
                progressState = {
                    it.copy(info = it.heaterInfo?.copy(climateTemp = temp, tempLoading = true))
                },
                restoreState = {
                    // Restore the temperature shown before the request
                    it.copy(info = it.heaterInfo?.copy(
                        climateTemp = currHeaterInfo.climateTemp,
                        tempLoading = false))
                })
        )
    }
}

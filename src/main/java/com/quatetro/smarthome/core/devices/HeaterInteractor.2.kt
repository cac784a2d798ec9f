package com.quatetro.smarthome.core.devices

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.device.powerplug.TimerPreset
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.DeviceStatus
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.getActive
import com.quatetro.smarthome.models.device.updateStatus
import com.quatetro.smarthome.models.device.info.getHeaterAvailable
import com.quatetro.smarthome.models.device.info.getHeaterInfo
import com.quatetro.smarthome.models.device.info.getMeasurement

import io.reactivex.functions.Predicate

import javax.inject.Inject

class HeaterInteractor @Inject constructor(private val section: DataSource.HeaterSection) : DeviceInteractor() {

    fun switchPower() {
        // The target state is the opposite of this snapshot, so confirmation checks the reported
        // state against the snapshot, not the current device.
        val currDevice = getDevice()
        executeWithAwait(
            completable = section.switch(currDevice.endpointId, !getActive(currDevice)),
            await = Await(
                key = "KEY_SWITCH",
                accept = Predicate<UIDevice> { getActive(it) == !getActive(currDevice) },
                onBeforeExecute = { updateStatus(true, DeviceStatus.Progress) },
                onReject = { updateStatus(false, DeviceStatus.Progress) },
                onFailure = {
                    postEvent(Event.DeviceUnavailable)
                })
        )
    }

    fun updateTimer(timer: TimerPreset) {
        val heaterInfo = getHeaterInfo(getDevice())
        // A missing timer counts as 0, so the preset is applied directly.
        val currTimeSeconds = heaterInfo?.timer?.timeSeconds ?: 0L
        if (currTimeSeconds == 0L) {
            // A nonzero countdown is stopped first, with the same await key as switchTimer, and
            // the preset is sent only after the stop is confirmed.
            updateTimerInternal(timer)
        } else {
            // A running countdown is stopped first, the new preset is applied afterwards
            executeWithAwait(
                completable = section.disableTimer(getDevice().endpointId),
                await = Await(
                    key = "KEY_SWITCH_TIMER",
                    accept = Predicate<UIDevice> { info ->
                        getHeaterInfo(info)?.let { it.timer?.timeSeconds == 0L } ?: false
                    },
                    onBeforeExecute = { updateStatus(true, DeviceStatus.TimerProgress) },
                    onReject = { updateStatus(false, DeviceStatus.TimerProgress) },
                    onFailure = {
                        postEvent(Event.Toast(R.string.heater_countdown_error_can_not_be_stoped))
                    }),
                onSuccess = { updateTimerInternal(timer) })
        }
    }

    /**
     * Confirmed when the reported preset equals timer. No failure event is posted here.
     */
    private fun updateTimerInternal(timer: TimerPreset) {
        executeWithAwait(
            completable = section.updateTimer(getDevice().endpointId, timer),
            await = Await(
                key = "KEY_UPDATE_TIMER",
                accept = Predicate<UIDevice> { getHeaterInfo(it)?.timerPreset == timer },
                onBeforeExecute = { updateStatus(true, DeviceStatus.TimerProgress) },
                onReject = { updateStatus(false, DeviceStatus.TimerProgress) }
            )
        )
    }

    fun switchTimer() {
        val currTimeSeconds = getHeaterInfo(getDevice())?.timer?.timeSeconds ?: 0L
        // A running countdown (seconds > 0) is stopped; otherwise the stored preset is started.
        if (currTimeSeconds > 0) {
            executeWithAwait(
                completable = section.disableTimer(getDevice().endpointId),
                await = Await(
                    key = "KEY_SWITCH_TIMER",
                    accept = Predicate<UIDevice> { info ->
                        getHeaterInfo(info)?.let { it.timer?.timeSeconds == 0L } ?: false
                    },
                    onBeforeExecute = { updateStatus(true, DeviceStatus.TimerProgress) },
                    onReject = { updateStatus(false, DeviceStatus.TimerProgress) },
                    onFailure = {
                        postEvent(Event.Toast(R.string.heater_countdown_error_can_not_be_stoped))
                    }))
        } else {
            // A start request is sent only when a preset is stored; without one, this call does
            // nothing. Unlike the stop paths, the check below also treats a device that reports no
            // heater info as started.
            getHeaterInfo(getDevice())?.timerPreset?.let { timerPreset ->
                executeWithAwait(
                    completable = section.enabledTimer(getDevice().endpointId, timerPreset),
                    await = Await(
                        key = "KEY_SWITCH_TIMER",
                        accept = Predicate<UIDevice> { info ->
                            getHeaterInfo(info)?.let { it.timer?.timeSeconds != 0L } ?: true
                        },
                        onBeforeExecute = { updateStatus(true, DeviceStatus.TimerProgress) },
                        onReject = { updateStatus(false, DeviceStatus.TimerProgress) },
                        onFailure = {
                            postEvent(Event.Toast(R.string.heater_countdown_error_can_not_be_started))
                        }))
            }
        }
    }

    fun switchClimate() {
        val currDevice = getDevice()
        // Returns without any event when heater info is missing or the heater is unavailable.
        val heaterInfo = getHeaterInfo(currDevice) ?: return
        if (!getHeaterAvailable(currDevice)) return
        // This sets climateProgress on the heater info directly instead of using updateStatus, so
        // the power and timer statuses stay as they are.
        executeWithAwait(
            completable = section.switchClimateControl(currDevice.endpointId, !heaterInfo.climateOn),
            await = Await(
                key = "KEY_SWITCH_CLIMATE",
                accept = Predicate<UIDevice> { getHeaterInfo(it)?.let { info -> info.climateOn == !heaterInfo.climateOn } ?: false },
                onBeforeExecute = { copy(info = getHeaterInfo(this)?.copy(climateProgress = true)) },
                onReject = { copy(info = getHeaterInfo(this)?.copy(climateProgress = false)) })
        )
    }

    /**
     * There is no range check here or in setTemp; for example, a climateTemp of 21 sends 22.
     */
    fun temperaturePlus() {
        getHeaterInfo(getDevice())?.let { setTemp(it.climateTemp + 1) }
    }

    fun temperatureMinus() {
        getHeaterInfo(getDevice())?.let { setTemp(it.climateTemp - 1) }
    }

    /**
     * The new value is shown at once, and the value read before the request is restored on
     * rejection. It is confirmed only when the device reports exactly temp.
     */
    fun setTemp(temp: Int) {
        val currDevice = getDevice()
        val currHeaterInfo = getHeaterInfo(currDevice) ?: return
        executeWithAwait(
            completable = section.setTemperature(currDevice.endpointId, temp, getMeasurement(currDevice)),
            await = Await(
                key = "KEY_UPDATE_TEMP",
                stableDuration = 1000,
                accept = Predicate<UIDevice> { getHeaterInfo(it)?.let { info -> info.climateTemp == temp } ?: false },
                onBeforeExecute = {
                    copy(info = getHeaterInfo(this)?.copy(climateTemp = temp, temperatureProgress = true))
                },
                onReject = {
                    // Restore the temperature shown before the request
                    copy(info = getHeaterInfo(this)?.copy(
                        climateTemp = currHeaterInfo.climateTemp,
                        temperatureProgress = false))
                })
        )
    }
}

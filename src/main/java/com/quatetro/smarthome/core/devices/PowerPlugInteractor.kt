/*
 * Drives a power plug's power, alarm removal and countdown timer. Switching and alarm removal go
 * through use cases, and timer requests go through the power plug section. Each action hands its
 * request to executeWithAwait with an Await keyed from the private GateKeys companion, and
 * onTimeout inside that Await posts the failure event. Replacing a running timer is chained:
 * disable it, wait for zero seconds, then send the new preset from onSuccess.
 */
package com.quatetro.smarthome.core.devices

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.device.powerplug.TimerPreset
import com.quatetro.domain.usecase.powerplug.PowerPlugRemoveAlarmsUseCase
import com.quatetro.domain.usecase.powerplug.PowerPlugSwitchUseCase
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.DeviceStatus
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.info.alarm
import com.quatetro.smarthome.models.device.info.powerPlugInfo
import com.quatetro.smarthome.models.device.updateStatus

import io.reactivex.functions.Predicate

import javax.inject.Inject

private const val KEY_REMOVE_ALARM = "KEY_REMOVE_ALARM"
private const val KEY_SWITCH = "KEY_SWITCH"
private const val KEY_SWITCH_TIMER = "KEY_SWITCH_TIMER"
private const val KEY_UPDATE_TIMER = "KEY_UPDATE_TIMER"

class PowerPlugInteractor @Inject constructor(
    private val powerPlugSwitchUseCase: PowerPlugSwitchUseCase,
    private val powerPlugRemoveAlarmsUseCase: PowerPlugRemoveAlarmsUseCase,
    private val powerPlugSection: DataSource.PowerPlugSection
) : DeviceInteractor() {

    /**
     * originalActive is read before the request, so any value other than it ends the wait. For
     * example, false sends on = true, and true in an update counts as success. The second
     * positional Await argument is 17L, and a timeout posts DeviceUnavailable.
     */
    fun switchPowerPlug() {
        val originalActive = device.active

        powerPlugSwitchUseCase.execute(
            endpointId = device.endpointId,
            deviceId = device.id,
            on = !originalActive
        ).executeWithAwait(
            await = Await(
                PowerPlugSwitchKey,
                17L,
                until = Predicate { it.active != originalActive },
                progressState = { it.updateStatus(true, DeviceStatus.Progress) },
                restoreState = { it.updateStatus(false, DeviceStatus.Progress) },
                onTimeout = { _, _ -> postEvent(DeviceInteractor.Event.DeviceUnavailable) }
            )
        )
    }

    /**
     * Waits until alarm reads false, setting and clearing the Progress flag; a timeout posts
     * DeviceUnavailable.
     */
    fun removeAlarm() {
        powerPlugRemoveAlarmsUseCase.execute(
            endpointId = device.endpointId,
            deviceId = device.id
        ).executeWithAwait(
            await = Await(
                key = PowerPlugRemoveAlarmsKey,
                until = Predicate { !it.alarm },
                progressState = { it.updateStatus(true, DeviceStatus.Progress) },
                restoreState = { it.updateStatus(false, DeviceStatus.Progress) },
                onTimeout = { _, _ -> postEvent(DeviceInteractor.Event.DeviceUnavailable) }
            )
        )
    }

    fun updateTimer(timer: TimerPreset) {
        // A missing info or timer counts as 0 seconds, so the preset is sent at once. Any other
        // value, including a negative one, stops the timer first.
        val currentTimerTimeSeconds = device.powerPlugInfo?.timer?.timeSeconds ?: 0L
        if (currentTimerTimeSeconds == 0L) {
            updateTimerInternal(timer = timer)
        } else {
            // A running timer is stopped first; the new preset is applied once it has stopped
            powerPlugSection.disableTimer(
                endpointId = device.endpointId,
                powerplugId = device.id
            ).executeWithAwait(
                await = Await(
                    key = PowerPlugSwitchTimerKey,
                    until = Predicate { device: UIDevice -> device.powerPlugInfo?.timer?.timeSeconds == 0L },
                    progressState = { it.updateStatus(true, DeviceStatus.TimerProgress) },
                    restoreState = { it.updateStatus(false, DeviceStatus.TimerProgress) },
                    onTimeout = { _, _ -> postEvent(DeviceInteractor.Event.Toast(R.string.powerplug_timer_timeout_stop)) },
                ),
                onSuccess = { updateTimerInternal(timer = timer) }
            )
        }
    }

    /**
     * Waits for the reported preset to equal the requested one; the empty onFail posts nothing.
     */
    private fun updateTimerInternal(timer: TimerPreset) {
        powerPlugSection.updateTimer(
            endpointId = device.endpointId,
            powerplugId = device.id,
            timer = timer
        ).executeWithAwait(
            await = Await(
                key = PowerPlugUpdateTimerKey,
                until = Predicate { device: UIDevice -> device.powerPlugInfo?.timerPreset == timer },
                progressState = { it.updateStatus(true, DeviceStatus.TimerProgress) },
                restoreState = { it.updateStatus(false, DeviceStatus.TimerProgress) },
            ),
            onFail = { _, _ -> }
        )
    }

    fun switchTimer() {
        // Above zero seconds the timer is stopped: failures post SomethingWentWrong and timeouts
        // post the stop toast. At zero, or with no info, the stored preset is started.
        if ((device.powerPlugInfo?.timer?.timeSeconds ?: 0L) > 0L) {
            powerPlugSection.disableTimer(
                endpointId = device.endpointId,
                powerplugId = device.id
            ).executeWithAwait(
                await = Await(
                    key = PowerPlugSwitchTimerKey,
                    until = Predicate { device: UIDevice -> device.powerPlugInfo?.timer?.timeSeconds == 0L },
                    progressState = { it.updateStatus(true, DeviceStatus.TimerProgress) },
                    restoreState = { it.updateStatus(false, DeviceStatus.TimerProgress) },
                    onTimeout = { _, _ -> postEvent(DeviceInteractor.Event.Toast(R.string.powerplug_timer_timeout_stop)) },
                ),
                onFail = { _, _ -> postEvent(DeviceInteractor.Event.SomethingWentWrong) }
            )
        } else {
            // Without a stored preset nothing is sent. The wait ends on any seconds value other
            // than 0, and a null info or timer counts too, since null != 0L is true.
            device.powerPlugInfo?.timerPreset?.let { timerPreset ->
                powerPlugSection.enabledTimer(
                    endpointId = device.endpointId,
                    powerplugId = device.id,
                    timer = timerPreset
                ).executeWithAwait(
                    await = Await(
                        key = PowerPlugSwitchTimerKey,
                        until = Predicate { device: UIDevice -> device.powerPlugInfo?.timer?.timeSeconds != 0L },
                        progressState = { it.updateStatus(true, DeviceStatus.TimerProgress) },
                        restoreState = { it.updateStatus(false, DeviceStatus.TimerProgress) },
                        onTimeout = { _, _ -> postEvent(DeviceInteractor.Event.Toast(R.string.powerplug_timer_timeout_start)) },
                    )
                )
            }
        }
    }

    /**
     * Holds the Await keys. Both timer toggles and the stop-before-update step share
     * PowerPlugSwitchTimerKey, while the preset update uses its own key.
     */
    private companion object GateKeys {
        const val PowerPlugRemoveAlarmsKey = "KEY_REMOVE_ALARM"
        const val PowerPlugSwitchKey = "KEY_SWITCH"
        const val PowerPlugSwitchTimerKey = "KEY_SWITCH_TIMER"
        const val PowerPlugUpdateTimerKey = "KEY_UPDATE_TIMER"
    }
}

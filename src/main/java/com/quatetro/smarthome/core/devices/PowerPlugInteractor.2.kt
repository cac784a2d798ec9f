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

import javax.inject.Inject

/**
 * Each action sends a command, then waits until the device state shows its effect. Progress or
 * TimerProgress is shown while it waits.
 */
class PowerPlugInteractor @Inject constructor(
    private val powerPlugSwitchUseCase: PowerPlugSwitchUseCase,
    private val powerPlugRemoveAlarmsUseCase: PowerPlugRemoveAlarmsUseCase,
    private val powerPlugSection: DataSource.PowerPlugSection
) : DeviceInteractor() {

    fun switchPowerPlug() {
        // Captured before the request so the await can tell when the reported state has moved away
        // from it. The command asks for the opposite of this value.
        val originalActive = device.active

        executeWithAwait(
            source = powerPlugSwitchUseCase.execute(
                endpointId = device.endpointId,
                moduleMac = device.id,
                switchOn = !originalActive
            ),
            await = Await(
                PowerPlugSwitchKey,
                17L,
                stateCondition = { it.active != originalActive },
                onStart = { updateStatus(true, DeviceStatus.Progress) },
                onStop = { updateStatus(false, DeviceStatus.Progress) },
                onTimeout = { postEvent(DeviceInteractor.Event.DeviceUnavailable) }
            )
        )
    }

    /**
     * Succeeds once the device no longer reports an alarm.
     */
    fun removeAlarm() {
        executeWithAwait(
            source = powerPlugRemoveAlarmsUseCase.execute(
                endpointId = device.endpointId,
                moduleMac = device.id
            ),
            await = Await(
                key = PowerPlugRemoveAlarmsKey,
                stateCondition = { !it.alarm },
                onStart = { updateStatus(true, DeviceStatus.Progress) },
                onStop = { updateStatus(false, DeviceStatus.Progress) },
                onTimeout = { postEvent(DeviceInteractor.Event.DeviceUnavailable) }
            )
        )
    }

    fun updateTimer(timer: TimerPreset) {
        val currentTimerTimeSeconds = device.powerPlugInfo?.timer?.timeSeconds ?: 0L
        // A missing info or timer counts as zero, meaning no timer is running, so the preset is
        // sent straight away.
        if (currentTimerTimeSeconds == 0L) {
            updateTimerInternal(timer = timer)
        } else {
            // A running timer is stopped first; the new preset is applied once it has stopped
            executeWithAwait(
                source = powerPlugSection.disableTimer(
                    endpointId = device.endpointId,
                    moduleMac = device.id
                ),
                await = Await(
                    key = PowerPlugSwitchTimerKey,
                    stateCondition = { device: UIDevice -> device.powerPlugInfo?.timer?.timeSeconds == 0L },
                    onStart = { updateStatus(true, DeviceStatus.TimerProgress) },
                    onStop = { updateStatus(false, DeviceStatus.TimerProgress) },
                    onTimeout = { postEvent(DeviceInteractor.Event.Toast(message = R.string.powerplug_timer_timeout_stop)) },
                ),
                onSuccess = { updateTimerInternal(timer = timer) }
            )
        }
    }

    /**
     * No onTimeout is given here, so a timeout posts no event from this call. Success means the
     * reported preset equals the one sent.
     */
    private fun updateTimerInternal(timer: TimerPreset) {
        executeWithAwait(
            source = powerPlugSection.updateTimer(
                endpointId = device.endpointId,
                moduleMac = device.id,
                timerPreset = timer
            ),
            await = Await(
                key = PowerPlugUpdateTimerKey,
                stateCondition = { device: UIDevice -> device.powerPlugInfo?.timerPreset == timer },
                onStart = { updateStatus(true, DeviceStatus.TimerProgress) },
                onStop = { updateStatus(false, DeviceStatus.TimerProgress) },
            )
        )
    }

    fun switchTimer() {
        // A missing timer counts as not running, so this goes to the enable branch.
        if ((device.powerPlugInfo?.timer?.timeSeconds ?: 0L) > 0L) {
            // Only this disable path posts SomethingWentWrong on error. The same disable step in
            // updateTimer passes no onError.
            executeWithAwait(
                source = powerPlugSection.disableTimer(
                    endpointId = device.endpointId,
                    moduleMac = device.id
                ),
                await = Await(
                    key = PowerPlugSwitchTimerKey,
                    stateCondition = { device: UIDevice -> device.powerPlugInfo?.timer?.timeSeconds == 0L },
                    onStart = { updateStatus(true, DeviceStatus.TimerProgress) },
                    onStop = { updateStatus(false, DeviceStatus.TimerProgress) },
                    onTimeout = { postEvent(DeviceInteractor.Event.Toast(message = R.string.powerplug_timer_timeout_stop)) },
                ),
                onError = { postEvent(DeviceInteractor.Event.SomethingWentWrong) }
            )
        } else {
            // With no stored preset nothing is sent and no event is posted. The await's condition
            // also passes when the timer becomes null, not only when it is non-zero.
            device.powerPlugInfo?.timerPreset?.let { timerPreset ->
                executeWithAwait(
                    source = powerPlugSection.enabledTimer(
                        endpointId = device.endpointId,
                        moduleMac = device.id,
                        timerPreset = timerPreset
                    ),
                    await = Await(
                        key = PowerPlugSwitchTimerKey,
                        stateCondition = { device: UIDevice -> device.powerPlugInfo?.timer?.timeSeconds != 0L },
                        onStart = { updateStatus(true, DeviceStatus.TimerProgress) },
                        onStop = { updateStatus(false, DeviceStatus.TimerProgress) },
                        onTimeout = { postEvent(DeviceInteractor.Event.Toast(message = R.string.powerplug_timer_timeout_start)) },
                    )
                )
            }
        }
    }

    private companion object GateKeys {
        const val PowerPlugRemoveAlarmsKey = "KEY_REMOVE_ALARM"
        const val PowerPlugSwitchKey = "KEY_SWITCH"
        /**
         * Shared by enable, disable, and the stop step that runs before updateTimer applies a new
         * preset.
         */
        const val PowerPlugSwitchTimerKey = "KEY_SWITCH_TIMER"
        const val PowerPlugUpdateTimerKey = "KEY_UPDATE_TIMER"
    }
}

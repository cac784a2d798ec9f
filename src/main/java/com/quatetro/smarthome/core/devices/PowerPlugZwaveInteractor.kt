/*
 * Switches a power plug to the opposite of its current active state through the injected use case,
 * and runs that request with an Await that marks the device with Progress status until the new
 * state arrives. If it does not arrive in time, a DeviceUnavailable event is posted instead.
 */
package com.quatetro.smarthome.core.devices

import com.quatetro.domain.usecase.powerplug.PowerPlugSwitchUseCase
import com.quatetro.smarthome.models.device.DeviceStatus
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.updateStatus

import io.reactivex.functions.Predicate

import javax.inject.Inject

private const val KEY_SWITCH = "KEY_SWITCH"

class PowerPlugZwaveInteractor @Inject constructor(
    private val powerPlugSwitchUseCase: PowerPlugSwitchUseCase
) : DeviceInteractor() {


    fun switchPowerPlug() {

        // The device is read once, so the requested flag and the until predicate use the same
        // pre-switch snapshot. For example, an active plug requests false and then waits for an
        // update with active == false.
        val device = this.device

        val useCase = powerPlugSwitchUseCase.execute(
            device.endpointId,
            device.id,
            !device.active
        )

        val await = DeviceInteractor.Await(
            KEY_SWITCH,
            17L,
            // done once the plug reports the opposite of its state before switching
            until = Predicate { it.active == !device.active },
            progressState = { it.updateStatus(true, DeviceStatus.Progress) },
            restoreState = { it.updateStatus(false, DeviceStatus.Progress) },
            onTimeout = { _, _ -> postEvent(DeviceInteractor.Event.DeviceUnavailable) }
        )

        useCase.executeWithAwait(await)

    }

}

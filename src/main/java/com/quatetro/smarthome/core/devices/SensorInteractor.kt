/*
 * Arms or disarms a sensor through the device data section, then waits for a device update whose
 * armed flag equals the requested value. The device carries Arming status while waiting, and
 * restore clears that status.
 */
package com.quatetro.smarthome.core.devices

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.smarthome.models.device.DeviceStatus
import com.quatetro.smarthome.models.device.armed
import com.quatetro.smarthome.models.device.arming
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.models.device.updateStatus

import io.reactivex.functions.Predicate

import javax.inject.Inject

private const val KEY_ARM = "KEY_ARM"

class SensorInteractor @Inject constructor(
    private val deviceSection: DataSource.DeviceSection
) : DeviceInteractor() {


    fun setArmed(armed: Boolean) {

        // No request is sent while the device already reports arming or is not available, so
        // repeated calls do not stack requests.
        if (device.arming || !device.available)
            return

        val useCase = deviceSection.armSensor(armed, device.endpointId, device.id)

        val await = DeviceInteractor.Await(
            key = KEY_ARM,
            until = Predicate { it.armed == armed },
            progressState = { it.updateStatus(true, DeviceStatus.Arming) },
            restoreState = { it.updateStatus(false, DeviceStatus.Arming) }
        )

        useCase.executeWithAwait(await)

    }


}

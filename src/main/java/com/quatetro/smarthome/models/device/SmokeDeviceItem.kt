/*
 * Maps a smoke device to a Sensor list item, or to SensorCompact when isCompact is true, passing
 * the sensor interactor to either.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.smarthome.core.devices.SensorInteractor
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem

internal object SmokeDeviceItem : (UIDevice, SensorInteractor, Boolean) -> DeviceItem {
    override fun invoke(
        device: UIDevice,
        interactor: SensorInteractor,
        isCompact: Boolean
    ): DeviceItem =
        if (!isCompact) DeviceItem.Sensor(device, interactor) else DeviceItem.SensorCompact(device, interactor)
}

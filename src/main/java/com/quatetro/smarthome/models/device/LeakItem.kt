/*
 * Singleton function object that builds the list item for a leak device from the generic sensor
 * item types and a SensorInteractor.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.smarthome.core.devices.SensorInteractor
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem

internal object LeakItem : (UIDevice, SensorInteractor, Boolean) -> DeviceItem {

    override fun invoke(device: UIDevice,
                        interactor: SensorInteractor,
                        compact: Boolean): DeviceItem {
        // A true compact flag gives DeviceItem.SensorCompact and false gives DeviceItem.Sensor,
        // exactly as DoorItem does.
        return when (compact) {
            true -> DeviceItem.SensorCompact(device, interactor)
            false -> DeviceItem.Sensor(device, interactor)
        }
    }

}

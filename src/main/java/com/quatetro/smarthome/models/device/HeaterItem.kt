/*
 * Singleton function object that builds the list item for a heater, wrapping the device together
 * with its HeaterInteractor.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.smarthome.core.devices.HeaterInteractor
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem

internal object HeaterItem : (UIDevice, HeaterInteractor, Boolean) -> DeviceItem {

    override fun invoke(device: UIDevice,
                        interactor: HeaterInteractor,
                        compact: Boolean): DeviceItem {
        // A true compact flag gives DeviceItem.HeaterCompact and false gives DeviceItem.Heater;
        // both receive the device and interactor as given.
        return when (compact) {
            true -> DeviceItem.HeaterCompact(device, interactor)
            false -> DeviceItem.Heater(device, interactor)
        }
    }

}

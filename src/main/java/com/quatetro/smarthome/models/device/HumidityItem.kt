/*
 * Singleton function object that builds the list item for a humidity device, pairing it with a
 * DefaultDeviceInteractor rather than a dedicated one.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.smarthome.core.devices.DefaultDeviceInteractor
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem

internal object HumidityItem : (UIDevice, DefaultDeviceInteractor, Boolean) -> DeviceItem {

    override fun invoke(device: UIDevice,
                        interactor: DefaultDeviceInteractor,
                        compact: Boolean): DeviceItem {
        // A true compact flag gives DeviceItem.HumidityCompact and false gives
        // DeviceItem.Humidity, both built from the same device and interactor.
        return when (compact) {
            true -> DeviceItem.HumidityCompact(device, interactor)
            false -> DeviceItem.Humidity(device, interactor)
        }
    }

}

/*
 * Singleton function object that builds the list item for a gateway, pairing the device with a
 * DefaultDeviceInteractor instead of a type-specific one.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.smarthome.core.devices.DefaultDeviceInteractor
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem

internal object GatewayItem : (UIDevice, DefaultDeviceInteractor, Boolean) -> DeviceItem {

    override fun invoke(device: UIDevice,
                        interactor: DefaultDeviceInteractor,
                        compact: Boolean): DeviceItem {
        // A true compact flag gives DeviceItem.GatewayCompact and false gives DeviceItem.Gateway,
        // both built from the same device and interactor.
        return when (compact) {
            true -> DeviceItem.GatewayCompact(device, interactor)
            false -> DeviceItem.Gateway(device, interactor)
        }
    }

}

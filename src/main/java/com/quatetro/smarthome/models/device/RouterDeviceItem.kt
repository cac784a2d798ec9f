/*
 * Picks the list item for a router device, the full Router item or RouterCompact when isCompact is
 * true, both sharing one interactor.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.smarthome.core.devices.DefaultDeviceInteractor
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem

internal object RouterDeviceItem : (UIDevice, DefaultDeviceInteractor, Boolean) -> DeviceItem {
    override fun invoke(
        device: UIDevice,
        interactor: DefaultDeviceInteractor,
        isCompact: Boolean
    ): DeviceItem =
        if (!isCompact) DeviceItem.Router(device, interactor) else DeviceItem.RouterCompact(device, interactor)
}

/*
 * Creates the list item for a Wi-Fi power plug, choosing PowerPlugWifiCompact when compact is true
 * and PowerPlugWifi otherwise, with the same device and interactor.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.smarthome.core.devices.PowerPlugWifiInteractor
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem

internal object PowerplugWifiItemFactory : (UIDevice, PowerPlugWifiInteractor, Boolean) -> DeviceItem {

	override fun invoke(device: UIDevice, interactor: PowerPlugWifiInteractor, compact: Boolean): DeviceItem {
		return if (!compact) DeviceItem.PowerPlugWifi(device, interactor)
		else DeviceItem.PowerPlugWifiCompact(device, interactor)
	}
}

/*
 * Creates the list item for a Z-Wave power plug, choosing PowerPlugZwaveCompact when compact is
 * true and PowerPlugZwave otherwise, with the same device and interactor.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.smarthome.core.devices.PowerPlugZwaveInteractor
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem

internal object PowerplugZwaveItemFactory : (UIDevice, PowerPlugZwaveInteractor, Boolean) -> DeviceItem {

	override fun invoke(device: UIDevice, interactor: PowerPlugZwaveInteractor, compact: Boolean): DeviceItem {
		return if (!compact) DeviceItem.PowerPlugZwave(device, interactor)
		else DeviceItem.PowerPlugZwaveCompact(device, interactor)
	}
}

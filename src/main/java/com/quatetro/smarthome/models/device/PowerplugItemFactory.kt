/*
 * Creates the list item for a power plug, returning PowerPlug when compact is false and
 * PowerPlugCompact when it is true.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.smarthome.core.devices.PowerPlugInteractor
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem

internal object PowerplugItemFactory : (UIDevice, PowerPlugInteractor, Boolean) -> DeviceItem {

	override fun invoke(device: UIDevice, interactor: PowerPlugInteractor, compact: Boolean): DeviceItem {
		return if (!compact) DeviceItem.PowerPlug(device, interactor)
		else DeviceItem.PowerPlugCompact(device, interactor)
	}
}

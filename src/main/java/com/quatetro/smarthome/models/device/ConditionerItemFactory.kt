/*
 * Creates the list item for a conditioner from the device and its interactor, picking the layout
 * from the compact flag.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.smarthome.core.devices.ConditionerInteractor
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem

internal object ConditionerItemFactory : (UIDevice, ConditionerInteractor, Boolean) -> DeviceItem {

	override fun invoke(device: UIDevice, interactor: ConditionerInteractor, compact: Boolean): DeviceItem {
		// When compact is false the full Conditioner item is built, and when it is true
		// ConditionerCompact gets the same arguments.
		return if (!compact) DeviceItem.Conditioner(device, interactor)
		else DeviceItem.ConditionerCompact(device, interactor)
	}
}

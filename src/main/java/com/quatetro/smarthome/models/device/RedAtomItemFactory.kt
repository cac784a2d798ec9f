/*
 * Creates the list item for a RedAtom device using the DefaultDeviceInteractor, returning
 * RedAtomCompact when compact is true and RedAtom otherwise.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.smarthome.core.devices.DefaultDeviceInteractor
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem

internal object RedAtomItemFactory : (UIDevice, DefaultDeviceInteractor, Boolean) -> DeviceItem {

	override fun invoke(device: UIDevice, interactor: DefaultDeviceInteractor, compact: Boolean): DeviceItem {
		return if (!compact) DeviceItem.RedAtom(device, interactor)
		else DeviceItem.RedAtomCompact(device, interactor)
	}
}

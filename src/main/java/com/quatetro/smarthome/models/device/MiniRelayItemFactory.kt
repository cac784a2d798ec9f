/*
 * Creates the list item for a mini relay, returning MiniRelay when compact is false and
 * MiniRelayCompact when it is true.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.smarthome.core.devices.MiniRelayInteractor
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem

internal object MiniRelayItemFactory : (UIDevice, MiniRelayInteractor, Boolean) -> DeviceItem {

	override fun invoke(device: UIDevice, interactor: MiniRelayInteractor, compact: Boolean): DeviceItem {
		return if (!compact) DeviceItem.MiniRelay(device, interactor)
		else DeviceItem.MiniRelayCompact(device, interactor)
	}
}

/*
 * Creates the list item for a TV as a Television item, or TelevisionCompact when compact is true,
 * sharing the interactor.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.smarthome.core.devices.TvInteractor
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem

internal object TvItemFactory : (UIDevice, TvInteractor, Boolean) -> DeviceItem {

	override fun invoke(device: UIDevice, interactor: TvInteractor, compact: Boolean): DeviceItem {
		return if (!compact) DeviceItem.Television(device, interactor)
		else DeviceItem.TelevisionCompact(device, interactor)
	}
}

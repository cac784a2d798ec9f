/*
 * Creates the list item for a motion device as a Sensor item, or SensorCompact when compact is
 * true, both using a SensorInteractor.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.smarthome.core.devices.SensorInteractor
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem

internal object MotionItemFactory : (UIDevice, SensorInteractor, Boolean) -> DeviceItem {

	override fun invoke(device: UIDevice, interactor: SensorInteractor, compact: Boolean): DeviceItem {
		return if (!compact) DeviceItem.Sensor(device, interactor)
		else DeviceItem.SensorCompact(device, interactor)
	}
}

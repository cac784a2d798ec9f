/*
 * Adapts the toTvInfo extension into a function object over a list of device values, and its
 * result may be null.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.domain.models.websocket.events.DeviceValue
import com.quatetro.smarthome.models.device.info.DeviceInfo
import com.quatetro.smarthome.models.device.info.toTvInfo

internal object TvInfoMapper : (List<DeviceValue>) -> DeviceInfo? {

	override fun invoke(values: List<DeviceValue>): DeviceInfo? {
		return values.toTvInfo()
	}
}

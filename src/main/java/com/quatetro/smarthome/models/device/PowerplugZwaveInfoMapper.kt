/*
 * Adapts toPowerPlugZwaveInfo into a function object over device values, and it always returns a
 * non-null DeviceInfo.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.domain.models.websocket.events.DeviceValue
import com.quatetro.smarthome.models.device.info.DeviceInfo
import com.quatetro.smarthome.models.device.info.toPowerPlugZwaveInfo

internal object PowerplugZwaveInfoMapper : (List<DeviceValue>) -> DeviceInfo {

	override fun invoke(values: List<DeviceValue>): DeviceInfo {
		return values.toPowerPlugZwaveInfo()
	}
}

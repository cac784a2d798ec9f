/*
 * Singleton function object that converts a heater's DeviceValue list into DeviceInfo by
 * delegating to the toHeaterInfo extension.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.domain.models.websocket.events.DeviceValue
import com.quatetro.smarthome.models.device.info.DeviceInfo
import com.quatetro.smarthome.models.device.info.toHeaterInfo

internal object HeaterInfo : (List<DeviceValue>) -> DeviceInfo {
    override fun invoke(values: List<DeviceValue>) = values.toHeaterInfo()
}

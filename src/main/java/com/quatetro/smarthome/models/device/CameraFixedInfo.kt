/*
 * Singleton function object that turns a device's list of DeviceValue entries into DeviceInfo by
 * delegating to the toCameraInfo extension.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.domain.models.websocket.events.DeviceValue
import com.quatetro.smarthome.models.device.info.DeviceInfo
import com.quatetro.smarthome.models.device.info.toCameraInfo

internal object CameraFixedInfo : (List<DeviceValue>) -> DeviceInfo {
    override fun invoke(values: List<DeviceValue>) = values.toCameraInfo()
}

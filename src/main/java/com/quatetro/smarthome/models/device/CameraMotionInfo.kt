/*
 * Singleton function object that maps a motion camera's DeviceValue list to DeviceInfo through the
 * same toCameraInfo extension the fixed camera uses.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.domain.models.websocket.events.DeviceValue
import com.quatetro.smarthome.models.device.info.DeviceInfo
import com.quatetro.smarthome.models.device.info.toCameraInfo

internal object CameraMotionInfo : (List<DeviceValue>) -> DeviceInfo {
    override fun invoke(values: List<DeviceValue>) = values.toCameraInfo()
}

/*
 * Room event entry with status, icon and timestamp, optionally tied to a device type.
 */
package com.quatetro.smarthome.models

import com.quatetro.smarthome.models.device.UIDevice

data class UIRoomEvent(
    val status: Int,
    val icon: Int,
    val timestamp: Long,
    val uiDevice: UIDevice.Type<*>? = null
)

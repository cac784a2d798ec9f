/*
 * Info mapper for types with no details: it ignores the value list and returns null, typed
 * Nothing?.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.domain.models.websocket.events.DeviceValue

internal object TypeNoInfo : (List<DeviceValue>) -> Nothing? {
    override fun invoke(values: List<DeviceValue>) = null
}

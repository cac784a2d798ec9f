/*
 * Builds the location summary shown in the UI: it counts the rooms, counts the visible devices and
 * sensors, and takes the event count from the caller, which is 0 by default.
 */
package com.quatetro.smarthome.models.mapper

import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.location.Location
import com.quatetro.smarthome.models.LocationUi
import com.quatetro.smarthome.utils.ui.visible

fun Location.toLocationUi(eventCount: Int = 0) = LocationUi(
    id = id,
    name = name,
    imagePath = pictureUrl,
    rooms = rooms.size,
    devices = countDevice(devices),
    events = eventCount,
    timeZoneDto = timeZoneDto,
    armableCount = armableCount,
    armedCount = armedCount
)

private fun countDevice(devices: List<Device>): Int {
    // Each visible device counts 1 and each visible sensor counts 1, and the sensors of a hidden
    // device still count. For example, a visible device with 2 of 3 sensors visible adds 3, while
    // a hidden device with 2 visible sensors adds 2.
    return devices.sumOf { dv ->
        val sensorCount = dv.sensors.count { it.visible }
        if (dv.visible) {
            1 + sensorCount
        } else {
            sensorCount
        }
    }
}

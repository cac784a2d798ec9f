/*
 * Builds a ScenarioListItem by choosing which of the location's UI devices a scenario shows. For
 * an arm-location scenario it shows all arming devices, with the location's armed and armable
 * counts. Otherwise it shows the devices its id pairs point to.
 */
package com.quatetro.smarthome.models.mapper

import com.quatetro.domain.models.location.Location
import com.quatetro.domain.models.location.Scenario
import com.quatetro.domain.util.getDeviceIds
import com.quatetro.domain.util.isArmLocation
import com.quatetro.smarthome.models.ScenarioListItem
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.utils.ui.isArmingDevice

fun Scenario.toScenarioListItemDto(
    location: Location,
    locationDevices: List<UIDevice>
): ScenarioListItem {
    return if (this.isArmLocation()) {
        ScenarioListItem(
            locationDevices.filter { it.isArmingDevice() },
            this,
            location.armedCount,
            location.armableCount
        )
    } else {
        // Each id pair is matched on its own. A null uniqueId means a match by endpointId among
        // non-sensor devices; otherwise the match is by exact id. An unmatched pair yields null,
        // so the list keeps one entry per pair.
        val devices = this.getDeviceIds().map { (endpointId, uniqueId) ->
            if (uniqueId == null) {
                locationDevices.find { !it.type.isSensor && it.endpointId == endpointId }
            } else {
                locationDevices.find { it.id == uniqueId }
            }
        }
        ScenarioListItem(devices, this)
    }
}

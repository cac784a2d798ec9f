/*
 * Rule that, once a room item is picked, lists under "device_names" the id of each device whose
 * roomId differs from the selected value, with no removal of repeats.
 */
package com.quatetro.smarthome.ui.screen.shared.filter.rules

import com.quatetro.domain.contract.filter.FilterRule
import com.quatetro.domain.models.filter.FilterItem
import com.quatetro.smarthome.models.device.UIDevice

class RoomSelectedDeviceNameRule(
    private val devices: List<UIDevice>
) : FilterRule {
    override fun configName(): String = "room_names"

    override fun apply(selected: FilterItem): Pair<String, List<String>> {
        val filteredItemsConfigName = "device_names"
        // Picking the unassigned item compares against the literal UNASSIGNED_ROOM_ID, so devices
        // with a null roomId stay listed.
        val allowedValues = devices
            .filter { device ->
                device.roomId != selected.value
            }
            .map { it.id }
        return filteredItemsConfigName to allowedValues
    }
}

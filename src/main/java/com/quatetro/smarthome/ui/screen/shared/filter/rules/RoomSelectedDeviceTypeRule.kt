/*
 * Rule that, once a room item is picked, lists under "device_types" the distinct type models of
 * devices outside that room, skipping devices that have no type.
 */
package com.quatetro.smarthome.ui.screen.shared.filter.rules

import com.quatetro.domain.contract.filter.FilterRule
import com.quatetro.domain.models.filter.FilterItem
import com.quatetro.smarthome.models.device.UIDevice

class RoomSelectedDeviceTypeRule(
    private val devices: List<UIDevice>
) : FilterRule {
    override fun configName(): String = "room_names"

    override fun apply(selected: FilterItem): Pair<String, List<String>> {
        val filteredItemsConfigName = "device_types"
        val allowedValues = devices
            .filter { device ->
                if (selected.value == "UNASSIGNED_ROOM_ID" && !device.roomId.isNullOrBlank())
                    true
                else if (selected.value != "UNASSIGNED_ROOM_ID" && device.roomId != selected.value)
                    true
                else
                    false
            }
            .mapNotNull { it.type?.model }
            .toSet()
            .toList()
        return filteredItemsConfigName to allowedValues
    }
}

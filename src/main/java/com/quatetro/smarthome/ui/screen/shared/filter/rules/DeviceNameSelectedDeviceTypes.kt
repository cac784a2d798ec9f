/*
 * Rule that, once a device-name item is picked, lists under "device_types" the type models of
 * every device whose id differs from the selected value; toSet().toList() drops repeats and keeps
 * first-seen order.
 */
package com.quatetro.smarthome.ui.screen.shared.filter.rules

import com.quatetro.domain.contract.filter.FilterRule
import com.quatetro.domain.models.filter.FilterItem
import com.quatetro.smarthome.models.device.UIDevice

class DeviceNameSelectedDeviceTypes(
    private val allDevices: List<UIDevice>
) : FilterRule {
    override fun configName() = "device_names"

    override fun apply(selected: FilterItem): Pair<String, List<String>> {
        val filteredItemsConfigName = "device_types"
        // Example: devices A (lamp), B (lamp) and C (plug), with A's id selected, give [lamp,
        // plug].
        val allowedValues = allDevices
            .filter { device ->
                device.id != selected.value
            }
            .map { it.type.model }
            .toSet()
            .toList()
        return filteredItemsConfigName to allowedValues
    }
}

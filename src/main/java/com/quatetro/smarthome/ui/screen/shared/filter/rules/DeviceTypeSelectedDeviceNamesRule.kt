/*
 * Rule that, once a device-type item is picked, lists under "device_names" the uniqueId of every
 * device whose type model differs from the selected value.
 */
package com.quatetro.smarthome.ui.screen.shared.filter.rules

import com.quatetro.domain.contract.filter.FilterRule
import com.quatetro.domain.models.filter.FilterItem
import com.quatetro.smarthome.models.device.UIDevice

class DeviceTypeSelectedDeviceNamesRule(
    private val allDevices: List<UIDevice>
) : FilterRule {
    override fun configName() = "device_types"

    override fun apply(selected: FilterItem): Pair<String, List<String>> {
        val filteredItemsConfigName = "device_names"
        // toSet runs before the map, so it removes equal device objects, not equal uniqueIds; two
        // distinct devices with the same uniqueId both stay.
        val allowedValues = allDevices
            .filter { device ->
                device.type.model != selected.value
            }
            .toSet()
            .map { it.uniqueId }
        return filteredItemsConfigName to allowedValues
    }
}

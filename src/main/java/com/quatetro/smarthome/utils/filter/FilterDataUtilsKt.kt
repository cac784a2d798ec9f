/*
 * Groups filter items under section titles for display and decides whether a device passes the
 * user's filters. addTitles copies the items and inserts a string resource id before each run of
 * items that share a name, so items are expected to arrive already grouped by name.
 * isDeviceAvailable checks every entry of the filter map against the device, then requires the
 * device's type to be in the supported set.
 */
package com.quatetro.smarthome.utils.filter

import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.filter.FilterItem
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice

private fun getTitleForItemType(item: FilterItem) = when (item.name) {
    "room_names" -> R.string.devicefilter_filter_by_rooms
    "device_types" -> R.string.history_historyfilter_filter_by_device_type
    "device_names" -> R.string.history_historyfilter_filter_by_device
    else -> R.string.common_empty_string
}

// Inserts a title resource id before each group of items sharing the same name.
fun addTitles(items: List<FilterItem>): List<Any> {
    if (items.isEmpty()) {
        return items
    }
    val newItems = ArrayList<Any>(items)
    var offset = 0
    newItems.add(0, getTitleForItemType(items[0]))

    // Titles are placed by comparing neighbours, so two separate runs with the same name each get
    // their own title.
    for (i in 0 until items.size - 1) {
        if (items[i].name != items[i + 1].name) {
            // offset counts the titles inserted so far, so the pre-increment puts the new title
            // just before item i+1; for names a,a,b the first title goes at 0, then i=1 inserts at
            // 3, giving Ta,a,a,Tb,b.
            newItems.add(i + ++offset + 1, getTitleForItemType(items[i + 1]))
        }
    }
    return newItems
}

@Suppress("IfThenToElvis")
fun isDeviceAvailable(uiDevice: UIDevice,
                      filters: Map<String, List<String>>?,
                      availableDevicesTypes: Set<DeviceType>): Boolean {
    // Every entry must match, unknown keys pass, and a null map passes; a null or blank room id is
    // matched as the unassigned-room key.
    val filtersPassed = filters?.all { (key, values) ->
        when (key) {
            "hub_id" -> values.contains(uiDevice.parentId)
            "device_names" -> values.contains(uiDevice.id)
            "device_types" -> values.contains(uiDevice.type?.model)
            "room_names" -> values.contains(uiDevice.roomId?.takeIf { it.isNotBlank() } ?: "UNASSIGNED_ROOM_ID")
            else -> true
        }
    } ?: true

    val isDeviceAvailable = uiDevice.type?.model?.let {
        val deviceType = it.parseType()
        availableDevicesTypes.contains(deviceType)
    }
    // A device with no type, or a type outside the supported set, is rejected even when all
    // filters pass.
    return uiDevice.type != null && isDeviceAvailable == true && filtersPassed
}

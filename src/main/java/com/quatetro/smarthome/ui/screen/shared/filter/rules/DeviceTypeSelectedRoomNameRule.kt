/*
 * Rule that, once a device-type item is picked, lists under "room_names" the ids of rooms that
 * hold no device of that type. It also adds the unassigned entry when every device of that type
 * has a room.
 */
package com.quatetro.smarthome.ui.screen.shared.filter.rules

import com.quatetro.domain.contract.filter.FilterRule
import com.quatetro.domain.models.filter.FilterItem
import com.quatetro.domain.models.location.Room
import com.quatetro.smarthome.models.device.UIDevice

class DeviceTypeSelectedRoomNameRule(
    private val rooms: List<Room>,
    private val allDevices: List<UIDevice>
) : FilterRule {
    override fun configName() = "device_types"

    override fun apply(selected: FilterItem): Pair<String, List<String>> {
        val filteredItemsConfigName = "room_names"
        // Example: rooms r1, r2 and r3, with lamps in r1 and one lamp with a null roomId, give
        // [r2, r3]; if the lamps sit only in r1, the result is [r2, r3, UNASSIGNED_ROOM_ID].
        val allowedValues = allDevices
            .filter { device ->
                device.type?.model == selected.value
            }
            .map { it.roomId }
            .toSet()
            .let { roomIdsWithDeviceType ->
                rooms
                    .filter { it.id !in roomIdsWithDeviceType }
                    .map { it.id }
                    .toMutableList().apply {
                        // No device of this type is unassigned to a room
                        if (null !in roomIdsWithDeviceType && "" !in roomIdsWithDeviceType) {
                            // The check covers only null and empty roomIds; a roomId made of
                            // spaces counts as a room here.
                            add("UNASSIGNED_ROOM_ID")
                        }
                    }
            }
        return filteredItemsConfigName to allowedValues
    }
}

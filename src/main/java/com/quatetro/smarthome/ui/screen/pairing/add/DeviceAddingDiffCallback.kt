/*
 * Tells DiffUtil how to compare two lists of devices being added. Rows match by device id, and a
 * matched row counts as unchanged if the items are equal or agree on name, name validity, room id
 * and both image sources. When validity differs, the new Boolean becomes the payload, and
 * AddDeviceAdapter uses it to update only the error.
 */
package com.quatetro.smarthome.ui.screen.pairing.add

import androidx.recyclerview.widget.DiffUtil

class DeviceAddingDiffCallback(
    private val oldItems: List<DevicesAddedViewModel.DeviceAdding>,
    private val newItems: List<DevicesAddedViewModel.DeviceAdding>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
            = oldItems[oldItemPosition].device.id == newItems[newItemPosition].device.id

    /**
     * Items that differ only in fields outside this list, such as roomName or known, count as
     * unchanged and are not rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
            = oldItems[oldItemPosition] == newItems[newItemPosition] ||
                (   oldItems[oldItemPosition].device.name == newItems[newItemPosition].device.name &&
                    oldItems[oldItemPosition].nameValid == newItems[newItemPosition].nameValid &&
                    oldItems[oldItemPosition].device.roomId == newItems[newItemPosition].device.roomId &&
                    oldItems[oldItemPosition].imageUri == newItems[newItemPosition].imageUri &&
                    oldItems[oldItemPosition].device.imageUrl == newItems[newItemPosition].device.imageUrl)

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any?
    {
        return run {
            // DiffUtil asks for a payload only for rows whose contents differ. For example, when
            // the user clears the name from "Lamp" to "", nameValid goes from true to false and
            // the payload is false, so only the error updates. Null means a full bind.
            if (oldItems[oldItemPosition].nameValid != newItems[newItemPosition].nameValid)
                newItems[newItemPosition].nameValid
            else
                null
        }
    }
}

/*
 * Supplies DiffUtil's two checks for device rows: identity by item class plus device uniqueId, and
 * content by the items' own equals.
 */
package com.quatetro.smarthome.ui.screen.main.device.adapter

import androidx.recyclerview.widget.DiffUtil
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem

/**
 * A row stays the same row while its kind (full or compact, device type) and its device do; any
 * other change rebinds it.
 */
object ItemCallback : DiffUtil.ItemCallback<DeviceItem>() {
    /**
     * Comparing classes first means a device whose row changes form is treated as a removal plus
     * an insertion, not as an update in place.
     */
    override fun areItemsTheSame(oldItem: DeviceItem, newItem: DeviceItem): Boolean =
        oldItem.javaClass == newItem.javaClass && oldItem.device.uniqueId == newItem.device.uniqueId

    override fun areContentsTheSame(oldItem: DeviceItem, newItem: DeviceItem): Boolean =
        oldItem == newItem
}

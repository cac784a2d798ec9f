/*
 * Compares two device lists for DiffUtil, matching rows by device id.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.save

import androidx.recyclerview.widget.DiffUtil

import com.quatetro.smarthome.models.device.UIDevice

class DevicesDiffCallback(
    private val oldItems: List<UIDevice>,
    private val newItems: List<UIDevice>,
    private val oldActionString: String,
    private val newActionString: String
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].id == newItems[newItemPosition].id

    /**
     * Contents count as equal only when the device is equal, sits at the same position and the
     * shared action text is unchanged. This means that a changed action string, or a row moved to
     * a new index, makes the row rebind.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition] &&
                oldItemPosition == newItemPosition &&
                oldActionString == newActionString
}

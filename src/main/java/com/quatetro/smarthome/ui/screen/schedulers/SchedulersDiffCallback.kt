/*
 * Supplies DiffUtil with the rules for comparing two lists of scheduler rows. Rows are the same
 * item when their scheduler ids match. Their content is equal only when the items are equal.
 */
package com.quatetro.smarthome.ui.screen.schedulers

import androidx.recyclerview.widget.DiffUtil

import com.quatetro.smarthome.models.device.DeviceSchedulerUi

class SchedulersDiffCallback(
    private val oldItems: List<DeviceSchedulerUi>,
    private val newItems: List<DeviceSchedulerUi>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].scheduler.id == newItems[newItemPosition].scheduler.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The enabled flag is also compared, so a toggled scheduler switch counts as changed
        // content and the row is rebound.
        return oldItems[oldItemPosition] == newItems[newItemPosition] &&
                oldItems[oldItemPosition].scheduler.enabled == newItems[newItemPosition].scheduler.enabled
    }
}

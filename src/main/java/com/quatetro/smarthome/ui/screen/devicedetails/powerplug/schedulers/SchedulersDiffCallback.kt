/*
 * Compares two scheduler lists for DiffUtil. Rows count as the same entry when their scheduler
 * values are equal, and as unchanged only when the whole items are also equal.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers

import androidx.recyclerview.widget.DiffUtil
import com.quatetro.smarthome.models.device.SchedulerUi

class SchedulersDiffCallback(private val oldItems: List<SchedulerUi>,
                             private val newItems: List<SchedulerUi>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].scheduler == newItems[newItemPosition].scheduler

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Unchanged means the whole items are equal and their scheduler enabled flags also agree.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition] &&
                oldItems[oldItemPosition].scheduler.enabled == newItems[newItemPosition].scheduler.enabled
}

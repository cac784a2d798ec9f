/*
 * Compares two snapshots of statistics for DiffUtil. Rows match by device id and concrete
 * Statistic subclass, and matched rows count as unchanged only when they are equal by ==.
 */
package com.quatetro.smarthome.ui.screen.main.statistics

import androidx.recyclerview.widget.DiffUtil

class StatisticItemDiffCallback(
    private val oldItems: List<StatisticsViewModel.Statistic>,
    private val newItems: List<StatisticsViewModel.Statistic>
): DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // An Energy row and a Value row with the same device id are different items, so a change
        // of subclass becomes a remove plus an insert.
        return oldItem.device.id == newItem.device.id && oldItem::class == newItem::class
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return oldItem == newItem
    }
}

/*
 * Adapts two list snapshots to DiffUtil: whether two positions hold the same item is decided by
 * the comparator the caller passes in. Content equality uses the items' own equals, so an item
 * whose fields changed is reported as changed rather than removed and re-inserted.
 */
package com.quatetro.smarthome.ui.screen.main.history

import androidx.recyclerview.widget.DiffUtil

class BaseDiffCallback<T>(
    private val oldItems: List<T>,
    private val newItems: List<T>,
    private val fieldComparator: (left: T, right: T) -> Boolean
) : DiffUtil.Callback() {

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return fieldComparator(oldItems[oldItemPosition], newItems[newItemPosition])
    }

    override fun getOldListSize() = oldItems.size
    override fun getNewListSize() = newItems.size

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean = oldItems[oldItemPosition] == newItems[newItemPosition]

}

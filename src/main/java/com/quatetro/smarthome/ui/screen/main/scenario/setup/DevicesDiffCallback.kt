/*
 * Tells DiffUtil how two device lists differ. Rows are matched by id. A matched row counts as
 * unchanged only if the device is equal and its selection state is the same in the old and new id
 * sets.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.setup

import androidx.recyclerview.widget.DiffUtil

import com.quatetro.smarthome.models.device.UIDevice

class DevicesDiffCallback(
    private val oldItems: List<UIDevice>,
    private val newItems: List<UIDevice>,
    private val selectedIdsOld: Set<String> = emptySet(),
    private val selectedIdsNew: Set<String> = emptySet()
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size
    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        // For example, an equal device whose id was dropped from the selection returns false, and
        // that row is rebound.
        return old == new && selectedIdsNew.contains(new.id) == selectedIdsOld.contains(old.id)
    }
}

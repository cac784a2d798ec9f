/*
 * Lets DiffUtil compare two snapshots of UIRoom lists: a pair of positions holds the same room
 * when the ids match, and an unchanged room when the two objects are equal.
 */
package com.quatetro.smarthome.ui.screen.main.rooms

import androidx.recyclerview.widget.DiffUtil

import com.quatetro.smarthome.models.UIRoom

class RoomItemDiffCallback(
        private val oldItems: List<UIRoom>,
        private val newItems: List<UIRoom>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldRoom = oldItems[oldItemPosition]
        val newRoom = newItems[newItemPosition]
        return oldRoom.id == newRoom.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A room with the same id but unequal contents counts as changed and is rebound in place
        // rather than removed and reinserted.
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

}

/*
 * Compares two RecordItem lists for DiffUtil. Records match by id and dates by equality, and items
 * of different kinds never match.
 */
package com.quatetro.smarthome.ui.screen.camera.playback

import androidx.recyclerview.widget.DiffUtil

internal class RecordsDiffCallback(private val oldItems: List<RecordItem>,
                                   private val newItems: List<RecordItem>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return when {
            // Matching by id alone means a record with changed fields still counts as the same
            // item, so DiffUtil reports a change rather than a removal plus an insertion.
            oldItem is RecordItem.UiRecord && newItem is RecordItem.UiRecord ->
                newItem.record.id == oldItem.record.id
            oldItem is RecordItem.UiDate && newItem is RecordItem.UiDate ->
                newItem.date == oldItem.date
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return when {
            // Compares the whole Record with equals, unlike the id-only check above.
            oldItem is RecordItem.UiRecord && newItem is RecordItem.UiRecord ->
                newItem.record == oldItem.record
            oldItem is RecordItem.UiDate && newItem is RecordItem.UiDate ->
                newItem.date == oldItem.date
            else -> false
        }
    }

}

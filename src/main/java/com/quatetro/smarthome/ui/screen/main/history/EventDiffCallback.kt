/*
 * Diffs an adapter's current items against a new list using BaseDiffCallback and returns the
 * result. The adapter's items are not replaced here.
 */
package com.quatetro.smarthome.ui.screen.main.history

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter

fun <M, VH: RecyclerView.ViewHolder>
        BaseRVAdapter<M, VH>.diff(
    items: List<M>, fieldComparator: (left: M, right: M) -> Boolean
): DiffUtil.DiffResult {
    val result = DiffUtil.calculateDiff(BaseDiffCallback(this.items, items, fieldComparator))
    return result
}

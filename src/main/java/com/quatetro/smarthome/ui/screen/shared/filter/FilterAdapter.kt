/*
 * Lays out filter options as titled sections in a RecyclerView. updateItems passes the FilterItem
 * list through addTitles, and every entry that is not a FilterItem becomes a header bound as a
 * string resource id. Item holders receive onItemChecked when they are created, so it must be set
 * before holders are built.
 */
package com.quatetro.smarthome.ui.screen.shared.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.domain.models.filter.FilterItem
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.utils.inflateView
import com.quatetro.smarthome.utils.filter.addTitles

class FilterAdapter(
    val imageLoader: ImageLoader,
) : BaseRVAdapter<Any, RecyclerView.ViewHolder>() {

    var onItemChecked: ((FilterItem) -> Unit)? = null

    override fun updateItems(items: List<Any>, notify: Boolean) {
        super.updateItems(addTitles(items as List<FilterItem>), notify)
    }

    override fun getItemViewType(position: Int) =
        if (getItem(position) is FilterItem) VIEW_TYPE_ITEM else VIEW_TYPE_HEADER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_HEADER -> FilterHeaderViewHolder(parent.inflateView(R.layout.item_filter_header))
        else -> FilterItemViewHolder(parent.inflateView(R.layout.item_filter), onItemChecked)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An item is last in its sector only when a following entry exists and is not a
        // FilterItem. In [header, A, B, header, C], B gets true and C, the final entry, gets
        // false.
        when (holder) {
            is FilterHeaderViewHolder -> holder.bind(
                getItem(position) as Int
            )
            is FilterItemViewHolder -> holder.bind(
                getItem(position) as FilterItem,
                imageLoader,
                isLastInSector = position < this.itemCount - 1 && getItem(position + 1) !is FilterItem)
        }
    }
}

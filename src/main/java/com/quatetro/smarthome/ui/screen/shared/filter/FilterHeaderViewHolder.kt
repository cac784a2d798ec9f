/*
 * Holds a filter-section header row; bind treats its Int as a string resource id and sets it on
 * the title view.
 */
package com.quatetro.smarthome.ui.screen.shared.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_filter_header.view.*

class FilterHeaderViewHolder(
    view: View,
): RecyclerView.ViewHolder(view){
    fun bind(item: Int) {
        itemView.tvFilterTitle.setText(item)
    }
}

/*
 * Adapter that shows String labels in the item_time row layout, with each label's text view
 * aligned to the start of its frame. Each row is created by inflating that layout and is filled by
 * the holder's bind with the item at the bound position.
 */
package com.quatetro.smarthome.ui.screen.time

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter

class PartOfDayRVAdapter : BaseRVAdapter<String, PartOfDayRVAdapter.PartOfDayViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartOfDayViewHolder {
        return PartOfDayViewHolder(inflate(parent, R.layout.item_time))
    }

    override fun onBindViewHolder(holder: PartOfDayViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class PartOfDayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(time: String) {
            // The cast below needs the text view's parent to be a FrameLayout; otherwise bind
            // throws ClassCastException.
            itemView.findViewById<TextView>(R.id.textView).apply {
                text = time
                (layoutParams as FrameLayout.LayoutParams).gravity = Gravity.START
            }
        }
    }

}

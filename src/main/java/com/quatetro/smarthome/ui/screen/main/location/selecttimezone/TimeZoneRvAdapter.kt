/*
 * Turns a list of UITimeZone items into rows showing each zone's name and offset, and reports the
 * tapped item through onItemClick.
 */
package com.quatetro.smarthome.ui.screen.main.location.selecttimezone

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.models.UITimeZone

class TimeZoneRvAdapter : BaseRVAdapter<UITimeZone, TimeZoneRvAdapter.TimeZoneViewHolder>() {

  /**
   * Defaults to a no-op and is read at bind time, so it must be set before rows are bound for
   * clicks to reach the caller.
   */
  var onItemClick: (UITimeZone) -> Unit = {}

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeZoneRvAdapter.TimeZoneViewHolder {
    val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
      .inflate(R.layout.item_time_zone, parent, false)
    return TimeZoneViewHolder(view)
  }

  override fun onBindViewHolder(holder: TimeZoneViewHolder, position: Int) {
    holder.bind(getItem(position), onItemClick)
  }

  class TimeZoneViewHolder(
    view: View,
  ) : RecyclerView.ViewHolder(view) {

    fun bind(
      timeZoneDto: UITimeZone,
      onItemClick: (UITimeZone) -> Unit
    ) {
      itemView.findViewById<TextView>(R.id.title).text = timeZoneDto.name
      itemView.findViewById<TextView>(R.id.offset).text = timeZoneDto.offset

      // The listener captures this row's item, so a recycled view reports the item it was last
      // bound to.
      itemView.setOnClickListener { onItemClick(timeZoneDto) }
    }
  }
}

/*
 * Shows pairing sensors as a RecyclerView list, binding each item's name and its type's icon, tint
 * colour and name. Items are held as Any but are cast to UIDevice when bound and diffed, so only
 * UIDevice lists may be passed in. Each update is diffed with DevicesDiffCallback, and only the
 * changes found are dispatched.
 */
package com.quatetro.smarthome.ui.screen.pairing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.ui.screen.main.scenario.setup.DevicesDiffCallback
import com.quatetro.smarthome.utils.setBackgroundTint

class SensorsAdapter : BaseRVAdapter<Any, SensorsAdapter.SensorViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SensorViewHolder(
            inflate(parent, R.layout.item_sensor)
        )

    override fun onBindViewHolder(holder: SensorViewHolder, position: Int) {
        holder.bind(getItem(position) as UIDevice)
    }

    override fun updateItems(items: List<Any>, notify: Boolean) {
        // The diff has to be calculated before super.updateItems replaces this.items, because it
        // compares the old list with the new one. The notify argument is ignored.
        val result = DiffUtil.calculateDiff(DevicesDiffCallback(this.items as List<UIDevice>, items as List<UIDevice>))
        // false keeps the base class from sending its own notification, because the diff result
        // below sends the exact changes instead.
        super.updateItems(items, false)
        result.dispatchUpdatesTo(this)
    }

    class SensorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: UIDevice) {

            itemView.findViewById<TextView>(R.id.tvItemName).text = item.name
            // Every bound device must have a non-null type. A null type throws at the !! here.
            itemView.findViewById<AppCompatImageView>(R.id.ivIcon)
                .setImageResource(
                    item.type?.icon!!
                )
            val colorId = item.type?.color!!
            itemView.findViewById<AppCompatImageView>(R.id.ivIcon).setBackgroundTint(colorId)
            itemView.findViewById<TextView>(R.id.tvType)
                .setText(item.type?.name!!)
        }
    }
}

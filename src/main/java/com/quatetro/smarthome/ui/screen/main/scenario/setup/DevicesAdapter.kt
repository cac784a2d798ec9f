/*
 * Shows a list of devices, each with a checkbox, and takes the checked state from a separate set
 * of selected ids, not from the devices. updateItems diffs the old items and selection against the
 * new ones with DevicesDiffCallback, stores both new values, and then dispatches only the changed
 * rows. Row clicks go to deviceClickListener, so the caller owns the selection and must push it
 * back through updateItems.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.setup

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.setGone

class DevicesAdapter(private val imageLoader: ImageLoader) :
    BaseRVAdapter<UIDevice, DevicesAdapter.DeviceViewHolder>() {

    /**
     * Read by bind, so it must hold the new selection before any row is rebound.
     */
    private var selectedIds: Set<String> = emptySet()

    var deviceClickListener: ((UIDevice) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return DeviceViewHolder(inflate(parent, R.layout.item_select_device))
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) =
        holder.bind(getItem(position))

    fun updateItems(items: List<UIDevice>, selectedIds: Set<String>) {
        val result = DiffUtil.calculateDiff(
            DevicesDiffCallback(
                oldItems = this.items,
                newItems = items,
                selectedIdsOld = this.selectedIds,
                selectedIdsNew = selectedIds
            )
        )
        // The order matters: the diff is built from the old items and selection, so both are
        // replaced only after it. They must be replaced before dispatchUpdatesTo, so rows rebound
        // by the dispatched changes read the new values.
        this.selectedIds = selectedIds
        super.updateItems(items, false)
        result.dispatchUpdatesTo(this)
    }

    inner class DeviceViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        private var device: UIDevice? = null

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The device is null until the first bind, and a click before then is ignored.
            device?.let { deviceClickListener?.invoke(it) }
        }

        fun bind(item: UIDevice) {
            device = item
            itemView.findViewById<TextView>(R.id.tvItemName).text = item.name
            itemView.findViewById<TextView>(R.id.tvRoom).setGone(item.roomName == null)
            itemView.findViewById<TextView>(R.id.tvRoom).text = item.roomName ?: ""
            // Only the last row hides its divider, so the list ends without a trailing line.
            itemView.findViewById<View>(R.id.divider).setGone(adapterPosition == items.lastIndex)
            // The icon, its tint and the circular image are set only for devices that have a type.
            item.type?.let {
                itemView.findViewById<AppCompatImageView>(R.id.ivIcon).setImageResource(it.icon)
                itemView.findViewById<AppCompatImageView>(R.id.ivIcon).setBackgroundTint(it.color)
                imageLoader.loadCircleImageInto(
                    itemView.findViewById<AppCompatImageView>(R.id.ivImage),
                    item.imageUrl,
                    R.drawable.bg_transparent
                )
            }
            // The checkbox reflects membership of the id in selectedIds, so toggling a selection
            // changes only this line's outcome.
            itemView.findViewById<AppCompatCheckBox>(R.id.cbSelection).isChecked =
                selectedIds.contains(item.id)
        }
    }
}

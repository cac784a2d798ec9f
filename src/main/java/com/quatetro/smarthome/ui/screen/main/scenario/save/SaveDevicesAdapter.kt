/*
 * Shows a list of devices in a RecyclerView, with each row giving the name, room, type icon, image
 * and a shared action text. The predicate flag picks the divider string shown between rows: the
 * "or" resource for predicate lists and the "and" resource otherwise. updateItems diffs the new
 * list and action text against the current ones, then stores the new values and dispatches the
 * changes.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.save

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.setGone

class SaveDevicesAdapter(
    private val predicate: Boolean,
    private val imageLoader: ImageLoader
) : BaseRVAdapter<UIDevice, SaveDevicesAdapter.DeviceViewHolder>() {
    /**
     * Receives the device bound to a tapped row, and nothing happens when it is null.
     */
    var deviceClickListener: ((UIDevice) -> Unit)? = null
    /**
     * This text is shown in every row's tvAction and changes only through updateItems, so the diff
     * can compare the old value with the new one.
     */
    var actionsString = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder =
        DeviceViewHolder(inflate(parent, R.layout.item_save_device))

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) =
        holder.bind(getItem(position))

    /**
     * The diff is computed before actionsString and the items are replaced, because the callback
     * needs both old values. The new text is stored before dispatchUpdatesTo so that rows rebound
     * afterwards show it.
     */
    fun updateItems(items: List<UIDevice>, actionString: String) {
        val oldItems = this.items
        val diffResult = DiffUtil.calculateDiff(
            DevicesDiffCallback(oldItems, items, this.actionsString, actionString)
        )
        actionsString = actionString
        super.updateItems(items, true)
        diffResult.dispatchUpdatesTo(this)

    }

    inner class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        /**
         * Holds the last bound item and stays null until bind runs, so a click before then does
         * nothing.
         */
        private var device: UIDevice? = null

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            device?.let { deviceClickListener?.invoke(it) }
        }

        /**
         * The two dividers and the connector text are hidden for position 0, so separators appear
         * only above the second and later rows. Because moved rows count as changed, a row that
         * shifts to or from position 0 gets rebound and its divider visibility updates.
         */
        fun bind(item: UIDevice) {
            device = item
            itemView.findViewById<TextView>(R.id.tvItemName).text = item.name
            itemView.findViewById<TextView>(R.id.tvRoom).apply {
                // A missing room name hides the room line and clears its text.
                setGone(item.roomName == null)

                text = item.roomName ?: ""
            }
            itemView.findViewById<View>(R.id.divider2).setGone(adapterPosition == 0)
            itemView.findViewById<View>(R.id.divider1).setGone(adapterPosition == 0)
            itemView.findViewById<TextView>(R.id.tvDivider).setGone(adapterPosition == 0)
            // The icon, its tint and the circular image are set only when the device has a type.
            item.type?.let { type ->
                itemView.findViewById<AppCompatImageView>(R.id.ivIcon).setImageResource(type.icon)
                itemView.findViewById<AppCompatImageView>(R.id.ivIcon)
                    .setBackgroundTint(type.color)
                imageLoader.loadCircleImageInto(
                    view = itemView.findViewById(R.id.ivImage),
                    filePath = item.imageUrl,
                    placeholderRes = R.drawable.bg_transparent
                )
            }
            itemView.findViewById<TextView>(R.id.tvDivider).setText(
                if (predicate) R.string.scenarios_template_create_or
                else R.string.scenarios_template_create_and
            )
            itemView.findViewById<TextView>(R.id.tvAction).apply {
                text = actionsString
            }
        }
    }
}

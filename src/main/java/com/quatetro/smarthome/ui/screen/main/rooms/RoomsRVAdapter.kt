/*
 * Shows rooms as cards in a RecyclerView. Each card has the room name, device count, arming
 * summary, arm switch, event counts and a cover image. New lists are diffed with DiffUtil against
 * the current items before the stored list is replaced, and the computed changes are then
 * dispatched to the adapter. Each view holder remembers the room it last bound, and its click
 * handlers pass that room to the two listener callbacks set on the adapter. The feature toggle is
 * checked on every bind to decide whether the arm switch and armed text are shown.
 */
package com.quatetro.smarthome.ui.screen.main.rooms

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.models.UIRoom
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.ui.customview.DeviceColorIndicatorView
import com.quatetro.smarthome.ui.customview.DotsProgressBar
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.getString
import com.quatetro.smarthome.utils.getColorTintList
import com.quatetro.smarthome.utils.inflateView
import com.quatetro.smarthome.utils.ui.isArmingDevice
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setInvisible

class RoomsRVAdapter(private val imageLoader: ImageLoader,
                     private var featureToggleProvider: FeatureToggleProvider
) : BaseRVAdapter<UIRoom, RoomsRVAdapter.RoomViewHolder>() {

    /**
     * Invoked with the row's room when its armedView is tapped. While null, those taps do nothing.
     */
    var roomArmClickListener: ((UIRoom) -> Unit)? = null
    /**
     * Invoked with the row's room when any other part of the row is tapped. While null, those taps
     * do nothing.
     */
    var roomDetailsClickListener: ((UIRoom) -> Unit)? = null

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) =
            holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder =
            RoomViewHolder(inflate(parent, R.layout.item_room))

    /**
     * The diff has to be computed from this.items before super.updateItems replaces them. The
     * caller's notify flag is not used, because change notifications come from dispatchUpdatesTo
     * after the swap.
     */
    override fun updateItems(items: List<UIRoom>, notify: Boolean) {
        val diffCallback = RoomItemDiffCallback(this.items, items)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        super.updateItems(items, false)
        diffResult.dispatchUpdatesTo(this)
    }

    inner class RoomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Stays null until the first bind, so clicks on a row that was never bound are ignored.
         */
        var room: UIRoom? = null

        init {
            view.setOnClickListener {
                room?.let {
                    roomDetailsClickListener?.invoke(it)
                }
            }

            view.findViewById<View>(R.id.armedView).setOnClickListener {
                room?.let {
                    roomArmClickListener?.invoke(it)
                }
            }
        }

        /**
         * The room is stored first so both click handlers act on the room now on screen, not on a
         * recycled row's old room.
         */
        fun bind(room: UIRoom) {
            this.room = room
            bindData(itemView, room)
            bindImage(itemView, room)
            itemView.findViewById<DeviceColorIndicatorView>(R.id.dcIndicator).processIndicators(room.deviceTypeIndicators)
        }

        private fun bindData(view: View, room: UIRoom) {
            view.findViewById<TextView>(R.id.tvHeaderTitle).text = room.roomName
            view.findViewById<TextView>(R.id.tvDevices).text =
                view.context.getString(R.string.devicedetails_gateway_devices, room.devicesCount)
            // With armedCount 0 and armed false the text reads "no device armed". Otherwise the
            // count is appended; for example 2 armed of 5 armable gives "(2/5)", and armed true
            // with 0 armed gives "(0/5)".
            view.findViewById<TextView>(R.id.tvArmed).text = if (room.armedCount == 0 && !room.armed) {
                getString(R.string.rooms_no_device_armed)
            } else {
                getString(R.string.common_device_device_armed) + " (${room.armedCount}/${room.armableCount})"
            }

            val pb = view.findViewById<DotsProgressBar>(R.id.progress)
            pb.color = view.context.getColorCompat(R.color.perl)
            // true if at least one device in the room can be armed and is available
            val isAvailable = room.devices.fold(false) { acc, device ->
                acc || (device.isArmingDevice() && device.available)
            }

            // Branch order matters. For example, armableCount 0, or no available arming device (an
            // empty device list folds to false), gives the disabled tint at 0.38 alpha even if
            // armed. Armable 4, armed 2, armed true gives the partial tint. Armable 4, armed 4,
            // armed true gives the enabled tint.
            if (room.armableCount == 0 || !isAvailable) {
                view.findViewById<SwitchCompat>(R.id.swAction).thumbTintList =
                    view.context.getColorTintList(R.color.arm_disable)
                view.findViewById<SwitchCompat>(R.id.swAction).alpha = 0.38f
            } else if (room.armableCount != room.armedCount && room.armed) {
                view.findViewById<SwitchCompat>(R.id.swAction).thumbTintList =
                    view.context.getColorTintList(R.color.arm_partial)
                view.findViewById<SwitchCompat>(R.id.swAction).alpha = 1f
            } else if (room.armed) {
                view.findViewById<SwitchCompat>(R.id.swAction).thumbTintList =
                    view.context.getColorTintList(R.color.arm_enable)
                view.findViewById<SwitchCompat>(R.id.swAction).alpha = 1f
            } else {
                view.findViewById<SwitchCompat>(R.id.swAction).thumbTintList =
                    view.context.getColorTintList(R.color.arm_disable)
                view.findViewById<SwitchCompat>(R.id.swAction).alpha = 1f
            }
            // Checked state follows room.armed in every branch, including the greyed-out one.
            view.findViewById<SwitchCompat>(R.id.swAction).isChecked = room.armed
            // With the toggle on, the switch is hidden and the dots progress shown only while the
            // room is loading. With it off, the switch and armed text are removed.
            if (featureToggleProvider.armRoomsEnable()) {
                view.findViewById<SwitchCompat>(R.id.swAction).setInvisible(room.loading)
                view.findViewById<DotsProgressBar>(R.id.progress).setGone(!room.loading)
            } else {
                view.findViewById<SwitchCompat>(R.id.swAction).gone()
                view.findViewById<TextView>(R.id.tvArmed).gone()
            }
            showEvents(view, room)
        }

        private fun showEvents(view: View, room: UIRoom) {
            // Rows are reused, so old event views are cleared before one view is inflated per
            // event.
            view.findViewById<LinearLayout>(R.id.llEvents).removeAllViews()
            room.events.forEach {
                val v = view.findViewById<LinearLayout>(R.id.llEvents).inflateView(R.layout.item_event_state_for_room)
                bindDeviceType(v, it.status, it.icon)
                view.findViewById<LinearLayout>(R.id.llEvents).addView(v)
            }
            // The overlay is shown only when the room has at least one event.
            view.findViewById<View>(R.id.vOverlay).setGone(room.events.isEmpty())
        }

        /**
         * Fills one inflated event row with the event's status value and its icon resource.
         */
        private fun bindDeviceType(eventItemView: View, amountOfDevice: Int, iconResId: Int) {
            eventItemView.findViewById<AppCompatTextView>(R.id.ivDeviceState).setText(amountOfDevice)
            eventItemView.findViewById<ImageView>(R.id.ivDeviceIcon).setImageResource(iconResId)
        }

        private fun bindImage(view: View, room: UIRoom) {
            // Passes the room's image path and a fixed drawable resource to the image loader for
            // the cover view.
            imageLoader.loadImageInto(view.findViewById<ImageView>(R.id.ivDeviceDetailCover), room.imagePath, R.drawable.devices_item_images_5)
        }
    }
}

/*
 * Renders a list of newly added devices, each as a row with an editable name, a cover image and a
 * room selector, and reports user edits and taps through listener callbacks. The screen pushes a
 * new item list through updateItems. That method diffs it against the current list by device id
 * and dispatches minimal updates. A change in the name or in name validity yields a payload, which
 * only refreshes the row's validation error. Any other change rebinds the whole row. Listener
 * properties are read when a holder is created, so they must be assigned before rows are first
 * inflated.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded

import android.net.Uri
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.models.LocationUi
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.utils.addTextChangedListener
import com.quatetro.smarthome.utils.moveCursorToEnd
import com.quatetro.smarthome.utils.view.setGone
import kotlinx.android.synthetic.main.item_add_device.view.*

class AddDeviceAdapter(private val imageLoader: ImageLoader) : BaseRVAdapter<Any, AddDeviceAdapter.AddDeviceHolder>() {

    var deviceNameChangeListener: ((deviceId: String, newName: String) -> Unit)? = null

    var deviceImageListener: ((ConfigureNewDeviceViewModel.DeviceAdding) -> Unit)? = null

    var deviceRoomListener: ((UIDevice) -> Unit)? = null

    var locationChangeListener: ((UIDevice) -> Unit)? = null

    // Each holder keeps the listener values current at creation time, so reassigning a listener
    // later does not reach existing holders.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            AddDeviceHolder(
                inflate(parent, R.layout.item_add_device),
                imageLoader,
                deviceNameChangeListener,
                deviceImageListener,
                deviceRoomListener
            )

    override fun onBindViewHolder(holder: AddDeviceHolder, position: Int) {
        holder.bind(getItem(position) as ConfigureNewDeviceViewModel.DeviceAdding)
    }

    // Only the first payload is inspected; a String (changed name) or Boolean (changed validity)
    // skips setText so the field the user is typing in keeps its text and cursor.
    override fun onBindViewHolder(holder: AddDeviceHolder, position: Int, payloads: MutableList<Any>) {
        // A Boolean or name String payload only refreshes the name validation state
        if (payloads.isNotEmpty() && (payloads.first() is Boolean || payloads.first() is String)) {
            val item = getItem(position) as ConfigureNewDeviceViewModel.DeviceAdding
            holder.bind(item, item.nameValid)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    // The diff must be computed while this.items still holds the old list; the base update is told
    // not to notify, and the diff result then issues the granular notifications.
    override fun updateItems(items: List<Any>, notify: Boolean) {
        val result = DiffUtil.calculateDiff(
            DeviceAddingDiffCallback(
                this.items as List<ConfigureNewDeviceViewModel.DeviceAdding>,
                items as List<ConfigureNewDeviceViewModel.DeviceAdding>
            )
        )
        super.updateItems(items, false)
        result.dispatchUpdatesTo(this)
    }

    class AddDeviceHolder(
        itemView: View,
        private val imageLoader: ImageLoader,
        private var deviceNameChangeListener: ((deviceId: String, newName: String) -> Unit)?,
        private var deviceImageListener: ((ConfigureNewDeviceViewModel.DeviceAdding) -> Unit)?,
        private var deviceRoomListener: ((UIDevice) -> Unit)?
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Null until the first bind, so clicks on a fresh holder invoke no listener.
         */
        private var device: ConfigureNewDeviceViewModel.DeviceAdding? = null
        private var textWatcher: TextWatcher? = null

        init {
            with(itemView) {
                ivAddedDeviceFormCover.setOnClickListener {
                    device?.let { deviceImageListener?.invoke(it) }
                }
                ctcRoom.setOnClickListener {
                    device?.device?.let { deviceRoomListener?.invoke(it) }
                }
                ctcRoom.setCaption(R.string.detectedsensorslist_room)
                // This watcher is never removed, so programmatic setText in renderName also
                // refreshes the counter, e.g. a 5-character name shows "5 / " followed by the
                // configured maximum length.
                etAddedDeviceCameraName.addTextChangedListener { newValue ->
                    tvCharacters.text = "${newValue.length} / "
                        .plus(resources.getInteger(R.integer.device_name_max_length))
                }
            }
        }

        fun bind(item: ConfigureNewDeviceViewModel.DeviceAdding) {
            this.device = item
            with(itemView) {
                renderName(item)
                renderImage(item)
                renderRoom(item)
            }
        }

        /**
         * Reads validity from item rather than the nameValid argument, and leaves the name text
         * and image untouched.
         */
        fun bind(item: ConfigureNewDeviceViewModel.DeviceAdding, nameValid: Boolean) {
            this.device = item
            with(itemView) {
                renderNameValid(item)
            }
        }

        private fun View.renderName(device: ConfigureNewDeviceViewModel.DeviceAdding) {
            // Removing the previous watcher first keeps setText from reporting the recycled row's
            // text as a user edit, and stops the old watcher from firing with the previous
            // device's id.
            etAddedDeviceCameraName.removeTextChangedListener(textWatcher)
            etAddedDeviceCameraName.setText(device.device.name)
            etAddedDeviceCameraName.moveCursorToEnd()
            // The new watcher captures this item's device id, so edits are attributed to the
            // currently bound device.
            textWatcher = etAddedDeviceCameraName.addTextChangedListener { newValue ->
                deviceNameChangeListener?.invoke(device.device.id, newValue)
            }
            renderNameValid(device)
        }

        private fun View.renderNameValid(device: ConfigureNewDeviceViewModel.DeviceAdding) {
            if (device.nameValid)
                tilAddedDeviceName.error = null
            else
                tilAddedDeviceName.error = context.getString(
                    R.string.common_validation_empty_device_name
                )
        }

        private fun View.renderImage(device: ConfigureNewDeviceViewModel.DeviceAdding) {
            // imageUri is a String parsed into a Uri; without one the device type's placeholder
            // drawable is shown.
            if (device.imageUri != null) {
                imageLoader.loadUriInto(
                    ivAddedDeviceFormCover,
                    Uri.parse(device.imageUri)
                )
            } else {
                ivAddedDeviceFormCover.setImageResource(device.device.type.placeholder)
            }
        }

        private fun View.renderRoom(device: ConfigureNewDeviceViewModel.DeviceAdding) {
            // The non-null assertion below relies on this check excluding both null and blank
            // names; otherwise the unassigned-room hint is shown.
            if (device.device.roomName.isNullOrBlank().not()) {
                ctcRoom.setText(device.device.roomName!!)
            } else {
                ctcRoom.setTextHint(R.string.common_location_unassigned_room)
            }
        }

        @Deprecated("Deprecated due to requirements change")
        private fun View.renderLocation(
            device: ConfigureNewDeviceViewModel.DeviceAdding,
            location: LocationUi?
        ) {
            // A null location hides both the divider and the location control.
            divider1.setGone(location == null)
            ctcLocation.setGone(location == null)
            ctcLocation.setCaption(R.string.provisioning_provisionedmastersetup_location)
            location?.let { ctcLocation.setText(it.name) }
        }
    }

    class DeviceAddingDiffCallback(
        private val oldItems: List<ConfigureNewDeviceViewModel.DeviceAdding>,
        private val newItems: List<ConfigureNewDeviceViewModel.DeviceAdding>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        /**
         * Identity is the device id, so a renamed device is treated as the same row and only
         * changed, not removed and re-added.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].device.id == newItems[newItemPosition].device.id

        /**
         * Compares whole items, so any field difference marks the row changed and leads to
         * getChangePayload.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition] == newItems[newItemPosition]

        /**
         * A name change wins over a validity change: if both differ, the new name String is
         * returned, and onBindViewHolder treats it the same as a Boolean by re-rendering validity
         * from the item. Null means a full rebind.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]
            return when {
                old.device.name != new.device.name -> {
                    new.device.name
                }
                old.nameValid != new.nameValid -> {
                    new.nameValid
                }
                else -> null
            }
        }

    }

}

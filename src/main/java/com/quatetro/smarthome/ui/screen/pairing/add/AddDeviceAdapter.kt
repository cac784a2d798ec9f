/*
 * Renders each device being added as an editable card in a RecyclerView, with a name field, a
 * character counter, a validation error, a cover image, a room chooser and reset controls for
 * known devices. The adapter passes its four callbacks into each holder when the holder is
 * created. The holder wires its clicks once in init and remembers the item it last bound, so each
 * click reaches the device it currently shows. List changes go through DeviceAddingDiffCallback,
 * and its Boolean payload triggers a rebind that updates only the name's validity.
 */
package com.quatetro.smarthome.ui.screen.pairing.add

import android.net.Uri
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.utils.addTextChangedListener
import com.quatetro.smarthome.utils.moveCursorToEnd
import com.quatetro.smarthome.utils.ui.isControl
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import kotlinx.android.synthetic.main.item_add_device.view.*

class AddDeviceAdapter(
    private val imageLoader: ImageLoader
) : BaseRVAdapter<DevicesAddedViewModel.DeviceAdding, AddDeviceAdapter.AddDeviceHolder>() {

    // These are read only in onCreateViewHolder, so each holder keeps the callback that was set
    // when it was created. Assign all four before the list first creates holders. The name
    // callback receives the device id and the field text on every edit.
    var deviceNameChangeListener: ((id: String, name: String) -> Unit)? = null
    var deviceImageListener: ((DevicesAddedViewModel.DeviceAdding) -> Unit)? = null
    var deviceRoomListener: ((UIDevice) -> Unit)? = null
    var deviceResetClickListener: ((UIDevice) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddDeviceHolder = AddDeviceHolder(
        itemView = inflate(parent, R.layout.item_add_device),
        imageLoader = imageLoader,
        deviceNameChangeListener = deviceNameChangeListener,
        deviceImageListener = deviceImageListener,
        deviceRoomListener = deviceRoomListener,
        deviceResetClickListener = deviceResetClickListener
    )

    override fun onBindViewHolder(holder: AddDeviceHolder, position: Int) =
        holder.bind(getItem(position))

    // Only the first payload is checked. For a Boolean, the holder refreshes the error without
    // calling setText, so the field the user is typing in keeps its text and cursor.
    override fun onBindViewHolder(holder: AddDeviceHolder, position: Int, payloads: MutableList<Any>) {
        // A Boolean payload only carries a changed name validity
        if (payloads.isNotEmpty() && payloads.first() is Boolean)
        {
            holder.bind(getItem(position), payloads.first() as Boolean)
        }
        else
            super.onBindViewHolder(holder, position, payloads)
    }

    override fun updateItems(items: List<DevicesAddedViewModel.DeviceAdding>, notify: Boolean) {
        // The diff is computed against this.items before super.updateItems replaces them. Computed
        // afterwards, it would compare the new list with itself and dispatch no changes.
        val diffCallback = DeviceAddingDiffCallback(this.items, items)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // The list is stored without notifying, because the dispatched diff below issues the exact
        // insert, remove, move and change events.
        super.updateItems(items, false)

        diffResult.dispatchUpdatesTo(this)
    }

    class AddDeviceHolder(
        itemView: View,
        private val imageLoader: ImageLoader,
        private var deviceNameChangeListener: ((id: String, name: String) -> Unit)?,
        private var deviceImageListener: ((DevicesAddedViewModel.DeviceAdding) -> Unit)?,
        private var deviceRoomListener: ((UIDevice) -> Unit)?,
        private val deviceResetClickListener: ((UIDevice) -> Unit)?
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Holds the item last bound. The click handlers set in init read it at click time, so a
         * recycled holder acts on the device it now shows.
         */
        private var device: DevicesAddedViewModel.DeviceAdding? = null
        /**
         * Holds the watcher that reports name edits for the current device, so renderName can
         * detach it before binding another item.
         */
        private var textWatcher: TextWatcher? = null

        /**
         * Holds the URI or URL last loaded into the cover, so rebinding with the same source skips
         * a reload.
         */
        private var imageSource: String? = null

        init {
            itemView.ivAddedDeviceFormCover.setOnClickListener { device?.let { deviceImageListener?.invoke(it) } }

            itemView.ctcRoom.setOnClickListener { device?.device?.let { deviceRoomListener?.invoke(it) } }
            itemView.ctcRoom.setCaption(R.string.detectedsensorslist_room)

            // Shows a counter such as "5 / 30" if the max length resource is 30. Unlike
            // textWatcher, this listener stays attached for the holder's whole life.
            itemView.etAddedDeviceCameraName.addTextChangedListener { itemView.tvCharacters.text = "${it.length} / ${itemView.resources.getInteger(R.integer.device_name_max_length)}" }

            itemView.btnResetKnownDevice.setOnClickListener { device?.device?.let { deviceResetClickListener?.invoke(it) } }
        }

        fun bind(item: DevicesAddedViewModel.DeviceAdding) = with(itemView) {
            device = item

            renderName(this, item)
            renderImage(this, item)
            renderRoom(this, item)

            // The reset controls appear only for devices flagged known.
            groupKnownDevice.setGone(!item.known)
        }

        /**
         * This partial bind serves the validity payload. It updates the held item and the error
         * only, and the error follows item.nameValid.
         */
        fun bind(item: DevicesAddedViewModel.DeviceAdding, nameValid: Boolean) = with(itemView) {
            device = item

            renderNameValid(this, item)
        }

        private fun renderName(view: View, device: DevicesAddedViewModel.DeviceAdding) {
            // The watcher is detached before setText. Otherwise, filling the field would report
            // the stored name back as a user edit, and a recycled holder would keep reporting
            // edits for its previous device.
            view.etAddedDeviceCameraName.removeTextChangedListener(textWatcher)

            view.etAddedDeviceCameraName.setText(device.device.name)

            view.etAddedDeviceCameraName.moveCursorToEnd()
            // The new watcher captures this item's id, so edits are reported for the device now
            // shown.
            textWatcher = view.etAddedDeviceCameraName.addTextChangedListener { deviceNameChangeListener?.invoke(device.device.id, it) }

            renderNameValid(view, device)
        }

        private fun renderNameValid(view: View, device: DevicesAddedViewModel.DeviceAdding) {
            if (device.nameValid)
                view.tilAddedDeviceName.error = null
            else
                view.tilAddedDeviceName.error = view.context.getString(R.string.common_validation_empty_device_name)
        }

        private fun renderImage(view: View, device: DevicesAddedViewModel.DeviceAdding) {
            // Sources are tried in this order: a locally picked imageUri, then the type
            // placeholder when there is no remote imageUrl, then the remote imageUrl. For example,
            // binding the same imageUri twice loads it once. Showing the placeholder resets
            // imageSource, so a later URL loads again.
            if (device.imageUri != null) {
                if (imageSource != device.imageUri) {
                    imageSource = device.imageUri
                    imageLoader.loadUriInto(view.ivAddedDeviceFormCover, Uri.parse(device.imageUri))
                }
            }
            else if (device.device.imageUrl == null) {
                imageSource = null
                view.ivAddedDeviceFormCover.setImageResource(device.device.type?.placeholder!!)
            }
            else {
                if (imageSource != device.device.imageUrl) {
                    imageSource = device.device.imageUrl
                    imageLoader.loadImageInto(view.ivAddedDeviceFormCover, device.device.imageUrl!!)
                }
            }
        }

        private fun renderRoom(view: View, device: DevicesAddedViewModel.DeviceAdding) {
            // Control devices get no room chooser. Other devices show it, with an unassigned hint
            // when roomName is null or blank.
            if (device.device.isControl()) {
                view.ctcRoom.gone()
                return
            }
            view.ctcRoom.setGone(false)

            if (device.device.roomName.isNullOrBlank()) {
                view.ctcRoom.setTextHint(R.string.common_location_unassigned_room)
            }
            else {
                view.ctcRoom.setText(device.device.roomName)
            }
        }
    }
}

/*
 * Binds a scenario-details row for one device: its name, an optional room line, an optional action
 * text, an icon and a compact status strip. If the device has an image URL, the icon is a remote
 * image clipped to a circle. Otherwise it is the device type's own icon, drawn white on a padded
 * background tinted with the type color. An unavailable device then gets a gray icon background.
 * The four updateAs overrides run the base class versions first and then set the icon's vertical
 * margins by the row's position in its group.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.details.viewholder

import android.content.res.ColorStateList
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.quatetro.smarthome.R
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.models.device.DeviceStatus
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailsRVAdapter.Item
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailsRVAdapter.ScenarioDetailsVH
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.ui.toDp
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.visible
import com.quatetro.smarthome.utils.view.gone

import kotlinx.android.synthetic.main.item_scenario_details_device.view.*

class ScenarioDetailsDeviceVH(
    parent: ViewGroup,
    private val imageLoader: ImageLoader
) : ScenarioDetailsVH(parent, R.layout.item_scenario_details_device) {

    override fun bind(absItem: Item) {
        // The cast throws ClassCastException if the adapter sends any other Item subtype here, so
        // this holder must only be bound with Item.Device.
        val item = absItem as Item.Device
        itemView.tvName.text = item.device.name
        // The room line is hidden with gone rather than left empty, so a device without a room
        // takes no vertical space for it.
        if (item.device.roomName != null) {
            itemView.tvRoom.visible()
            itemView.tvRoom.text = item.device.roomName
        } else {
            itemView.tvRoom.gone()
        }

        // actionStringRes is a string resource id; null means no action text is shown for this
        // device.
        if (item.actionStringRes != null) {
            itemView.tvActionDescription.setText(item.actionStringRes)
            itemView.tvActionDescription.visible()
        } else {
            itemView.tvActionDescription.gone()
        }
        loadImage(item.device.imageUrl, item.device.type)
        // armSensitive is set before update, so the strip is refreshed with that setting already
        // in place.
        itemView.compactStatus.armSensitive = false
        // Only these three statuses are passed to the strip for this row.
        itemView.compactStatus.update(
            item.device,
            setOf(
                DeviceStatus.Armed,
                DeviceStatus.Online,
                DeviceStatus.FirmwareUpdate
            )
        )

        // This runs after loadImage, so the gray tint replaces the type color that the fallback
        // branch set.
        if (!item.device.available) {
            itemView.ivIcon.setBackgroundTint(R.color.gray)
        }
    }


    // Both branches use type.icon, so nothing is loaded or changed when the type is null.
    private fun loadImage(imageUrl: String?, type: UIDevice.Type<*>?) {
        if (type == null) return
        // For a remote image, padding and tint are cleared so that a recycled view does not keep
        // the fallback branch's inset and white tint.
        if (imageUrl != null) {
            val ivIcon = itemView.ivIcon
            imageLoader.loadCircleImageInto(ivIcon, imageUrl, type.icon)
            ivIcon.setPadding(0, 0, 0, 0)
            ivIcon.imageTintList = null
        } else {
            // With no URL, the type icon is drawn on the type color with the same padding of 8 on
            // every side.
            val ivIcon = itemView.ivIcon
            ivIcon.setImageResource(type.icon)
            ivIcon.setBackgroundTint(type.color)
            val padding = 8.toDp(ivIcon.context)
            ivIcon.setPadding(padding, padding, padding, padding)
            ivIcon.imageTintList =
                ColorStateList.valueOf(ivIcon.context.getColorCompat(R.color.white))
        }
    }


    // A single row gets 16 dp above and below the icon.
    override fun updateAsSingle() {
        super.updateAsSingle()
        (itemView.ivIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = 16.dpToPx()
            bottomMargin = 16.dpToPx()
        }
    }

    // Last row: 8 dp above to meet the previous row, 16 dp below to close the group.
    override fun updateAsLast() {
        super.updateAsLast()
        (itemView.ivIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = 8.dpToPx()
            bottomMargin = 16.dpToPx()
        }
    }

    // First row: 16 dp above and 8 dp below, and the next row's 8 dp top margin adds up to 16 dp
    // between icons.
    override fun updateAsFirst() {
        super.updateAsFirst()
        (itemView.ivIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = 16.dpToPx()
            bottomMargin = 8.dpToPx()
        }
    }

    // Middle rows use 8 dp on both sides, giving 16 dp between neighbouring icons.
    override fun updateAsIntermediate() {
        super.updateAsIntermediate()
        (itemView.ivIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = 8.dpToPx()
            bottomMargin = 8.dpToPx()
        }
    }
}

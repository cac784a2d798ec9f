/*
 * Binds one FilterItem row, setting its enabled state, title, description, image and bottom
 * separator. Both row clicks and checkbox changes go to the listener given by the adapter. Views
 * are shown or hidden explicitly on each bind because holders are reused across items.
 */
package com.quatetro.smarthome.ui.screen.shared.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.domain.models.filter.FilterItem
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.R
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.setCheckedListenerNoInitialAction
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.item_filter.view.*

class FilterItemViewHolder(view: View, private val checkedListener: ((FilterItem) -> Unit)?):
    RecyclerView.ViewHolder(view) {

    fun bind(item: FilterItem, imageLoader: ImageLoader, isLastInSector: Boolean) {
        // Disabled items are drawn at half opacity, and the row and its checkbox are disabled
        // together.
        itemView.alpha = if(item.enabled) 1.0f else 0.5f
        itemView.isEnabled = item.enabled

        itemView.setOnClickListener { checkedListener?.invoke(item) }

        setTitle(item)
        setDescription(item)
        setImage(item, imageLoader)

        // Hides the separator under the last item of a section, as decided by the adapter.
        itemView.vBottomSeparator.setGone(isLastInSector)

        itemView.cbSelection.isEnabled = item.enabled
        // The checkbox starts from item.selected and reports the same item as a row click.
        itemView.cbSelection.setCheckedListenerNoInitialAction(item.selected) {
            checkedListener?.invoke(item)
        }
        itemView.setOnClickListener { checkedListener?.invoke(item) }
    }

    private fun setTitle(item: FilterItem) {
        when {
            item.displayName != null -> itemView.tvTitle.text = item.displayName
            item.displayNameRes != null -> itemView.tvTitle.setText(item.displayNameRes!!)
            else -> getSimpleTag()
        }

        // The style is set on every bind, so a row reused from the device_names entry does not
        // stay bold.
        when(item.name) {
            "device_names" -> itemView.tvTitle.setTextAppearance(itemView.context, R.style.Text_Primary_H2_Bold)
            else -> itemView.tvTitle.setTextAppearance(itemView.context, R.style.Text_Primary_H2)
        }
    }

    private fun setDescription(item: FilterItem) {
        // Shown first so that a reused row, hidden for an earlier item without a description,
        // appears again; it is hidden only when neither description nor descriptionRes is set.
        itemView.tvDescription.visible()
        when {
            item.description != null -> itemView.tvDescription.text = item.description
            item.descriptionRes != null -> itemView.tvDescription.setText(item.descriptionRes!!)
            else -> itemView.tvDescription.gone()
        }
    }

    private fun setImage(item: FilterItem, imageLoader: ImageLoader) {
        val image = item.image
        if(image == null) {
            itemView.ivIcon.gone()
            itemView.ivImage.gone()
            itemView.ivIcon.setImageDrawable(null) // clear the icon left from a previously bound item
            return
        }

        itemView.ivIcon.visible()
        itemView.ivImage.visible()

        // The picture comes from imagePath via loadCircleImageInto; the icon and its tint are
        // applied only when imageRes and iconBackgroundTintRes are present.
        imageLoader.loadCircleImageInto(itemView.ivImage, image.imagePath, R.drawable.bg_transparent)

        image.imageRes?.let {
            itemView.ivIcon.setImageResource(it)
        }
        image.iconBackgroundTintRes?.let {
            itemView.ivIcon.setBackgroundTint(it)
        }
    }
}

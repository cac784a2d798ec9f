/*
 * Displays a camera's saved presets in one list of mixed items, with an optional "add preset" tile
 * among them. getItemViewType picks the view type from each item's class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder passes adapter-level state into each holder:
 * the current coordinate, the click listeners and the image loader. Holders read that state only
 * when bound. Because of this, changing the coordinate or either preset listener rebinds every
 * row.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.screen.presets

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.joooonho.SelectableRoundedImageView
import com.quatetro.domain.models.camera.Coordinate
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.common.rvadapter.ItemClickListener
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.models.UIPreset
import com.quatetro.smarthome.utils.inflateView
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible

class PresetsRVAdapter : BaseRVAdapter<Any, RecyclerView.ViewHolder>() {

    /**
     * Marker item: putting an instance of this in the item list makes the adapter draw the add
     * tile at that position.
     */
    class AddPresetObject

    class PresetViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val screenshot = view.findViewById<SelectableRoundedImageView>(R.id.ivItemPagePresetScreenshot)
        private val applied = view.findViewById<TextView>(R.id.tvItemPagePresetApplied)
        private val name = view.findViewById<TextView>(R.id.tvItemPagePresetName)
        private val btnSettings = view.findViewById<ImageButton>(R.id.btnItemPagePresetSettings)

        fun bind(
            coordinate: Coordinate?,
            preset: UIPreset,
            onItemClickListener: ItemClickListener<UIPreset>?,
            onMenuItemClickListener: ItemClickListener<UIPreset>?,
            imageLoader: ImageLoader?
        ) {
            name.text = preset.name

            // The "applied" label appears only when the preset's coordinate equals the adapter's
            // current coordinate, compared with equals.
            if (preset.coordinate == coordinate) {
                applied.visible()
            } else {
                applied.gone()
            }

            // adapterPosition is read when the click happens, not at bind time, so it reflects any
            // later moves of the row.
            itemView.setOnClickListener { onItemClickListener?.onItemClick(preset, adapterPosition, it) }
            // The menu listener receives the whole row view rather than the settings button.
            btnSettings.setOnClickListener { onMenuItemClickListener?.onItemClick(preset, adapterPosition, itemView) }
            // Clearing the drawable stops a recycled holder from still showing the previous
            // preset's screenshot.
            if (preset.imagePath.isNullOrEmpty()) {
                screenshot.setImageDrawable(null)
            } else {
                imageLoader?.loadImageInto(screenshot, preset.imagePath!!)
            }

        }
    }

    class AddPresetViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(onClickListener: View.OnClickListener?) {
            itemView.setOnClickListener(onClickListener)
        }
    }

    var currentCoordinate: Coordinate? = null
        set(value) {
            field = value
            // Rebinds all rows so each "applied" label follows the new coordinate.
            notifyDataSetChanged()
        }

    var onItemClickListener: ItemClickListener<UIPreset>? = null
        set(value) {
            field = value
            // Listeners are captured only at bind, so rows already shown must be rebound; an empty
            // list has no rows to update.
            if (!isEmpty) notifyDataSetChanged()
        }

    var onMenuItemClickListener: ItemClickListener<UIPreset>? = null
        set(value) {
            field = value
            if (!isEmpty) notifyDataSetChanged()
        }

    /**
     * Setting this does not rebind, so a visible add tile gets the new listener only on its next
     * bind.
     */
    var onAddPresetClickListener: View.OnClickListener? = null

    var imageLoader: ImageLoader? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_ADD gets the preset layout.
        return if (viewType != VIEW_TYPE_ADD)
            PresetViewHolder(parent.inflateView(R.layout.item_page_preset))
        else
            AddPresetViewHolder(parent.inflateView(R.layout.item_page_preset_add_new))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddPresetViewHolder) {
            holder.bind(onAddPresetClickListener)
        } else if (holder is PresetViewHolder) {
            holder.bind(currentCoordinate, getItem(position) as UIPreset, onItemClickListener, onMenuItemClickListener, imageLoader)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is UIPreset -> VIEW_TYPE_PRESET
            is AddPresetObject -> VIEW_TYPE_ADD
            else -> VIEW_TYPE_PRESET
        }
    }

}

private const val VIEW_TYPE_ADD = 0

private const val VIEW_TYPE_PRESET = 1

/*
 * Shows a camera's presets in a RecyclerView, followed by an "add" tile. updateItems appends an
 * empty CameraPreset, getItemViewType treats any preset with a null name as that tile, and
 * onCreateViewHolder picks the layout by type. The view holder binds the image, name and default
 * badge, and sends clicks to the two callbacks, passing null for the add tile.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.preset

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quatetro.domain.models.camera.CameraPreset
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.utils.inflateView
import com.quatetro.smarthome.utils.view.setGone

import javax.inject.Inject

private const val ITEM_ADD = 0

private const val ITEM_PRESET = 1

class CameraPresetAdapter @Inject constructor(
    private val imageLoader: ImageLoader
) : BaseRVAdapter<Any, CameraPresetAdapter.CameraPresetViewHolder>() {

    /**
     * Receives the tapped preset, or null when the add tile is tapped.
     */
    var onItemClick: ((CameraPreset?) -> Unit)? = null
    var onMoreClick: ((CameraPreset?) -> Unit)? = null

    override fun updateItems(items: List<Any>, notify: Boolean) {
        // An empty preset at the end is shown as the "add" item
        super.updateItems(items + CameraPreset(), notify)
    }

    override fun getItemViewType(position: Int): Int {
        // Every item is cast to CameraPreset, so the list given to updateItems may hold only
        // presets. A real preset whose name is null would also get the add layout.
        return if ((getItem(position) as CameraPreset).name == null) ITEM_ADD else ITEM_PRESET
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraPresetViewHolder {
        return when (viewType) {
            ITEM_ADD -> CameraPresetViewHolder(parent.inflateView(R.layout.item_camera_preset_add))
            else -> CameraPresetViewHolder(parent.inflateView(R.layout.item_camera_preset))
        }
    }

    override fun onBindViewHolder(holder: CameraPresetViewHolder, position: Int) {
        holder.bind(getItem(position) as CameraPreset, getItemViewType(position))
    }

    inner class CameraPresetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: CameraPreset, viewType: Int) {
            item.imagePath?.let {
                imageLoader.loadImageInto(itemView.findViewById<ImageView>(R.id.ivCameraPresetImage), it)
            }
            val preset: CameraPreset? = if (viewType == ITEM_ADD) null else item
            // Safe-call lookups let one bind serve both layouts; if a layout lacks a view, that
            // step is skipped.
            itemView.findViewById<TextView?>(R.id.tvCameraPresetName)?.text = item.name
            itemView.findViewById<TextView?>(R.id.tvIsDefault)?.setGone(!item.isCurrent)

            // Listeners are set again on each bind, so a recycled holder reports the preset it now
            // shows.
            itemView.setOnClickListener {
                onItemClick?.invoke(preset)
            }
            itemView.findViewById<ImageView?>(R.id.ivMore)?.setOnClickListener {
                onMoreClick?.invoke(preset)
            }
        }
    }
}

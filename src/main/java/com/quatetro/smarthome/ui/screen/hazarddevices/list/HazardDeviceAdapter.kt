/*
 * Renders a mixed list of hazard device rows and divider rows, with one adapter delegate per item
 * class. Callers push a whole new list through swapItems. Taps on an active device row report the
 * row's position to callback, while inactive rows are dimmed and ignore taps.
 */
package com.quatetro.smarthome.ui.screen.hazarddevices.list

import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.removeClickListener
import javax.inject.Inject

class HazardDeviceAdapter @Inject constructor() :
    ListDelegationAdapter<List<HazardItems>>() {

    /**
     * While null, taps are dropped. The position indexes the list last passed to swapItems.
     */
    var callback: ((position: Int) -> Unit)? = null

    /**
     * Each delegate claims items of its own class, so HazardItem and HazardDividerItem entries may
     * interleave freely.
     */
    init {
        delegatesManager.addDelegate(getHazardDeviceDelegate())
        delegatesManager.addDelegate(getHazardDividerDelegate())
    }

    /**
     * Only inflates the divider layout; there is nothing to bind.
     */
    private fun getHazardDividerDelegate() =
        adapterDelegateLayoutContainer<HazardDividerItem, HazardItems>(R.layout.item_divider_padding_start) {

        }

    private fun getHazardDeviceDelegate() =
        adapterDelegateLayoutContainer<HazardItem, HazardItems>(R.layout.item_hazard_device) {
            bind {
                bindHazardDevice()
            }
        }

    /**
     * Holders are recycled between active and inactive devices, so both branches set alpha,
     * clickability and listeners.
     */
    private fun AdapterDelegateLayoutContainerViewHolder<HazardItem>.bindHazardDevice() {
        // name is a string resource id, which setText(Int) resolves.
        containerView.findViewById<TextView>(R.id.tvDeviceName).setText(item.name)
        containerView.findViewById<RadioButton>(R.id.rbCheck).isChecked = item.isChecked
        if (item.isActive) {
            containerView.findViewById<TextView>(R.id.tvDeviceName).alpha = 1.0f
            containerView.findViewById<RadioButton>(R.id.rbCheck).alpha = 1.0f
            containerView.findViewById<RadioButton>(R.id.rbCheck).isClickable = true
            containerView.findViewById<LinearLayout>(R.id.llRoot).setOnClickListener {
                // adapterPosition is read at tap time, so it stays current after moves; it is
                // NO_POSITION once the holder is detached.
                if (adapterPosition != RecyclerView.NO_POSITION)
                    callback?.invoke(adapterPosition)
            }
            containerView.findViewById<RadioButton>(R.id.rbCheck).setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION)
                    callback?.invoke(adapterPosition)
            }
        } else {
            containerView.findViewById<LinearLayout>(R.id.llRoot).removeClickListener()
            containerView.findViewById<RadioButton>(R.id.rbCheck).removeClickListener()
            containerView.findViewById<TextView>(R.id.tvDeviceName).alpha = 0.38f
            containerView.findViewById<RadioButton>(R.id.rbCheck).alpha = 0.38f
            containerView.findViewById<RadioButton>(R.id.rbCheck).isClickable = false
        }

    }

    /**
     * Replaces the list wholesale and rebinds every row, without diffing.
     */
    fun swapItems(it: List<HazardItems>) {
        items = it
        notifyDataSetChanged()
    }
}

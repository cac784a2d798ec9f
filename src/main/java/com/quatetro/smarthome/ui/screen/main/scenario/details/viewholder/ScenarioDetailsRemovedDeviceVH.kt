/*
 * Shows a scenario entry whose device is missing. It reuses the device row layout but fills it
 * with fixed content: an unknown icon on an inactive background, a header, and an error-styled
 * description in place of the room. The item is never read, so every row of this type looks the
 * same. The position overrides apply the same icon margins as the normal device row, so both kinds
 * line up within a group.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.details.viewholder

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailsRVAdapter.Item
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailsRVAdapter.ScenarioDetailsVH
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.ui.toDp
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone

import kotlinx.android.synthetic.main.item_scenario_details_device.view.*

class ScenarioDetailsRemovedDeviceVH(parent: ViewGroup) :
    ScenarioDetailsVH(parent, R.layout.item_scenario_details_device) {

    override fun bind(absItem: Item) {
        with(itemView.ivIcon) {
            setImageResource(R.drawable.ic_unknown)
            ivIcon.setBackgroundTint(R.color.scenario_item_compact_icon_inactive)
            // A padding of 8 on every side matches the fallback icon in the normal device row.
            val padding = 8.toDp(context)
            setPadding(padding, padding, padding, padding)
        }

        itemView.tvName.setText(R.string.scenario_details_missing_device_header)
        itemView.tvRoom.setText(R.string.scenario_details_missing_device_description)
        // textSize is set after setTextAppearance, so the 12 sp size replaces whatever size the
        // style sets.
        itemView.tvRoom.setTextAppearance(itemView.context, R.style.Text_Error)
        itemView.tvRoom.maxLines = 2
        itemView.tvRoom.textSize = 12f

        // The status strip and action text are collapsed because a missing device has neither.
        itemView.compactStatus.gone()
        itemView.tvActionDescription.gone()
    }


    // Margins by position are single 16/16, first 16/8, middle 8/8 and last 8/16 dp (top/bottom).
    override fun updateAsSingle() {
        super.updateAsSingle()
        (itemView.ivIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = 16.dpToPx()
            bottomMargin = 16.dpToPx()
        }
    }

    override fun updateAsLast() {
        super.updateAsLast()
        (itemView.ivIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = 8.dpToPx()
            bottomMargin = 16.dpToPx()
        }
    }

    override fun updateAsFirst() {
        super.updateAsFirst()
        (itemView.ivIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = 16.dpToPx()
            bottomMargin = 8.dpToPx()
        }
    }

    override fun updateAsIntermediate() {
        super.updateAsIntermediate()
        (itemView.ivIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = 8.dpToPx()
            bottomMargin = 8.dpToPx()
        }
    }
}

/*
 * Sets a divider row's horizontal margins from the flags of its Divider item, then asks for a new
 * layout so the changed margins take effect on a recycled view.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.details.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailsRVAdapter.Item
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailsRVAdapter.ScenarioDetailsVH
import com.quatetro.smarthome.utils.view.dpToPx

class ScenarioDetailsDividerVH(parent: ViewGroup) :
    ScenarioDetailsVH(parent, R.layout.item_divider_short) {

    override fun bind(absItem: Item) {
        val item = absItem as Item.Divider
        (itemView.layoutParams as RecyclerView.LayoutParams).apply {
            // inCard comes first: 72 dp start and 16 dp end whatever short is. A short divider
            // outside a card keeps the 72 dp start but runs to the end edge. A full one spans the
            // whole width.
            if (item.inCard) {
                marginStart = 72.dpToPx()
                marginEnd = 16.dpToPx()
            } else if (item.short && !item.inCard) {
                marginStart = 72.dpToPx()
                marginEnd = 0.dpToPx()
            } else if (!item.short && !item.inCard) {
                marginStart = 0.dpToPx()
                marginEnd = 0.dpToPx()
            }
        }

        // Changing layoutParams fields in place does not re-measure the view, so this request is
        // needed for the new margins to apply.
        itemView.requestLayout()
    }
}

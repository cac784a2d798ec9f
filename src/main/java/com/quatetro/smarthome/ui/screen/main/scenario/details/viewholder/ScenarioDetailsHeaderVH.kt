/*
 * Shows a section title in the scenario details list from the string resource id in Item.Header.
 * Any other item type passed in fails the cast.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.details.viewholder

import android.view.ViewGroup

import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailsRVAdapter.Item
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailsRVAdapter.ScenarioDetailsVH

import kotlinx.android.synthetic.main.item_scenario_details_header.view.*

class ScenarioDetailsHeaderVH(parent: ViewGroup) :
    ScenarioDetailsVH(parent, R.layout.item_scenario_details_header) {

    override fun bind(absItem: Item) {
        val item = absItem as Item.Header
        itemView.tvTitle.setText(item.stringRes)
    }
}

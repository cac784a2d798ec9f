/*
 * Displays a condition row by setting the Condition item's string resource on tvCondition.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.details.viewholder

import android.view.ViewGroup
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailsRVAdapter
import kotlinx.android.synthetic.main.item_scenario_details_condition.view.*

class ScenarioDetailsConditionVH(parent: ViewGroup) :
    ScenarioDetailsRVAdapter.ScenarioDetailsVH(parent, R.layout.item_scenario_details_condition) {

    override fun bind(absItem: ScenarioDetailsRVAdapter.Item) {
        with(itemView) {
            // The adapter must pass only Condition items here; any other type makes this cast
            // throw ClassCastException.
            absItem as ScenarioDetailsRVAdapter.Item.Condition
            tvCondition.setText(absItem.stringRes)
        }
    }
}

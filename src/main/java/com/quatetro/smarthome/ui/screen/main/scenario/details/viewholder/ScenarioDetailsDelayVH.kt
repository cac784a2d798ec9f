/*
 * Binds a Delay row that shows its minutes and seconds with localized unit labels, and passes
 * clicks with the last bound values to the optional delayClickListener.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.details.viewholder

import android.view.ViewGroup
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailsRVAdapter
import kotlinx.android.synthetic.main.item_scenario_details_delay.view.*

class ScenarioDetailsDelayVH(
    parent: ViewGroup,
    private val delayClickListener: ((minutes: Int, seconds: Int) -> Unit)? = null
) : ScenarioDetailsRVAdapter.ScenarioDetailsVH(parent,  R.layout.item_scenario_details_delay) {

    // Stays null until the first bind, so clicks before then are ignored.
    private var item: ScenarioDetailsRVAdapter.Item.Delay? = null

    init {
        itemView.setOnClickListener {
            item?.let {
                delayClickListener?.invoke(it.minutes, it.seconds)
            }
        }
    }

    override fun bind(absItem: ScenarioDetailsRVAdapter.Item) {
        absItem as ScenarioDetailsRVAdapter.Item.Delay
        item = absItem

        with(itemView) {
            val sec = tvItemName.context.getString(R.string.alarm_delay_sec)
            val min = tvItemName.context.getString(R.string.alarm_delay_min)
            tvItemName.text =
                "${absItem.minutes} $min ${absItem.seconds} $sec"
        }
    }
}

/*
 * Fills the compact scenario row for a custom scenario directly inside bind, and passes taps on
 * the row and on the activate button to two callbacks. bind stores the item in data and resets the
 * switch and the progress color. It then sets the error badge, indicators, title, count and icon,
 * and the status string picks one of three helpers that swap the activate button and the dots
 * progress. Click listeners read data at tap time, so they act on the item last bound and do
 * nothing before the first bind.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.list.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.ScenarioListItem
import com.quatetro.smarthome.ui.customview.DeviceColorIndicatorView
import com.quatetro.smarthome.ui.customview.DotsProgressBar
import com.quatetro.smarthome.ui.screen.main.scenario.list.ScenarioVH
import com.quatetro.smarthome.ui.screen.main.scenario.list.getDeviceTypeIndicators
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setTint
import com.quatetro.smarthome.utils.view.visible

class ScenarioCustomCompactVH(
    parent: ViewGroup,
    private val onActionClickListener: (ScenarioListItem) -> Unit,
    private val onItemClickListener: (ScenarioListItem) -> Unit
) : ScenarioVH(parent, R.layout.item_scenario_compact) {

    init {
        itemView.setOnClickListener {
            this@ScenarioCustomCompactVH.data?.let { onItemClickListener.invoke(it) }
        }
        itemView.findViewById<ImageView>(R.id.ivActivate).setOnClickListener {
            this@ScenarioCustomCompactVH.data?.let { onActionClickListener.invoke(it) }
        }
    }

    override fun bind(scenario: ScenarioListItem) {
        data = scenario
        bind(itemView, scenario)
    }

    private fun bind(root: View, scenario: ScenarioListItem) {
        // The switch is hidden and made non-clickable on each bind, and no helper below shows it
        // again.
        root.findViewById<SwitchCompat>(R.id.switchCompat).gone()
        root.findViewById<SwitchCompat>(R.id.switchCompat).isClickable = false
        root.findViewById<DotsProgressBar>(R.id.dpbProgress).color =
            root.context.getColorCompat(R.color.progress_view_color)

        // hide error
        root.findViewById<TextView>(R.id.tvErrorBadge).setGone(!scenario.devices.contains(null))
        // indicators
        root.findViewById<DeviceColorIndicatorView>(R.id.deviceColorIndicatorView).processIndicators(
            getDeviceTypeIndicators(scenario.devices.filterNotNull())
        )
        root.findViewById<TextView>(R.id.tvTitle).text = scenario.scenario.name
        root.findViewById<TextView>(R.id.tvDevicesCount).text =
            root.context.getString(R.string.devicedetails_gateway_devices, scenario.devices.size)
        root.findViewById<ImageView>(R.id.ivScenarioIcon).setImageResource(R.drawable.ic_home_scenarios)
        root.findViewById<ImageView>(R.id.ivScenarioIcon).setTint(R.color.white)
        // The icon background is reset to the white circle here; only the ON and OFF helpers then
        // apply a tint.
        root.findViewById<ImageView>(R.id.ivScenarioIcon)
            .setBackgroundResource(R.drawable.circle_white_bg)

        // Statuses other than these three leave the activate button and progress bar as the
        // previous binding set them.
        when (scenario.scenario.status) {
            "ON" -> setActivatedStatus(root)
            "OFF" -> setDeactivatedStatus(root)
            "LOADING" -> setLoadingStatus(root)
        }
    }

    private fun setLoadingStatus(root: View) {
        // Hiding the activate button while loading removes the action tap target until another
        // status is bound.
        root.findViewById<ImageView>(R.id.ivActivate).gone()
        root.findViewById<SwitchCompat>(R.id.switchCompat).gone()
        root.findViewById<DotsProgressBar>(R.id.dpbProgress).apply {
            start()
        }
        root.findViewById<DotsProgressBar>(R.id.dpbProgress).visible()
    }

    private fun setActivatedStatus(root: View) {
        root.findViewById<ImageView>(R.id.ivScenarioIcon)
            .setBackgroundTint(R.color.scenario_item_compact_icon_active)
        root.findViewById<ImageView>(R.id.ivActivate).visible()
        root.findViewById<ImageView>(R.id.ivActivate).setImageResource(R.drawable.ic_stop)
        // The progress bar is hidden and stopped in both ON and OFF, so a recycled row that was
        // loading stops animating.
        root.findViewById<DotsProgressBar>(R.id.dpbProgress).gone()
        root.findViewById<DotsProgressBar>(R.id.dpbProgress).stop()
    }

    private fun setDeactivatedStatus(root: View) {
        root.findViewById<ImageView>(R.id.ivScenarioIcon)
            .setBackgroundTint(R.color.scenario_item_compact_icon_inactive)
        root.findViewById<ImageView>(R.id.ivActivate).visible()
        root.findViewById<ImageView>(R.id.ivActivate).setImageResource(R.drawable.ic_play)
        root.findViewById<DotsProgressBar>(R.id.dpbProgress).gone()
        root.findViewById<DotsProgressBar>(R.id.dpbProgress).stop()
    }
}

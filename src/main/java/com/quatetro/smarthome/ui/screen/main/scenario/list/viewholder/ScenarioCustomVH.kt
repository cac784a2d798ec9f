/*
 * Fills the full scenario row for a custom scenario, with a cover image loaded through the
 * injected ImageLoader. bind stores the item in data and calls the public overload at once. The
 * overload sets the device count, indicators, error badge, title and cover, then maps the status
 * string to the overlay and the status control. Taps on the row or the status control pass the
 * last bound item to the matching callback, and do nothing before the first bind.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.list.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.models.ScenarioListItem
import com.quatetro.smarthome.ui.customview.DeviceColorIndicatorView
import com.quatetro.smarthome.ui.customview.ScenarioStatusView
import com.quatetro.smarthome.ui.screen.main.scenario.list.ScenarioVH
import com.quatetro.smarthome.ui.screen.main.scenario.list.getDeviceTypeIndicators
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.visible

class ScenarioCustomVH(
    parent: ViewGroup,
    private val imageLoader: ImageLoader,
    private val onActionClickListener: (ScenarioListItem) -> Unit,
    private val onItemClickListener: (ScenarioListItem) -> Unit
) : ScenarioVH(parent, R.layout.item_scenario_full) {

    init {
        itemView.setOnClickListener {
            this@ScenarioCustomVH.data?.let { onItemClickListener.invoke(it) }
        }
        itemView.findViewById<ScenarioStatusView>(R.id.armStatusView)
            .setOnClickListener {
                this@ScenarioCustomVH.data?.let { onActionClickListener.invoke(it) }
            }
    }

    override fun bind(scenario: ScenarioListItem) {
        data = scenario
        bind(itemView, scenario)
    }

    fun bind(root: View, scenario: ScenarioListItem) {
        //device count
        root.findViewById<TextView>(R.id.tvDeviceCount).text = root.context
            .getString(R.string.devicedetails_gateway_devices, scenario.devices.size)

        // indicators
        root.findViewById<DeviceColorIndicatorView>(R.id.deviceColorIndicatorView).processIndicators(
            getDeviceTypeIndicators(scenario.devices.filterNotNull())
        )

        // hide error
        root.findViewById<TextView>(R.id.tvErrorBadge).setGone(!scenario.devices.contains(null))

        // header title
        root.findViewById<TextView>(R.id.tvHeaderTitle).text = scenario.scenario.name

        // With a null imageUrl no load is started, so the cover keeps whatever image the recycled
        // row last showed.
        scenario.scenario.imageUrl?.let {
            imageLoader.loadImageInto(root.findViewById<ImageView>(R.id.ivDeviceDetailCover), it)
        }
        // LOADING leaves the overlay unchanged, and other status values change neither the overlay
        // nor the status control.
        when (scenario.scenario.status) {
            "ON" -> {
                root.findViewById<ImageView>(R.id.ivOverlay).gone()
                root.findViewById<ScenarioStatusView>(R.id.armStatusView).activated()
            }
            "OFF" -> {
                root.findViewById<ImageView>(R.id.ivOverlay).visible()
                root.findViewById<ScenarioStatusView>(R.id.armStatusView).notActivated()
            }
            "LOADING" -> {
                root.findViewById<ScenarioStatusView>(R.id.armStatusView).loading()
            }
        }
    }
}

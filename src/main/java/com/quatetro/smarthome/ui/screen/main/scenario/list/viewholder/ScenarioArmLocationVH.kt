/*
 * Renders one arm-location scenario in the full scenario row and passes taps to two callbacks
 * supplied by the caller. bind stores the item in data, then posts internalBind to the row, so the
 * views are filled later on the UI thread. internalBind hides the error badge, draws the device
 * indicators and enables the status control only when something is armable. It then picks a branch
 * from the scenario's status string.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.list.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.ScenarioListItem
import com.quatetro.smarthome.ui.customview.DeviceColorIndicatorView
import com.quatetro.smarthome.ui.customview.ScenarioStatusView
import com.quatetro.smarthome.ui.screen.main.scenario.list.ScenarioVH
import com.quatetro.smarthome.ui.screen.main.scenario.list.getDeviceTypeIndicators
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible

class ScenarioArmLocationVH(
    parent: ViewGroup,
    private val onActionClickListener: (ScenarioListItem) -> Unit,
    private val onItemClickListener: (ScenarioListItem) -> Unit
) : ScenarioVH(parent, R.layout.item_scenario_full) {

    /**
     * Listeners are set once per holder and read data only when tapped, so they report the item
     * last bound and do nothing before the first bind.
     */
    init {
        itemView.setOnClickListener {
            this@ScenarioArmLocationVH.data?.let { onItemClickListener.invoke(it) }
        }
        itemView.findViewById<ScenarioStatusView>(R.id.armStatusView)
            .setOnClickListener {
                this@ScenarioArmLocationVH.data?.let { onActionClickListener.invoke(it) }
            }
    }

    override fun bind(scenario: ScenarioListItem) {
        data = scenario

        // Each posted call captures its own item, so quick rebinds run in posting order and the
        // last one wins.
        itemView.post {
            internalBind(itemView, scenario)
        }
    }

    private fun internalBind(root: View, item: ScenarioListItem) {
        // hide error
        root.findViewById<TextView>(R.id.tvErrorBadge).gone()

        // indicators
        root.findViewById<DeviceColorIndicatorView>(R.id.deviceColorIndicatorView).processIndicators(
            getDeviceTypeIndicators(item.devices.filterNotNull())
        )

        // status button is usable only when there are armable devices
        root.findViewById<ScenarioStatusView>(R.id.armStatusView).isEnabled = (item.armableCount ?: 0) != 0
        // Other status values match no branch and leave the texts, overlay and status control as
        // the previous binding set them.
        when (item.scenario.status) {
            "OFF" -> updateOffStatus(root)
            "ON" -> updateActiveStatus(root, item)
            "RUNNING" -> updateRunning(root, item)
            "LOADING" -> root.findViewById<ScenarioStatusView>(R.id.armStatusView).loading()
        }

    }

    private fun updateOffStatus(root: View) {
        root.findViewById<TextView>(R.id.tvDeviceCount)
            .setText(R.string.scenarios_armeddevices_no_devices_armed)
        root.findViewById<ImageView>(R.id.ivOverlay).visible()
        root.findViewById<ScenarioStatusView>(R.id.armStatusView).disarm()
    }

    private fun updateActiveStatus(root: View, item: ScenarioListItem) {
        // A null armed or armable count returns here before any view changes. Example: 2 of 3
        // armed shows partialArm, 3 of 3 shows arm, and 4 of 3 also shows arm because the check is
        // strictly greater.
        val armed = item.armedCount ?: return
        val all: Int = item.armableCount ?: return
        root.findViewById<TextView>(R.id.tvDeviceCount).text = root.context
            .getString(R.string.scenarios_armeddevices_devices_armed, armed, all)
        root.findViewById<ImageView>(R.id.ivOverlay).gone()
        if (all > armed) {
            root.findViewById<ScenarioStatusView>(R.id.armStatusView).partialArm()
        } else {
            root.findViewById<ScenarioStatusView>(R.id.armStatusView).arm()
        }
    }

    private fun updateRunning(root: View, item: ScenarioListItem) {
        root.findViewById<TextView>(R.id.tvDeviceCount)
            .setText(R.string.scenarios_armeddevices_no_devices_armed)
        root.findViewById<ImageView>(R.id.ivOverlay).visible()
        // Missing predicate parameters count as zero minutes and zero seconds.
        root.findViewById<ScenarioStatusView>(R.id.armStatusView).timer(
            item.scenario.statusChangedTime,
            item.scenario.predicate.parameters?.minute ?: 0,
            item.scenario.predicate.parameters?.second ?: 0
        )
    }
}

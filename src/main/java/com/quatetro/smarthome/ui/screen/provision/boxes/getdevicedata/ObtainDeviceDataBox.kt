/*
 * A provisioning flow step in which the "OBTAIN_DATA_NAV" argument picks between the manual-entry
 * fragment and the data-source selection fragment. updateBundleForManualEnter sets that key, and
 * back from manual entry removes it and hands the bundle to moveInternal.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.FlowBox
import com.quatetro.smarthome.ui.screen.provision.ToolbarConfig
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.manualenter.ManualEnterDeviceDataFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.selectdevicedatasource.SelectDeviceDataObtainWayFragment
import com.quatetro.smarthome.ui.screen.provision.flowActionListener

/**
 * Obtain Device Data
 */
class ObtainDeviceDataBox : FlowBox {
    override fun getToolbarConfig(
        context: Context,
        args: Bundle?,
    ): ToolbarConfig =
        ToolbarConfig(
            title = context.getString(R.string.addnewdeviceguide_title),
        )

    override fun backNavigation(currentFragment: Fragment): Boolean {
        val args = currentFragment.arguments ?: return false
        if (!args.containsKey("OBTAIN_DATA_NAV")) {
            return false
        }
        return when (args.getString("OBTAIN_DATA_NAV")) {
            "MANUAL_ENTER" -> {
                currentFragment.flowActionListener.moveInternal(
                    currentFragment,
                    args.apply { remove("OBTAIN_DATA_NAV") },
                )
                true
            }

            else -> false
        }
    }

    override fun getFlowFragment(args: Bundle?): Fragment {
        val dataSource = args?.getString("OBTAIN_DATA_NAV")
        // Null args, a missing key or any value other than "MANUAL_ENTER" gives the selection
        // fragment, and both fragments receive the same args instance.
        return when (dataSource) {
            "MANUAL_ENTER" -> ManualEnterDeviceDataFragment().apply { arguments = args }

            else -> SelectDeviceDataObtainWayFragment().apply { arguments = args }
        }
    }
}

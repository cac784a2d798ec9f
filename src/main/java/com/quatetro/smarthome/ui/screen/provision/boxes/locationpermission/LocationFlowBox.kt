/*
 * Chooses which location-access screen the provisioning flow shows, and its toolbar, from whether
 * the argument bundle holds the failure key. The same key test drives both the fragment and the
 * toolbar title, so the two always match. Back navigation becomes a flow interrupt.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.FlowBox
import com.quatetro.smarthome.ui.screen.provision.ToolbarConfig
import com.quatetro.smarthome.ui.screen.provision.flowActionListener

class LocationFlowBox : FlowBox {
    override fun getFlowFragment(args: Bundle?): Fragment {
        // Only the key's presence matters, not its value. A null bundle gives the default screen.
        return if (args?.containsKey(KEY_FAILED_ACCESS_LOCATION) == true)
            LocationPermissionFailedFragment().apply { arguments = args }
        else
            LocationPermissionFragment().apply { arguments = args }
    }

    override fun getToolbarConfig(context: Context, args: Bundle?): ToolbarConfig {
        return if (args?.containsKey(KEY_FAILED_ACCESS_LOCATION) == true)
            ToolbarConfig(
                context.getString(R.string.location_access_failure),
                true,
                false,
                ToolbarConfig.BackButtonTypes.CROSS
            )
        else
            ToolbarConfig(
                context.getString(R.string.location_access),
                false,
                false,
                ToolbarConfig.BackButtonTypes.CROSS
            )
    }

    override fun backNavigation(currentFragment: Fragment): Boolean {
        // Returning true reports the back press as handled, so leaving goes through the interrupt
        // request instead.
        currentFragment.flowActionListener.requestInterrupt()
        return true
    }
}

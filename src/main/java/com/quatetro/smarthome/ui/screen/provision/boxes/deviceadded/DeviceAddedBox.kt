/*
 * A provisioning flow step whose toolbar shows the device-added title without a back button, and
 * whose content is ConfigureNewDevicesFragment.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.FlowBox
import com.quatetro.smarthome.ui.screen.provision.ToolbarConfig
import com.quatetro.smarthome.utils.update

class DeviceAddedBox(
    private val canChangeLocation: Boolean
) : FlowBox {

    override fun getToolbarConfig(context: Context, args: Bundle?) = ToolbarConfig(
        title = context.getString(
            R.string.detectedsensorslist_device_added_successfully
        ),
        backButtonEnabled = false
    )

    /**
     * The constructor flag is added to the incoming args under can_change_location, and those args
     * become the fragment's arguments.
     */
    override fun getFlowFragment(args: Bundle?): Fragment {
        return ConfigureNewDevicesFragment()
            .apply { arguments = args.update("can_change_location" to canChangeLocation) }
    }

    override fun backNavigation(currentFragment: Fragment) = false
}

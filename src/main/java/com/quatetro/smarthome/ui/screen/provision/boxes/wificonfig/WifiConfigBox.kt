/*
 * Plugs the Wi-Fi configuration step into the provisioning flow by supplying its toolbar title and
 * a WifiConfigFragment that receives the incoming arguments, and it returns false from
 * backNavigation. The top-level helper builds the next step's arguments: a new Bundle built from
 * the current arguments, with the chosen network's SSID and password added.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.wificonfig

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.FlowBox
import com.quatetro.smarthome.ui.screen.provision.ToolbarConfig

class WifiConfigBox:FlowBox {

    override fun getToolbarConfig(context:Context, args:Bundle?):ToolbarConfig {
        val title = context.getString(R.string.provisioning_connectuserwifi_title)
        return ToolbarConfig(title)

    }
    override fun getFlowFragment(args:Bundle?):Fragment {
        return WifiConfigFragment().apply { arguments = args }
    }

    override fun backNavigation(currentFragment: Fragment): Boolean {
        return false
    }

}

internal fun updateBundleForSaveDeviceCredentials(args:Bundle?, wifiSsid: String, wifiPassword: String):Bundle {
    return Bundle(args).apply {
        putString("wifi_ssid", wifiSsid)
        putString("wifi_password", wifiPassword)
    }
}

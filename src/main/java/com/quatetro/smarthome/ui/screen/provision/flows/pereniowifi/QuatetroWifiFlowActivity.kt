/*
 * Sets up a five-step provisioning flow: get device data, location permission, Wi-Fi
 * configuration, the provisioning process run by QuatetroWifiProvisioningViewModel, and a
 * device-added screen. The launching intent's extras become the starting bundle for the flow.
 * Special navigation actions send the user back to the first or third step by its index.
 */
package com.quatetro.smarthome.ui.screen.provision.flows.pereniowifi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.FlowBox
import com.quatetro.smarthome.ui.screen.provision.LinearFlowActivity
import com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded.DeviceAddedBox
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.ObtainDeviceDataBox
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.updateBundleForAnother
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.updateBundleForManualEnter
import com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission.LocationFlowBox
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessFlowBox
import com.quatetro.smarthome.ui.screen.provision.boxes.wificonfig.WifiConfigBox
import org.jetbrains.anko.bundleOf

class QuatetroWifiFlowActivity : LinearFlowActivity() {

    companion object {
        /**
         * Stores the device type as its model string under "device_type", next to the
         * "after_registration" flag, so that both reach the flow through initialBundle.
         */
        fun getIntent(context: Context, deviceType: DeviceType, afterRegistration: Boolean): Intent =
            Intent(context, QuatetroWifiFlowActivity::class.java).apply {
                // With CLEAR_TOP together with SINGLE_TOP, an instance of this activity already on
                // the back stack is reused instead of a second one being created, and the
                // activities above it are cleared.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtras(
                    bundleOf(
                        "device_type" to deviceType.model,
                        "after_registration" to afterRegistration
                    )
                )
            }
    }

    /**
     * The position of each box in this list is its index, and initBackNavigation and
     * specialNavigation refer to boxes by that index: 0 is device data, 1 is location and 2 is
     * Wi-Fi config. The five string resources are handed to the process box as its step titles.
     */
    override fun initFlow(): List<FlowBox> = listOf(
        ObtainDeviceDataBox(),
        LocationFlowBox(),
        WifiConfigBox(),
        ProvisionProcessFlowBox(
            QuatetroWifiProvisioningViewModel::class.java,
            intArrayOf(
                R.string.provisioning_first_step_title,
                R.string.provisioning_second_step_title,
                R.string.provisioning_third_step_title,
                R.string.provisioning_fourth_step_title,
                R.string.provisioning_fifth_step_title
            )
        ),
        DeviceAddedBox(true)
    )

    override fun initialBundle(): Bundle {
        // Needs the activity to be started with extras, as getIntent does. A launch without them
        // throws a NullPointerException here.
        return intent.extras!!
    }

    /**
     * Read as box index to target index: going back from Wi-Fi config (2) or from location (1)
     * both land on the device-data box (0).
     */
    override fun initBackNavigation(): Map<Int, Int> =
        mapOf(2 to 0, 1 to 0)

    override fun specialNavigation(args: Bundle?, action: String) {
        when (action) {
            "device_obtain_device_data" -> {
                // Both device-data actions reopen box 0. They differ only in which helper rewrites
                // the args first.
                openScreen(0, updateBundleForAnother(args))
            }
            "special_navigation_manual_enter" -> {
                openScreen(0, updateBundleForManualEnter(args))
            }
            "device_successfully_disconnected" -> {
                // After a disconnect, the flow jumps to the Wi-Fi configuration box with the args
                // unchanged.
                openScreen(2, args)
            }
            else -> super.specialNavigation(args, action)
        }
    }
}

/*
 * Defines the router provisioning flow for a linear flow activity. It lists the screens (boxes) in
 * order and starts the flow with a bundle that carries the router's device type. It maps named
 * navigation actions back to the screen at index 1, rewriting the bundle on the way.
 */
package com.quatetro.smarthome.ui.screen.provision.flows.iotrouter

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
import org.jetbrains.anko.bundleOf

class IoTRouterFlowActivity : LinearFlowActivity() {

    /**
     * The list order sets the flow order, so index 1 is ObtainDeviceDataBox. The three title
     * resources line up with the view model's three steps, since currentStep moves from 0 to 1 to
     * 2.
     */
    override fun initFlow(): List<FlowBox> {
        return listOf(
            LocationFlowBox(),
            ObtainDeviceDataBox(),
            ProvisionProcessFlowBox(
                IoTRouterProvisionViewModel::class.java,
                intArrayOf(
                    R.string.provisioning_first_step_title,
                    R.string.provisioning_third_step_title,
                    R.string.provisioning_fifth_step_title
                )
            ),
            DeviceAddedBox(true)
        )
    }

    /**
     * Each handled action returns to the device-data screen. Two actions rewrite the bundle for
     * manual entry and one rewrites it for another device. Any other action string falls through
     * the when and does nothing.
     */
    override fun specialNavigation(args: Bundle?, action: String) {
        when (action) {
            "special_navigation_manual_enter" -> openScreen(1, updateBundleForManualEnter(args))
            "device_obtain_device_data" -> openScreen(
                1,
                updateBundleForAnother(args)
            )
            "device_successfully_disconnected" -> openScreen(
                1,
                updateBundleForManualEnter(
                    args
                )
            )
        }
    }

    /**
     * No back-navigation remapping is declared for this flow.
     */
    override fun initBackNavigation(): Map<Int, Int> = emptyMap()

    /**
     * The box keys are seeded with the router model under "device_type".
     */
    override fun initialBundle(): Bundle = bundleOf(
        "device_type" to DeviceType.Router.model
    )


}

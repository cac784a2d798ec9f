/*
 * Shows a provisioning error screen that asks the user to join the device's Wi-Fi by hand, and
 * moves the flow on once the phone is on it. onViewCreated builds the title, bullets, primary
 * button and an animated picture from the "device_type" argument. onStart asks
 * ManualConnectionViewModel whether the current network qualifies and, if it does, fires the
 * first-button actions that getFragment put in the error config.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.manualconnection

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.FrameLayout
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.R
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.ComposeImageView
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ResultAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.SimpleErrorFlowFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.error.errorConfig
import com.quatetro.smarthome.utils.view.visible

class ManualConnectionFragment : SimpleErrorFlowFragment() {

    private fun getCurrentViewModel(): ManualConnectionViewModel {
        // Throws ClassCastException unless the view model is a ManualConnectionViewModel, which is
        // the class getFragment stores under "error_view_model".
        return viewModel as ManualConnectionViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to "UNKNOWN", and that text then appears as is in the
        // title and the second bullet.
        val deviceType = arguments?.getString("device_type") ?: "UNKNOWN"
        title = getString(R.string.provisioning_connectwifimanually_extended_title, deviceType)

        descriptionPoints = listOf(
            getString(R.string.provisioning_connectwifimanually_first_marked_info),
            getString(R.string.provisioning_connectwifimanually_second_marked_info, deviceType),
            getString(R.string.provisioning_connectwifimanually_third_marked_info))

        btnFirstTextRes = R.string.common_button_open_wifi_settings
        // This runs after super.onViewCreated, so this listener replaces any click handler already
        // set on the primary button.
        this.view!!.findViewById<Button>(R.id.btProvisionAlertPrimary).setOnClickListener {
            Launcher.openWifiSettings(requireActivity())
        }

        (this.view!!.findViewById<FrameLayout>(R.id.flAdditionalContent)).visible()
        this.view!!.findViewById<FrameLayout>(R.id.flAdditionalContent).addView(ComposeImageView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER
            )
            // parseType can return null. Types that setup matches to no branch, including null,
            // get no initWithType call before the animation starts.
            setup(this, deviceType.parseType())
            startChainAnimation()
        })
    }

    private fun setup(composeImageView: ComposeImageView, type: DeviceType?) {
        // when(true) takes the first branch whose condition holds. Both camera types share one
        // image type, the gateway gets another, and any other type matches no branch.
        when (true) {
            type == DeviceType.FixedCamera || type == DeviceType.MotionCamera -> {
                composeImageView.initWithType(
                    ComposeImageView.ComposeImageViewType.GreyToGreenType
                )
            }
            type == DeviceType.Gateway -> {
                composeImageView.initWithType(
                    ComposeImageView.ComposeImageViewType.GreyToGateWayType
                )
            }
        }
    }

    //<-------------networking------------->

    override fun onStart() {
        super.onStart()
        // This runs on every start, so coming back from the Wi-Fi settings activity checks the
        // network again. A true result fires config.firstButton, which holds successAction. False
        // does nothing, and errors go to defaultHandleException.
        disposeOnStop(getCurrentViewModel().checkWifiNetwork().subscribe({ connected ->
            if (connected) {
                fireAction(config.firstButton)
            }
        }, {
            defaultHandleException(it)
        }))
    }

    companion object {
        fun getFragment(args: Bundle?, successAction: List<ResultAction>): ManualConnectionFragment {
            return ManualConnectionFragment().apply {
                // Copies the caller's bundle so "device_type" reaches onViewCreated, then adds the
                // view model class and an error config whose firstButton is successAction.
                arguments = Bundle(args).apply {
                    putSerializable("error_view_model", ManualConnectionViewModel::class.java)
                    putParcelable("error", errorConfig {
                        this.firstButton = successAction
                    })
                }
            }
        }
    }

}

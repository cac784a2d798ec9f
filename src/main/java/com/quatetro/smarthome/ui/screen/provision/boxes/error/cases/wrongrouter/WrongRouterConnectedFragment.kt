/*
 * Shows a provisioning error screen telling the user to connect the phone to the device's network,
 * with a primary button that opens Wi-Fi settings. onCreate validates the "device_type" argument,
 * and onViewCreated fills the texts and an animated picture. When a NetworkStateChangedEvent
 * arrives, onEvent only sets somethingChanged. The next onResume clears that flag and fires the
 * third-button actions that getInstance put in the error config, so the flow moves on once the
 * user is back in the app.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.wrongrouter

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.ComposeImageView
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ResultAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.SimpleErrorFlowFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.error.errorConfig
import com.quatetro.smarthome.ui.screen.provision.flowActionListener
import com.quatetro.smarthome.utils.update
import com.quatetro.smarthome.utils.ui.toUIType
import com.quatetro.smarthome.utils.view.visible

class WrongRouterConnectedFragment : SimpleErrorFlowFragment() {

    private var deviceModel: UIDevice.Type<*>? = null
    private var somethingChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.somethingChanged = false
        // A missing argument is reported through failedToInit, and the method returns early,
        // leaving deviceModel null.
        val type = arguments?.getString("device_type") ?: run {
            this.flowActionListener.failedToInit(
                IllegalArgumentException("device_type is required")
            )
            return
        }
        // A type string that parseType or toUIType cannot map gives null. That case is reported
        // the same way, with the bad value in the message.
        val deviceModel = type.parseType()?.toUIType()
        if (deviceModel == null) {
            this.flowActionListener.failedToInit(
                IllegalArgumentException("device_type is unknown $type")
            )
            return
        } else {
            this.deviceModel = deviceModel
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before firing, so one network change triggers thirdButton only once,
        // even if the screen resumes again.
        if (somethingChanged) {
            somethingChanged = false
            fireAction(config.thirdButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view!!.findViewById<FrameLayout>(R.id.flAdditionalContent)).visible()
        this.view!!.findViewById<FrameLayout>(R.id.flAdditionalContent).addView(
            createComposeView()
        )

        // Falls back to an empty string, so the title is still formatted when no id is passed.
        val deviceId = arguments?.getString("device_id") ?: ""
        title = getString(R.string.provisioning_connect_smartphone_to_device_network_title, deviceId)
        subtitleRes = R.string.provisioning_connect_smartphone_to_device_network_subtitle
        descriptionPoints = resources.getStringArray(R.array.provisioning_connect_smartphone_to_device_network_description_points).toList()
        btnFirstTextRes = R.string.common_button_open_wifi_settings
    }

    override fun onEvent(event: ErrorFlowViewModel.Event) {
        super.onEvent(event)
        when (event) {
            is ErrorFlowViewModel.Event.FirstButtonSuccess -> {
                // Opening system Wi-Fi settings pauses this fragment. That pause is what lets
                // onResume act on a change made there.
                Launcher.openWifiSettings(requireActivity())
            }
            is WrongRouterViewModel.NetworkStateChangedEvent -> {
                // The event is only recorded here. Acting on it waits for onResume, so the flow
                // moves on when the user returns rather than while settings are in front.
                this.somethingChanged = true
            }
        }
    }

    //<----------utils------------------------->

    private fun createComposeView(): ComposeImageView {
        return ComposeImageView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER)
            initWithType(ComposeImageView.ComposeImageViewType.SmartPhoneToIoTRouter)
            startChainAnimation()
        }
    }

    companion object {
        fun getInstance(args: Bundle?, updateAction: List<ResultAction>):
                WrongRouterConnectedFragment = WrongRouterConnectedFragment().apply {
            // Adds an error config whose thirdButton holds updateAction, and names
            // WrongRouterViewModel under "error_view_model".
            arguments = args.update(
                "error" to errorConfig { this.thirdButton = updateAction },
                "error_view_model" to WrongRouterViewModel::class.java
            )
        }
    }

}

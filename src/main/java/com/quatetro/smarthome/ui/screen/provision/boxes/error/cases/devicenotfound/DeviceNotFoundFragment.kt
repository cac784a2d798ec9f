/*
 * Shows the provisioning error screen for a device that could not be reached, with three hint
 * points and three buttons. getInstance builds the fragment by copying the caller's arguments into
 * a new Bundle. It stores an error config under "error" that ties each button, and a factory reset
 * text link, to its action list. onViewCreated then sets the matching texts on the base fragment's
 * properties.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.devicenotfound

import android.os.Bundle
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ResultAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.SimpleErrorFlowFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.error.TextLinkAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.errorConfig

class DeviceNotFoundFragment : SimpleErrorFlowFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to "UNKNOWN" when there are no arguments or no "device_type" entry, so the
        // subtitle is always formatted with some text.
        val deviceType = arguments?.getString("device_type") ?: "UNKNOWN"

        titleRes = R.string.provisioning_error_cant_reach_device
        subtitle = getString(R.string.provisioning_error_cant_reach_device_info_one, deviceType)
        descriptionPointsRes = listOf(
                R.string.provisioning_error_cant_reach_device_hint_one,
                R.string.provisioning_error_cant_reach_device_hint_two,
                R.string.provisioning_error_contact_support_hint
            )

        btnFirstTextRes = R.string.common_button_try_again
        btnSecondTextRes = R.string.provisioning_manual_connect
        btnThirdTextRes = R.string.common_button_contact_support
    }

    companion object {
        fun getInstance(
            args: Bundle?,
            tryAgainAction: List<ResultAction>,
            manualConnection: List<ResultAction>,
            contactSupport: List<ResultAction>,
            factoryResetAction: List<ResultAction>
        ) = DeviceNotFoundFragment().apply {
            arguments = Bundle(args).apply {
                putParcelable("error",
                    errorConfig {
                        // The button lists line up with the texts set in onViewCreated: first is
                        // try again, second is manual connect, third is contact support.
                        firstButton = tryAgainAction
                        secondButton = manualConnection
                        thirdButton = contactSupport
                        descriptionPointsLinks = listOf(
                            TextLinkAction(
                                R.string.provisioning_text_for_action_factory_reset,
                                factoryResetAction
                            )
                        )
                    }
                )
            }
        }
    }
}

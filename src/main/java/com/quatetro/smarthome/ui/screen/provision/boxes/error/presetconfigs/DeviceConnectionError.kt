/*
 * Builds the arguments for the device connection error screen by merging an errorConfig into args
 * under "error" through update. Besides the retry and contact-support buttons, it attaches a
 * factory reset text link whose action the caller supplies. Contact support is fixed to
 * CONTACT_SUPPORT applied on the same "error" key.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs

import android.os.Bundle
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.boxes.error.BundleUpdateAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ResultAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.TextLinkAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.applyOn
import com.quatetro.smarthome.ui.screen.provision.boxes.error.errorConfig
import com.quatetro.smarthome.utils.update

fun deviceConnectionError(
    args: Bundle?,
    firstButtonAction: List<ResultAction>,
    factoryResetAction: List<ResultAction>
) = args.update(
    "error" to errorConfig {
        titleRes = R.string.provisioning_error_device_connection_error
        descriptionPointsRes = listOf(
            R.string.provisioning_error_device_connection_error_hint,
            R.string.provisioning_error_contact_support_hint
        )
        // The link carries its own label resource and the caller's factoryResetAction list, kept
        // apart from the two description points above.
        descriptionPointsLinks = listOf(
            TextLinkAction(
                R.string.provisioning_text_for_action_factory_reset,
                factoryResetAction
            )
        )
        useDot = true
        btnFirstTextRes = R.string.common_button_try_again
        firstButton = firstButtonAction
        btnThirdTextRes = R.string.common_button_contact_support
        thirdButton = BundleUpdateAction.CONTACT_SUPPORT.applyOn("error")
    }
)

/*
 * Builds the arguments for the server-unavailable error by merging an errorConfig into args under
 * "error". Unlike most of the neighbouring presets, both the retry action and the contact-support
 * action are passed in by the caller rather than fixed here.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs

import android.os.Bundle
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ResultAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.errorConfig
import com.quatetro.smarthome.utils.update

fun deviceNotConnected(
    args: Bundle?,
    tryAgainAction: List<ResultAction>,
    contactSupport: List<ResultAction>
) = args.update(
    "error" to errorConfig {
        titleRes = R.string.provisioning_error_server_unavailable
        descriptionPointsRes = listOf(
            R.string.provisioning_error_server_unavailable_info,
            R.string.provisioning_error_contact_support_hint
        )
        useDot = true
        btnFirstTextRes = R.string.common_button_try_again
        firstButton = tryAgainAction
        btnThirdTextRes = R.string.common_button_contact_support
        thirdButton = contactSupport
    }
)

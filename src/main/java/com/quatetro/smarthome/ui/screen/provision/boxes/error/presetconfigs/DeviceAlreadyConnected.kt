/*
 * Builds error-screen argument bundles for two steps of the case where a device is already tied to
 * another account. The first step offers to send a request or contact support, and the second
 * confirms that the email was sent. Both store an errorConfig under "error". The first copies args
 * with Bundle(args) and also records a view model class, while the second goes through
 * args.update. All button actions come from the caller.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs

import android.os.Bundle
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ResultAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected.DeviceAlreadyConnectedInAnotherAccountViewModel
import com.quatetro.smarthome.ui.screen.provision.boxes.error.errorConfig
import com.quatetro.smarthome.utils.update

fun bundleForAlreadyConnectedToAnotherAccount(
    args: Bundle?,
    firstButtonAction: List<ResultAction>,
    thirdButtonAction: List<ResultAction>
) = Bundle(args).apply {
    putParcelable(
        "error",
        errorConfig {
            titleRes = R.string.provisioning_devicealreadyconnectedsomeones_extended_title
            descriptionPointsRes = listOf(
                R.string.provisioning_devicealreadyconnectedsomeones_first_marked_info,
                R.string.provisioning_devicealreadyconnectedsomeones_second_marked_info
            )
            btnFirstTextRes = R.string.common_button_send_request
            firstButton = firstButtonAction
            btnThirdTextRes = R.string.common_button_contact_support
            thirdButton = thirdButtonAction
        }
    )
    // Stores the class object itself, not an instance, under "error_view_model"; java.lang.Class
    // is Serializable, so putSerializable accepts it.
    putSerializable(
        "error_view_model",
        DeviceAlreadyConnectedInAnotherAccountViewModel::class.java
    )
}

fun bundleForEmailToOwnerSent(
    args: Bundle?,
    firstButtonAction: List<ResultAction>,
    secondButtonAction: List<ResultAction>,
    thirdButtonAction: List<ResultAction>
) = args.update(
    "error" to errorConfig {
        // No home screen button when the flow follows registration
        val afterRegistration = args?.getBoolean("after_registration", false) ?: false
        imageRes = R.drawable.ic_email_sent_vector
        titleRes = R.string.provisioning_emailsent_extended_title
        descriptionPointsRes = listOf(R.string.provisioning_emailsent_info)
        btnFirstTextRes = R.string.common_button_add_another_device
        // afterRegistration is false when args is null or the flag is absent, so in those cases
        // the home-screen label is set.
        if (!afterRegistration) {
            btnSecondTextRes = R.string.common_button_go_to_home_screen
        }
        btnThirdTextRes = R.string.common_button_contact_support
        firstButton = firstButtonAction
        if (!afterRegistration) {
            secondButton = secondButtonAction
        }
        firstButton = firstButtonAction
        secondButton = secondButtonAction
        thirdButton = thirdButtonAction
        useDot = false
    }
)

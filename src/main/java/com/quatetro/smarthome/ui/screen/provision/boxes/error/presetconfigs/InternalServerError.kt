/*
 * Builds the arguments for the internal server error screen by copying args with Bundle(args) and
 * putting an errorConfig under "error". The caller supplies the retry action, while contact
 * support is fixed to CONTACT_SUPPORT applied on the "error" key.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs

import android.os.Bundle
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.boxes.error.BundleUpdateAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ResultAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.applyOn
import com.quatetro.smarthome.ui.screen.provision.boxes.error.errorConfig

fun bundleForInternalServerError(args: Bundle?, firstButtonAction: List<ResultAction>) = Bundle(args).apply {
    putParcelable(
        "error",
        errorConfig {
            titleRes = R.string.provisioning_error_internal_server_error
            // Reuses the same two points as deviceConnectionError, the device connection hint and
            // the contact-support hint, but adds no factory reset link.
            descriptionPointsRes = listOf(
                R.string.provisioning_error_device_connection_error_hint,
                R.string.provisioning_error_contact_support_hint
            )
            btnFirstTextRes = R.string.common_button_try_again
            firstButton = firstButtonAction
            btnThirdTextRes = R.string.common_button_contact_support
            thirdButton = BundleUpdateAction.CONTACT_SUPPORT.applyOn("error")
        }
    )
}

/*
 * Builds the arguments for the invalid-device-credentials error by copying args with Bundle(args)
 * and storing an errorConfig under "error". The config has a title, a subtitle and one retry
 * button whose action the caller supplies, with no description points and no other buttons.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs

import android.os.Bundle
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ResultAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.errorConfig

fun bundleForDeviceValidationError(
    args: Bundle?,
    firstButtonAction: List<ResultAction>
) = Bundle(args).apply {
    putParcelable(
        "error",
        errorConfig {
            titleRes = R.string.provisioning_error_invalid_device_credentials
            subtitleRes = R.string.provisioning_error_invalid_device_credentials_info
            btnFirstTextRes = R.string.common_button_try_again
            firstButton = firstButtonAction
        }
    )
}

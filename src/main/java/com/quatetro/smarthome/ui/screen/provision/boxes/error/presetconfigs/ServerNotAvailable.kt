/*
 * Builds the argument bundle for the provisioning error screen shown when the server is not
 * available. A new Bundle holding the entries of args gets an errorConfig under "error" with a
 * title, two description points, try-again and contact-support labels, and the caller's action
 * lists bound to the first and third buttons.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs

import android.os.Bundle
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ResultAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.errorConfig

fun bundleForServerNotAvailable(
    args: Bundle?,
    firstButtonAction: List<ResultAction>,
    thirdButtonAction: List<ResultAction>,
): Bundle =
    Bundle(args).apply {
        putParcelable(
            "error",
            errorConfig {
                titleRes = R.string.provisioning_error_server_not_available
                descriptionPointsRes =
                    listOf(
                        R.string.provisioning_error_server_unavailable_info,
                        R.string.provisioning_error_contact_support_hint,
                    )
                // Unlike the server-not-found preset, this preset turns useDot off.
                useDot = false

                btnFirstTextRes = R.string.common_button_try_again
                btnThirdTextRes = R.string.common_button_contact_support
                this.firstButton = firstButtonAction
                this.thirdButton = thirdButtonAction
            },
        )
    }

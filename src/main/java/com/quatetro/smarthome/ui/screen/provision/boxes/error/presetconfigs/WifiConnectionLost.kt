/*
 * Builds the error-screen arguments for a lost Wi-Fi connection: a new Bundle with the entries of
 * args gets an errorConfig under "error" with one description point and only a try-again first
 * button, so no third-button action is taken.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs

import android.os.Bundle
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ResultAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.errorConfig

fun bundleForWifiConnectionLost(
    args: Bundle?,
    firstButtonAction: List<ResultAction>,
): Bundle =
    Bundle(args).apply {
        putParcelable(
            "error",
            errorConfig {
                titleRes = R.string.provision_wifi_connection_lost
                descriptionPointsRes =
                    listOf(
                        R.string.provision_wifi_connection_lost_info,
                    )
                btnFirstTextRes = R.string.common_button_try_again
                this.firstButton = firstButtonAction
                useDot = false
            },
        )
    }

/*
 * Builds the arguments for the no-internet error by merging an errorConfig into args under "error"
 * through update. The config combines a title, a subtitle and two description points. The retry
 * action comes from the caller, and contact support is fixed to CONTACT_SUPPORT applied on the
 * "error" key.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs

import android.os.Bundle
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.boxes.error.BundleUpdateAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ResultAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.applyOn
import com.quatetro.smarthome.ui.screen.provision.boxes.error.errorConfig
import com.quatetro.smarthome.utils.update

fun bundleForNoInternetConnection(
    args: Bundle?,
    firstButtonAction: List<ResultAction>
) = args.update(
    "error" to errorConfig {
        titleRes = R.string.provisioning_error_no_internet_connection_title
        subtitleRes = R.string.provisioning_error_no_internet_connection_subtitle
        // This is the only preset here that sets both a subtitle and description points.
        descriptionPointsRes =
            listOf(
                R.string.provisioning_error_no_internet_connection_description_1,
                R.string.provisioning_error_no_internet_connection_description_2
            )
        btnFirstTextRes = R.string.common_button_try_again
        firstButton = firstButtonAction
        btnThirdTextRes = R.string.common_button_contact_support
        thirdButton = BundleUpdateAction.CONTACT_SUPPORT.applyOn("error")
    }
)

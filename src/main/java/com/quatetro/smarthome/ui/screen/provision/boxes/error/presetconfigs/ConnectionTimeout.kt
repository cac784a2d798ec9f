/*
 * Builds the arguments for the error screen shown when a provisioning connection has expired,
 * storing an errorConfig under the "error" key. The caller decides what the retry button does,
 * while the contact-support action is fixed here.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs

import android.os.Bundle
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.boxes.error.BundleUpdateAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ResultAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.applyOn
import com.quatetro.smarthome.ui.screen.provision.boxes.error.errorConfig

/**
 * Bundle(args) copies the caller's bundle, so the putParcelable below leaves the original args
 * unchanged.
 */
fun bundleForConnectionTimeout(args: Bundle?, firstButtonAction: List<ResultAction>) = Bundle(args).apply {
    putParcelable(
        "error",
        errorConfig {
            titleRes = R.string.provisioning_error_connection_expired
            descriptionPointsRes = listOf(R.string.provisioning_error_connection_expired_info)
            useDot = false
            btnFirstTextRes = R.string.common_button_try_again
            firstButton = firstButtonAction
            thirdButton = BundleUpdateAction.CONTACT_SUPPORT.applyOn("error")
        }
    )
}

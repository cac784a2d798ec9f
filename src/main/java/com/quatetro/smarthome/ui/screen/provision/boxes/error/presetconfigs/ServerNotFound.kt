/*
 * Builds the arguments for the error screen shown when the server cannot be reached, writing an
 * errorConfig under "error" through update. Besides the title, it sets a subtitle and four
 * description points, the last being the shared contact-support hint. The first and third buttons
 * get try-again and contact-support labels and the caller's actions.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs

import android.os.Bundle
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ResultAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.errorConfig
import com.quatetro.smarthome.utils.update

fun bundleForServerNotFound(
    args: Bundle?,
    firstButtonAction: List<ResultAction>,
    thirdButtonAction: List<ResultAction>,
): Bundle =
    args.update(
        "error" to
            errorConfig {
                titleRes = R.string.provisioning_error_cant_reach_server
                // Of the three presets, only this one sets a subtitle, and it leaves useDot at its
                // errorConfig default.
                subtitleRes = R.string.provisioning_error_cant_reach_server_info_one
                descriptionPointsRes =
                    listOf(
                        R.string.provisioning_error_cant_reach_server_hint_one,
                        R.string.provisioning_error_cant_reach_server_hint_two,
                        R.string.provisioning_error_cant_reach_server_hint_three,
                        R.string.provisioning_error_contact_support_hint,
                    )

                btnFirstTextRes = R.string.common_button_try_again
                btnThirdTextRes = R.string.common_button_contact_support
                this.firstButton = firstButtonAction
                this.thirdButton = thirdButtonAction
            },
    )

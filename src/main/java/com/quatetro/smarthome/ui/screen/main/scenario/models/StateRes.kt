/*
 * String-resource descriptors for a scenario state: either a single action label, or a title with
 * two alternatives.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.models

import androidx.annotation.StringRes

sealed class StateRes {
    data class SingleAction(@StringRes val name: Int): StateRes()
    data class StateChoose(
        @StringRes val title: Int,
        @StringRes val first: Int,
        @StringRes val second: Int
    ): StateRes()
}

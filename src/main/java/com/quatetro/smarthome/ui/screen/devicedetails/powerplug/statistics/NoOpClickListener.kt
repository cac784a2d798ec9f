/*
 * A shared click listener whose onClick ignores every click it receives.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // no-op
    }

}

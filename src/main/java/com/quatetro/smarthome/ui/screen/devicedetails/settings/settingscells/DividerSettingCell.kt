/*
 * Produces a plain View with a full width, a height of 1.toDp(context) and the black_10 colour as
 * its background. It binds no data, so createViewInternal is all it needs.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.utils.ui.toDp
import org.jetbrains.anko.setBackgroundColorResource

/**
 * Cell for a full-width divider at Device Details Settings screen
 */
class DividerSettingCell : SettingCellItem() {

    override fun createViewInternal(context: Context) =
        View(context).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, 1.toDp(context))
            // An Anko helper that resolves the colour resource and sets it as the background.
            setBackgroundColorResource(R.color.black_10)
        }

    /**
     * This config carries no data, so every divider shares this single instance.
     */
    object Config : SettingConfig()
}

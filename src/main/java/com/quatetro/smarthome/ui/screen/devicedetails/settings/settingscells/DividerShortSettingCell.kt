/*
 * Builds a divider row 1 dp tall: a full-width white strip holding a black_10 line that starts 72
 * dp in from the start edge, so the grey line looks short.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.utils.ui.toDp
import org.jetbrains.anko.setBackgroundColorResource

/**
 * Cell for white short divider at Device Details Settings screen
 */
class DividerShortSettingCell : SettingCellItem() {

    override fun createViewInternal(context: Context) =
        FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                MATCH_PARENT,
                1.toDp(context)
            )

            setBackgroundColorResource(R.color.white)

            addView(
                View(context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        MATCH_PARENT,
                        1.toDp(context)
                    ).apply {
                        // The start margin leaves the white parent background visible over those
                        // first 72 dp.
                        marginStart = 72.toDp(context)
                    }
                    setBackgroundColorResource(R.color.black_10)
                }
            )
        }

    /**
     * The divider has nothing to configure, so one shared object serves as the config for every
     * divider row.
     */
    object Config : SettingConfig()
}

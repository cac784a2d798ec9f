/*
 * Shows a static line of text from a string resource in the settings list. Unlike the clickable
 * cells, it builds a plain styled TextView, and updateView only sets the text from Config.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setPaddings
import com.quatetro.smarthome.utils.view.setTextStyle
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.textResource

class TextSettingCell : SettingCellItem() {

    override fun createViewInternal(context: Context): View =
        TextView(context).apply {
            // The view is created without a parent, so layout params are set here: full width,
            // with the height wrapping the text.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPaddings(16.dpToPx(), 24.dpToPx(), 0, 16.dpToPx())
            setTextStyle(R.style.Text_Primary_H3_Medium)
            backgroundColorResource = R.color.transparent
        }

    override fun updateView(config: SettingConfig) {
        super.updateView(config)
        (view as TextView).textResource = (config as Config).stringIntRes
    }

    /**
     * updateView applies stringIntRes through textResource, so it must be a valid string resource
     * id; any other config type fails that cast.
     */
    data class Config(
        val stringIntRes: Int
    ) : SettingConfig()
}

/*
 * Shows the allowed temperature range in a settings cell and opens a limits dialog on tap.
 * updateView formats the current min and max from the Config, and onClick passes both current
 * values, both bounds and the callback to TempLimitsDialog.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.domain.models.user.TempScale
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.TempLimitsDialog

class TemperatureLimitsSettingCell : SettingCellItem() {

    override fun createViewInternal(context: Context): View =
        createSettingCell(
            context = context,
            cellTitle = R.string.humidity_temp_allowable_temperature,
            cellIconRes = R.drawable.ic_alowed_temp,
            onClick = ::onClick
        )

    override fun updateView(config: SettingConfig) {
        super.updateView(config)
        // The cast smart-casts config, and the text always ends with the Celsius short name, so
        // min 18 and max 26 show as "18-26" followed by that name.
        config as Config
        (view as SettingsCell).value = "${config.minValue}-${config.maxValue}${TempScale.Celsius.shortName}"
    }

    private fun onClick(view: View) {
        val config = (config as Config)
        TempLimitsDialog(view.context).apply {
            // Named arguments tie each Config field to its dialog parameter, so the parameter
            // order of initValues does not matter here.
            initValues(
                currentMin = config.minValue,
                currentMax = config.maxValue,
                limitMax = config.maxLimit,
                limitMin = config.minLimit,
                doneClick = config.callback
            )
            show()
        }
    }

    /**
     * The callback receives the new min and max in that order.
     */
    data class Config(
        val minValue: Int,
        val maxValue: Int,
        val maxLimit: Int,
        val minLimit: Int,
        val callback: (min: Int, max: Int) -> Unit
    ) : SettingConfig()
}

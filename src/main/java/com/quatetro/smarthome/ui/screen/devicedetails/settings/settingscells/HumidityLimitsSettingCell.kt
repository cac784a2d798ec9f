/*
 * Shows a humidity range setting as a cell and edits it through a dialog. updateView writes the
 * Config's bounds into the cell text, and a tap reads the same Config back to fill the dialog and
 * pass on its callback.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.HumidityLimitsDialog

class HumidityLimitsSettingCell : SettingCellItem() {

    data class Config(
        val minValue: Int, val maxValue: Int, val maxLimit: Int, val minLimit: Int,
        val callback: (min: Int, max: Int) -> Unit
    ) : SettingConfig()

    override fun createViewInternal(context: Context): View =
        createSettingCell(context, R.string.humidity_temp_allowable_humidity,
            cellIconRes = R.drawable.ic_alowed_humidity, onClick = ::onClick)

    override fun updateView(config: SettingConfig) {
        super.updateView(config)
        config as Config
        (view as SettingsCell).value = "${config.minValue}-${config.maxValue}%"
    }

    private fun onClick(view: View) {
        // The hard cast expects the cell's config to be this class's Config when the tap happens.
        val config = this.config as Config
        HumidityLimitsDialog(view.context).apply {
            initValues(config.minValue, config.maxValue, config.maxLimit, config.minLimit, config.callback)
            show()
        }
    }
}

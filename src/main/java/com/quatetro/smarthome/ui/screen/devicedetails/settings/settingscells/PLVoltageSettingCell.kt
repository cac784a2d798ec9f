/*
 * Shows a settings row for a power plug's allowed voltage range and lets the user edit it in a
 * dialog. updateView writes the configured min–max pair as the row's value text. A tap reads the
 * same config to seed PowerPlugVoltageDialog and hands the dialog the config's callback.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.PowerPlugVoltageDialog

class PLVoltageSettingCell : SettingCellItem() {

    data class Config(
            val minValue: Int,
            val maxValue: Int,
            val maxLimit: Int,
            val minLimit: Int,
            val callback: (min: Int, max: Int) -> Unit
    ) : SettingConfig()

    override fun createViewInternal(context: Context): View {
        return createSettingCell(
                context = context,
                cellTitle = R.string.powerplug_settings_menu_voltage,
                cellIconRes = R.drawable.ic_allowed_volt,
                onClick = ::onClick
        )
    }

    override fun updateView(config: SettingConfig) {
        super.updateView(config)
        // A config of any other type throws ClassCastException here. With minValue 200 and
        // maxValue 240, the string's two format arguments receive 200 and 240.
        config as Config
        (view as SettingsCell).value = view.resources.getString(R.string.powerplug_value_volt_range, config.minValue, config.maxValue)
    }

    private fun onClick(v: View) {
        val config = config as Config
        PowerPlugVoltageDialog(v.context).apply {
            initValues(config.minValue, config.maxValue,config.maxLimit,config.minLimit, config.callback)
            show()
        }
    }
}

/*
 * Shows a power plug's maximum power as a watt label in a settings row and opens
 * PowerPlugMaxPowerDialog when it is tapped. updateView formats currentValue, and onClick passes
 * the bounds, the zwave flag, the current value and the callback to the dialog. The new value goes
 * only to the callback, so the row changes only when updateView runs again.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.PowerPlugMaxPowerDialog

class PLMaxPowerSettingCell: SettingCellItem() {

    /**
     * min and max are Floats while currentValue and the callback use Int; the bounds reach the
     * dialog as they are.
     */
    data class Config(
        val currentValue: Int,
        val min: Float = 100f,
        val max: Float = 4001f,
        val zwave: Boolean = false,
        val callback: (Int) -> Unit,
    ) : SettingConfig()

    override fun createViewInternal(context: Context): View {
        return createSettingCell(
            context,
            R.string.powerplug_settings_menu_power,
            cellIconRes = R.drawable.ic_watt,
            cellType = SettingsCell.Type.CHANGEABLE,
            onClick = ::onClick
        )
    }

    override fun updateView(config: SettingConfig) {
        super.updateView(config)
        config as Config
        val cell = view as SettingsCell
        // currentValue is the format argument of powerplug_value_watt, so a value of 2000 is
        // inserted as 2000.
        cell.value = view.resources.getString(R.string.powerplug_value_watt, config.currentValue)
    }

    private fun onClick(view: View) {
        val config = config as Config

        val context = view.context
        val min = config.min
        val max = config.max
        val zwave = config.zwave
        val dialog = PowerPlugMaxPowerDialog(context, min, max, zwave)
        // initValues runs before show, so the dialog opens on currentValue and reports through the
        // callback.
        dialog.initValues(config.currentValue, config.callback)
        dialog.show()
    }

}

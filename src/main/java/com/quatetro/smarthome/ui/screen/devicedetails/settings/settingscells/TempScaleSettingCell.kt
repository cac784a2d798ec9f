/*
 * Shows the current temperature scale in a settings cell and opens a scale dialog on tap.
 * updateView writes the scale's label into the cell, and onClick seeds the dialog with the
 * Config's scale and callback.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.domain.models.user.TempScale
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.TempScaleDialog

class TempScaleSettingCell : SettingCellItem() {

    override fun createViewInternal(context: Context): View =
        createSettingCell(
            context = context,
            cellTitle = R.string.heater_scale,
            cellIconRes = R.drawable.ic_temp,
            onClick = ::onClick
        )

    override fun updateView(config: SettingConfig) {
        super.updateView(config)
        // This bare cast smart-casts the parameter for the next line and throws ClassCastException
        // for any other SettingConfig subtype.
        config as Config
        (view as SettingsCell).value = getStateString(view, config.scale)
    }

    private fun onClick(view: View) {
        val config = (config as Config)
        TempScaleDialog(view.context).apply {
            initValue(config.scale, config.callback)
            show()
        }
    }

    /**
     * As a when expression with no else branch, this must map every TempScale to a string;
     * Fahrenheit, for example, gives R.string.heater_scale_fafr, which is then looked up in the
     * view's resources.
     */
    private fun getStateString(view: View, state: TempScale): String = when (state) {
        TempScale.Celsius -> R.string.heater_scale_cels
        TempScale.Fahrenheit -> R.string.heater_scale_fafr
    }.let { view.resources.getString(it) }


    /**
     * Holds the scale to display and the callback that is handed unchanged to the dialog.
     */
    data class Config(
        val scale: TempScale,
        val callback: (tmpScale: TempScale) -> Unit
    ) : SettingConfig()
}

/*
 * Shows a power plug's default state (ON, OFF or PREVIOUS) as a settings row and opens
 * PowerPlugDefaultStateDialog when it is tapped. updateView maps the enum to a label, and onClick
 * builds the dialog from the same Config. The chosen state goes only to the callback, so the row
 * label changes only through a later updateView.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.domain.usecase.powerplug.PowerPlugData
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.PowerPlugDefaultStateDialog

class PLDefaultStateSettingCell : SettingCellItem() {
    /**
     * zwave defaults to false and is used only as a dialog constructor argument.
     */
    data class Config(
        val defaultState: PowerPlugData.DefaultState,
        val callback: (PowerPlugData.DefaultState) -> Unit,
        val zwave: Boolean = false,
    ) : SettingConfig()

    override fun createViewInternal(context: Context): View {
        return createSettingCell(
            context,
            R.string.powerplug_settings_menu_state,
            cellIconRes = R.drawable.ic_tile_plug,
            onClick = ::onClick
        )
    }

    override fun updateView(config: SettingConfig) {
        super.updateView(config)
        config as Config
        val cell = view as SettingsCell
        // For example, DefaultState.PREVIOUS is shown as the text of powerplug_value_last.
        cell.value = view.getStateString(config.defaultState)
    }

    private fun onClick(view: View) {
        val config = config as Config

        val context = view.context
        val zwave = config.zwave
        val dialog = PowerPlugDefaultStateDialog(context, zwave)
        // initValue runs before show, so the dialog opens on the current state and reports the
        // choice through the callback.
        dialog.initValue(config.defaultState, config.callback)
        dialog.show()
    }

    /**
     * The when has no else branch, so a new DefaultState constant will not compile until it is
     * mapped here.
     */
    private fun View.getStateString(defaultState: PowerPlugData.DefaultState): String {
        return resources.getString(
            when (defaultState) {
                PowerPlugData.DefaultState.ON -> R.string.powerplug_value_on
                PowerPlugData.DefaultState.OFF -> R.string.powerplug_value_off
                PowerPlugData.DefaultState.PREVIOUS -> R.string.powerplug_value_last
            }
        )
    }
}

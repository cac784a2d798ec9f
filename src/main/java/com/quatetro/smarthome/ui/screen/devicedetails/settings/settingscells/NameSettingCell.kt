/*
 * Shows the device's name as a tappable settings row and opens a rename dialog when it is tapped.
 * createViewInternal builds the row, updateView fills its title and value from Config, and onClick
 * reads the same Config to seed the dialog. The entered name goes only to the config's callback,
 * so the row changes only when updateView runs again with a new Config.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.shared.createSimpleRenameDialog

class NameSettingCell: SettingCellItem() {

    /**
     * When currentName is null, the text of currentNameRes is used both as the row value and as
     * the dialog's starting text; length and callback go to the dialog unchanged.
     */
    data class Config(
        val currentName: String?,
        val callback: (String) -> Unit,
        @StringRes val currentNameRes: Int = R.string.common_button_name,
        @StringRes val title: Int = R.string.common_button_name,
        val length: Int = 25,
    ) : SettingConfig()

    override fun createViewInternal(context: Context): View {
        /**
         * Sets a default title here; updateView replaces it with config.title.
         */
        return createSettingCell(
            context,
            R.string.common_button_name,
            cellIconRes = R.drawable.ic_rename,
            cellType = SettingsCell.Type.CHANGEABLE,
            onClick = ::onClick
        )
    }

    override fun updateView(config: SettingConfig) {
        super.updateView(config)
        // Any other SettingConfig subtype throws ClassCastException here.
        config as Config
        val cell = view as SettingsCell
        cell.title = cell.context.getString(config.title)
        // For example, with currentName = null and the default currentNameRes, the row shows the
        // text of common_button_name.
        cell.value = config.currentName ?: cell.context.getString(config.currentNameRes)
    }

    private fun onClick(view: View) {
        // Casts the cell's config property, so a non-Config value throws ClassCastException on
        // tap.
        val config = config as Config
        val callback = config.callback

        val context = view.context
        val currentName = config.currentName ?: context.getString(config.currentNameRes)

        val dialog = createSimpleRenameDialog(
            context, currentName, config.length, callback
        )
        dialog.show()
    }
}

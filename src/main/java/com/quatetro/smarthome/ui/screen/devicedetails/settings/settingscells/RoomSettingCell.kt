/*
 * Shows the device's room as a settings row and lets the user pick another room from a bottom
 * sheet. The row is built once by createViewInternal, updateView fills its title and value from a
 * Config, and a click reads the current config to open the picker.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.sheets.RoomsBottomSheet

open class RoomSettingCell : SettingCellItem() {

    override fun createViewInternal(context: Context): View = createSettingCell(
        context = context,
        cellTitle = R.string.devicedetails_settings_change_room,
        cellIconRes = R.drawable.ic_camera_room,
        cellType = SettingsCell.Type.CHANGEABLE,
        onClick = ::onClick
    )

    override fun updateView(config: SettingConfig) {
        super.updateView(config)

        // A config of any other type throws ClassCastException here.
        config as Config
        (view as? SettingsCell)?.let { cell ->
            val title = if(config.roomName != null) cell.context.resources.getString(R.string.detectedsensorslist_room) else cell.context.resources.getString(R.string.devicedetails_settings_add_room)
            cell.title = title
            cell.value = config.roomName ?: ""
        }
    }

    private fun onClick(view: View) {
        val config = config as Config
        RoomsBottomSheet(view.context, config.roomId)
            .apply {
                // The sheet is dismissed before the callback runs, so the callback gets the chosen
                // id and name after the picker has closed.
                onSelectListener = { id, name ->
                    dismiss()
                    config.callback(id, name)
                }
                show()
            }
    }

    data class Config(
        val roomId: String?,
        val roomName: String?,
        val callback: (String, String) -> Unit
    ) : SettingConfig()
}

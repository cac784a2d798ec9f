/*
 * Shows the device's room as a read-only settings row. The title is fixed when the row is created,
 * and updateView only refreshes the value, showing an empty text for a null room name.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig

open class RoomSettingCellUnclickable : SettingCellItem() {

    override fun createViewInternal(context: Context): View = createSettingCell(
        context = context,
        cellTitle = R.string.detectedsensorslist_room,
        cellIconRes = R.drawable.ic_camera_room,
        cellType = SettingsCell.Type.CHANGEABLE,
        onClick = { }
    )

    override fun updateView(config: SettingConfig) {
        super.updateView(config)

        config as Config
        (view as? SettingsCell)?.let { cell ->
            cell.value = config.roomName ?: ""
        }
    }

    data class Config(
        val roomName: String?,
    ) : SettingConfig()
}

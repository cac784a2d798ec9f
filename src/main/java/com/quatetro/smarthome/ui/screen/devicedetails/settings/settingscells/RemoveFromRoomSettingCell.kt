/*
 * Adds a red remove-from-room row to the device settings; a tap builds an alert with
 * createRemoveFromRoomAlert and shows it.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.createRemoveFromRoomAlert

class RemoveFromRoomSettingCell : SettingCellItem() {

    /**
     * This cell never runs the callback itself; it only passes it on to the alert built in
     * onClick.
     */
    data class Config(val callback: () -> Unit) : SettingConfig()

    override fun createViewInternal(context: Context): View {
        return createSettingCell(
                context = context,
                cellTitle = R.string.devicedetails_settings_delete_room,
                cellIconRes = R.drawable.ic_camera_room,
                cellType = SettingsCell.Type.IMPORTANT_RED,
                onClick = ::onClick
        )
    }

    private fun onClick(v: View) {
        val config = config as Config
        // A new alert is built on every tap from the view's context, so it always carries the
        // callback from the current config.
        createRemoveFromRoomAlert(v.context, config.callback).show()
    }
}

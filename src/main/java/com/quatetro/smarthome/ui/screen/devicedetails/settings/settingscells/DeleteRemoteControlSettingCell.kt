/*
 * Builds a red, important-styled settings row with a delete icon. Clicking it opens the
 * delete-control confirmation dialog and passes along the callback held in the cell's Config. The
 * row reuses the disconnect-device label string.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.createDeleteControlDialog

/**
 * Cell for 'Delete ...' button at Settings screen for Remote Control
 */
class DeleteRemoteControlSettingCell : SettingCellItem() {

    override fun createViewInternal(context: Context) =
        createSettingCell(
            context,
            R.string.devicedetails_settings_disconnect_device,
            cellIconRes = R.drawable.ic_delete,
            cellType = SettingsCell.Type.IMPORTANT_RED,
            onClick = this::onClick
        )

    private fun onClick(v: View) {
        // The cast assumes this cell was given this Config type; any other SettingConfig throws
        // ClassCastException when the row is clicked.
        val config = config as Config

        // The callback is not invoked here; it is only handed to the dialog.
        createDeleteControlDialog(v.context, config.callback)
            .show()
    }

    data class Config(
        val callback: () -> Unit
    ) : SettingConfig()
}

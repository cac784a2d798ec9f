/*
 * Shows a clickable settings row for camera notifications that only opens another screen: a tap
 * passes the endpointId from its Config to Launcher.launchCameraNotificationActivity.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig

/**
 * Уведомления камеры
 *
 */

class CameraNotificationSettingCell: SettingCellItem() {
    data class Config(val endpointId: String) : SettingConfig()

    override fun createViewInternal(context: Context): View =
        createSettingCell(
            context,
            R.string.camera_notification_setting,
            cellIconRes = R.drawable.ic_notifications,
            cellType = SettingsCell.Type.CLICKABLE,
            onClick = ::onClick
        )

    private fun onClick(v: View) {
        (config as? Config)?.endpointId?.let {
            Launcher.launchCameraNotificationActivity(v.context, it)
        }
    }
}

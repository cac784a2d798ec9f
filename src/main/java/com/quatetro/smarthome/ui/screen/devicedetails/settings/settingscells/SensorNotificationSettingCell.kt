/*
 * Builds a clickable settings row that opens the sensor notification screen for one device, which
 * is identified by the uniqueId held in its Config.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig

class SensorNotificationSettingCell : SettingCellItem() {

    override fun createViewInternal(context: Context): View = createSettingCell(
            context = context,
            cellTitle = R.string.sensor_settings_notifications,
            cellIconRes = R.drawable.ic_notifications,
            cellType = SettingsCell.Type.CLICKABLE,
            onClick = ::onClick
    )

    private fun onClick(view: View) {
        (config as? Config)?.let { config ->
            Launcher.launchSensorNotificationActivity(
                context = view.context,
                uniqueId = config.uniqueId
            )
        }
    }

    data class Config(
        val uniqueId: String
    ) : SettingConfig()
}

/*
 * A clickable settings cell for battery notifications. Tapping it opens the battery notification
 * screen for the device named by the uniqueId in its Config.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig

class BatteryNotificationSettingCell : SettingCellItem() {

    override fun createViewInternal(context: Context): View = createSettingCell(context,
                                                                                R.string.sensor_settings_notifications,
                                                                                cellIconRes = R.drawable.ic_notifications,
                                                                                cellType = SettingsCell.Type.CLICKABLE,
                                                                                onClick = ::onClick)

    /**
     * The safe cast means the tap is ignored when the config is missing or of another type.
     */
    private fun onClick(view: View) {
        (config as? Config)?.let {
            Launcher.launchBatteryNotificationActivity(view.context, it.uniqueId)
        }
    }

    /**
     * The uniqueId is the only value passed on to the launched screen.
     */
    data class Config(val uniqueId: String) : SettingConfig()
}

/*
 * Adds a clickable notifications row to a power plug's settings, which opens the power-plug
 * notification screen for the device named by the config's uniqueId.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig

class PowerPlugNotificationSettingCell : SettingCellItem() {

    data class Config(
            val uniqueId: String
    ) : SettingConfig()

    override fun createViewInternal(context: Context): View {
        return createSettingCell(
                context = context,
                cellTitle = R.string.sensor_settings_notifications,
                cellIconRes = R.drawable.ic_notifications,
                cellType = SettingsCell.Type.CLICKABLE,
                onClick = ::onClick
        )
    }

    private fun onClick(v: View) {
        // The safe cast makes a tap do nothing when no config of this type is present, where the
        // hard casts in the other cells would throw.
        val config = config as? Config
        if (config != null) {
            Launcher.launchPowerplugNotificationActivity(v.context, config.uniqueId)
        }
    }
}

/*
 * Adds a red restart-connection row to the device settings, which runs the config's callback as
 * soon as it is tapped.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig

class RebootDeviceSettingCell : SettingCellItem() {

    data class Config(val callback: () -> Unit) : SettingConfig()

    override fun createViewInternal(context: Context): View {
        return createSettingCell(
                context = context,
                cellTitle = R.string.common_button_restart_device_connection,
                cellIconRes = R.drawable.ic_reset,
                cellType = SettingsCell.Type.IMPORTANT_RED,
                onClick = { val config = config as Config; config.callback.invoke() }
        )
    }
}

/*
 * Shows the router siren state as a clickable settings row with an info button. updateView turns
 * Config.on into an on or off label. A tap on the row opens the siren settings screen, and the
 * info button opens the siren info screen with the device name.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig

class SirenSettingCell : SettingCellItem() {

    override fun createViewInternal(context: Context): View = createSettingCell(
        context = context,
        cellTitle = R.string.router_siren,
        cellIconRes = R.drawable.ic_alarm,
        cellType = SettingsCell.Type.CLICKABLE,
        onClick = ::onClick,
        onInfoClick = ::onInfoClick
    )

    override fun updateView(config: SettingConfig) {
        super.updateView(config)

        // A config of another type throws ClassCastException here, while the click handlers below
        // use as? and do nothing instead.
        config as Config
        (view as? SettingsCell)?.let { cell ->
            val value =
                cell.context.getString(if (config.on) R.string.router_siren_on else R.string.router_siren_off)
            cell.value = value
        }
    }

    private fun onInfoClick(view: View) {
        (config as? Config)?.let { config ->
            Launcher.launchSirenInfoActivity(
                context = view.context,
                uniqueId = config.uniqueId,
                deviceName = config.name
            )
        }
    }

    private fun onClick(view: View) {
        (config as? Config)?.let { config ->
            Launcher.launchSirenSettingActivity(
                context = view.context,
                uniqueId = config.uniqueId
            )
        }
    }

    data class Config(
        val uniqueId: String,
        val name: String,
        val on: Boolean
    ) : SettingConfig()
}

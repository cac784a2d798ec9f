/*
 * Shows a settings row that summarizes which relay channels are in use and opens the channel
 * settings screen on tap. updateView turns the first and second flags of Config into one label.
 * onClick passes uniqueId to Launcher.launchChannelsSettingActivity and does nothing if config is
 * not a Config.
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
 * Использование каналов реле
 *
 */

class ChannelsSettingCell: SettingCellItem() {
    data class Config(val uniqueId: String, val first: Boolean, val second: Boolean): SettingConfig()

    override fun createViewInternal(context: Context): View =
        createSettingCell(
            context,
            R.string.mini_relay_settings_channel_usage,
            cellIconRes = R.drawable.ic_channels,
            cellType = SettingsCell.Type.CHANGEABLE,
            onClick = ::onClick
        )

    override fun updateView(config: SettingConfig) {
        super.updateView(config)
        config as Config
        (view as SettingsCell).apply {
            // Order matters because both flags are tested first. With first=true and second=true
            // the label is the "both" string, not channel 1. With both false it falls to the
            // empty-string resource.
            value = when {
                config.first && config.second -> context.getString(R.string.mini_relay_settings_both)
                config.first -> context.getString(R.string.mini_relay_channel_1)
                config.second -> context.getString(R.string.mini_relay_channel_2)
                else -> context.getString(R.string.common_empty_string)
            }
        }
    }

    private fun onClick(v: View) {
        (config as? Config)?.let {
            Launcher.launchChannelsSettingActivity(v.context, it.uniqueId)
        }
    }
}

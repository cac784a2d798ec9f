/*
 * Shows whether hazard warnings are set up for an endpoint and opens the hazard devices screen
 * when tapped. updateView maps usedHazardDevice to one of three texts: null means not configured,
 * HazardDevice.NO_DEVICES means disabled, and any other device means enabled. The null case also
 * gets the alert bullet icon. onClick uses the same null check to tell HazardDevicesActivity
 * whether it was opened from the not-configured state or from settings, and passes the endpointId
 * along.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevice
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevicesActivity

class HazardDeviceSettingCell : SettingCellItem() {

    data class Config(
        val usedHazardDevice: HazardDevice?,
        val hazardDevices: List<HazardDevice>,
        val endpointId: String
    ) : SettingConfig()

    override fun createViewInternal(context: Context): View {
        return createSettingCell(
            context = context,
            cellTitle = R.string.hazard_settings_show_warning,
            cellIconRes = R.drawable.ic_hazard_alert,
            cellWarningIconRes = R.drawable.ic_alert_bullet,
            cellType = SettingsCell.Type.CLICKABLE,
            onClick = {
                onClick(it)
            }
        )
    }

    /**
     * Only returns the value text and sets nothing itself. A null config falls into the first
     * branch, so it reads as not configured instead of throwing.
     */
    private fun setWarningText(context: Context, config: Config?): String {
        return when {
            config?.usedHazardDevice == null -> context.getString(R.string.hazard_not_configured)
            config.usedHazardDevice == HazardDevice.NO_DEVICES -> context.getString(R.string.hazard_settings_disabled)
            else -> context.getString(R.string.hazard_settings_enabled)
        }
    }

    override fun updateView(config: SettingConfig) {
        super.updateView(config)

        val settingCell = view as SettingsCell
        // The safe cast means a config of another type shows the not-configured text rather than
        // throwing.
        settingCell.value =
            setWarningText(view.context, config as? Config)

        val settingCell2 = view as SettingsCell
        val cfg = config as? Config
        // Only the unconfigured state gets the alert bullet resource; every other state gets 0.
        settingCell2.warningIconRes = if (cfg?.usedHazardDevice == null) R.drawable.ic_alert_bullet else 0
    }

    private fun onClick(v: View) {
        // Clicks do nothing until a Config of this type is present.
        if (config is Config) {
            val cfg = config as Config
            val endpointId = cfg.endpointId
            Launcher.launchHazardDevicesActivity(
                context = v.context,
                source = if (cfg.usedHazardDevice == null) HazardDevicesActivity.Source.NOT_CONFIGURED
                else HazardDevicesActivity.Source.SETTINGS,
                endpointId = endpointId
            )
        }
    }
}

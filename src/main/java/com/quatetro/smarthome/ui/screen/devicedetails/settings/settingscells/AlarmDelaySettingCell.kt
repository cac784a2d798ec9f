/*
 * Shows a device's alarm delay as minutes and seconds in a settings cell. Tapping it opens a
 * bottom sheet to edit the value, with the endpoint, optional sensor, device name and current
 * delay from the cell's Config.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.alarm.delay.AlarmDelayBottomSheet

class AlarmDelaySettingCell : SettingCellItem() {

    override fun createViewInternal(context: Context): View =
        createSettingCell(context, R.string.delay_action_alarm, cellIconRes = R.drawable.ic_alarm_delay, onClick = ::onClick)

    override fun updateView(config: SettingConfig) {
        super.updateView(config)

        (config as Config).apply {
            // The delay is in seconds, so 150 gives 150 / 60 = 2 whole minutes.
            val minute = delay / 60
            val minuteString = this@AlarmDelaySettingCell.view.context.getString(R.string.alarm_delay_min)
            // This is the remainder after whole minutes, so 150 - 2 * 60 = 30, the same as delay %
            // 60.
            val sec = this.delay - (delay / 60) * 60
            val secString = this@AlarmDelaySettingCell.view.context.getString(R.string.alarm_delay_sec)
            (this@AlarmDelaySettingCell.view as SettingsCell).value = "$minute $minuteString $sec $secString"
        }
    }

    /**
     * When no config is set, the tap does nothing.
     */
    private fun onClick(view: View) {
        (config as Config?)?.let {
            AlarmDelayBottomSheet(view.context, it.endpointId, it.sensorId, it.deviceName, it.delay).show()
        }
    }

    /**
     * The delay is in seconds, and sensorId is null when the setting belongs to the device itself.
     */
    data class Config(val deviceName: String, val endpointId: String, val sensorId: String?, val delay: Int) : SettingConfig()
}

/*
 * Shows which location a device belongs to and lets the user pick another from a bottom sheet.
 * updateView puts locationName in the cell, and a tap opens the sheet, whose selection either
 * reports that the device is already there or passes the new id and name to the callback.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import android.widget.Toast
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.sheets.LocationsBottomSheet

@Deprecated("Deprecated due to requirements change")
class LocationSettingsCell : SettingCellItem() {

    data class Config(val locationId: Long, val locationName: String, val callback: (Long, String) -> Unit) : SettingConfig()

    override fun createViewInternal(context: Context): View =
        createSettingCell(context, R.string.common_button_location, cellType = SettingsCell.Type.CHANGEABLE,
            cellIconRes = R.drawable.ic_location, onClick = ::onClick)

    override fun updateView(config: SettingConfig) {
        super.updateView(config)
        config as Config
        (view as SettingsCell).value = config.locationName
    }

    private fun onClick(view: View) {
        val context = view.context
        // Config is captured at tap time, so the check below uses the locationId that was current
        // when the sheet opened.
        val config = this.config as Config
        LocationsBottomSheet(context, false).apply {
            onSelectListener = { id, name ->
                dismiss()
                if (id == config.locationId) {
                    Toast.makeText(view.context, R.string.selectlocation_device_in_this_location, Toast.LENGTH_SHORT).show()
                } else {
                    config.callback.invoke(id, name)
                }
            }
            show()
        }
    }
}

/*
 * Shows a settings row for where forced camera records are saved. updateView writes the localized
 * name of the Config's saveTo target as the cell value. A tap opens CameraSaveForcedToDialog with
 * the firmware version, current target and callback from that same config. Both paths cast the
 * cell's config to Config without a check, so any other SettingConfig type throws
 * ClassCastException.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.domain.models.camera.SourceTypeForced
import com.quatetro.domain.models.extra.DeviceFirmwareVersion
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.CameraSaveForcedToDialog

/**
 * Место сохранения принудительных записей камеры
 *
 */

class CameraForcedRecordsSettingCell : SettingCellItem() {
    data class Config(val saveTo: SourceTypeForced, val fw: DeviceFirmwareVersion, val callback: (SourceTypeForced) -> Unit) :
        SettingConfig()

    override fun createViewInternal(context: Context): View =
        createSettingCell(
            context,
            R.string.records_save_to_forced,
            cellIconRes = R.drawable.ic_video_rec,
            onClick = ::onClick
        )

    override fun updateView(config: SettingConfig) {
        super.updateView(config)
        /**
         * The bare cast smart-casts config for the next line and fails for any other SettingConfig
         * subtype.
         */
        config as Config
        (view as SettingsCell).value = getStateString(view, config.saveTo)
    }

    private fun onClick(v: View) {
        val cfg = config as Config
        // The cell does not change its own value here; a new choice shows only when updateView
        // runs again with a new Config.
        CameraSaveForcedToDialog(v.context, cfg.fw, cfg.saveTo, cfg.callback).show()
    }

    private fun getStateString(v: View, state: SourceTypeForced) =
        when (state) {
            SourceTypeForced.CLOUD -> v.resources.getString(R.string.records_cloud)
            SourceTypeForced.SD -> v.resources.getString(R.string.records_sd_card)
            SourceTypeForced.GALLERY -> v.resources.getString(R.string.records_gallery)
        }
}

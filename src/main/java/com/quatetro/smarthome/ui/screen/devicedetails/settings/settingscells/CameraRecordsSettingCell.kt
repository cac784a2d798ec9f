/*
 * Shows a settings row for where camera records are saved, either the SD card or the cloud.
 * updateView writes the localized name of the Config's saveTo as the cell value, and a tap opens
 * CameraSaveToDialog. Both paths cast the stored config to Config without a check.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.domain.models.camera.SourceType
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.CameraSaveToDialog

/**
 * Место сохранения записей камеры
 *
 */

class CameraRecordsSettingCell : SettingCellItem() {
    data class Config(val saveTo: SourceType, val callback: (SourceType) -> Unit) : SettingConfig()

    override fun createViewInternal(context: Context): View =
        createSettingCell(
            context,
            R.string.records_save_to,
            cellIconRes = R.drawable.ic_recordings,
            onClick = ::onClick
        )

    override fun updateView(config: SettingConfig) {
        super.updateView(config)
        config as Config
        (view as SettingsCell).value = getStateString(view, config.saveTo)
    }

    private fun onClick(v: View) {
        val cfg = config as Config
        // The dialog gets the current target and callback through initValue before show, so it
        // opens with saveTo preselected.
        CameraSaveToDialog(v.context).also {
            it.initValue(cfg.saveTo, cfg.callback)
        }.show()
    }

    private fun getStateString(v: View, state: SourceType) =
        when (state) {
            SourceType.SD -> v.resources.getString(R.string.records_sd_card)
            SourceType.CLOUD -> v.resources.getString(R.string.records_cloud)
        }
}

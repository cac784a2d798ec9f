/*
 * Shows the forced-recording video duration as a settings row and lets the user choose another one
 * through VideoDurationDialog. updateView writes the selected duration as text and marks the row
 * not changeable when recordings are saved to SD. onClick checks the same SD condition and returns
 * early, so the dialog only opens for other targets. In that case Config's callback, selection and
 * choices are handed to the dialog.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.domain.models.camera.SourceTypeForced
import com.quatetro.domain.models.video.VideoDuration
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.VideoDurationDialog
import com.quatetro.smarthome.utils.video.convertLengthToString

class ForcedVideoDurationSettingCell : SettingCellItem() {

    /**
     * Everything one render needs: the current duration, the choices the dialog offers, where
     * forced videos are saved, and the callback passed to the dialog.
     */
    data class Config(
        val selectedDuration: VideoDuration,
        val availableDurations: List<VideoDuration>,
        val saveTo: SourceTypeForced,
        val callback: (VideoDuration) -> Unit
    ) : SettingConfig()

    override fun createViewInternal(context: Context): View {
        return createSettingCell(
            context = context,
            cellTitle = R.string.records_forced_video_duration,
            cellIconRes = R.drawable.ic_video_length,
            cellType = SettingsCell.Type.CHANGEABLE,
            onClick = ::onClick
        )
    }

    override fun updateView(config: SettingConfig) {
        super.updateView(config)
        // This cast throws ClassCastException for any other config type, so the cell must only
        // receive its own Config.
        config as Config

        val settingCell = view as SettingsCell
        settingCell.value = config.selectedDuration.convertLengthToString(view.context)
        settingCell.type =
            if (config.saveTo == SourceTypeForced.SD) SettingsCell.Type.NOT_CHANGEABLE else SettingsCell.Type.CHANGEABLE
    }

    private fun onClick(v: View) {
        val cfg = config as Config
        // The SD check is repeated here because the click handler stays attached whatever type
        // updateView set, so this return is what keeps the dialog closed.
        if (cfg.saveTo == SourceTypeForced.SD)
            return

        VideoDurationDialog(
            v.context,
            cfg.callback,
            cfg.selectedDuration,
            cfg.availableDurations
        ).show()
    }
}

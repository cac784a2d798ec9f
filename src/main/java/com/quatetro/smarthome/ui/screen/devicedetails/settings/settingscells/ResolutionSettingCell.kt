/*
 * Adds a changeable camera-resolution row to the device settings. updateView shows the selected
 * Resolution as text via convertResolutionToStr. A tap opens CameraResolutionDialog, seeded with
 * that selection and the config's callback. Both paths cast the config to Config and throw
 * ClassCastException if it holds another type.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.domain.models.video.Resolution
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.CameraResolutionDialog
import com.quatetro.smarthome.utils.video.convertResolutionToStr

class ResolutionSettingCell : SettingCellItem() {

    data class Config(
            val selectedResolution: Resolution,
            val availableResolutions: List<Resolution>,
            val callback: (Resolution) -> Unit
    ) : SettingConfig()

    override fun createViewInternal(context: Context): View {
        return createSettingCell(
                context = context,
                cellTitle = R.string.devicedetails_settings_resolution,
                cellIconRes = R.drawable.ic_resolution,
                cellType = SettingsCell.Type.CHANGEABLE,
                onClick = ::onClick
        )
    }

    override fun updateView(config: SettingConfig) {
        super.updateView(config)
        // Casting the parameter also smart-casts it, so the next line can read selectedResolution
        // without a second cast.
        config as Config
        (view as SettingsCell).value = config.selectedResolution.convertResolutionToStr()
    }

    private fun onClick(v: View) {
        val config = config as Config
        CameraResolutionDialog(v.context).apply {
            initValue(config.selectedResolution, config.callback)
            show()
        }
    }
}

/*
 * Builds a red disconnect row whose click takes one of three paths from its Config. With no dialog
 * wanted, it runs the callback directly. For Z-Wave devices it launches the unpairing flow. For
 * everything else it shows the disconnect confirmation dialog with the callback.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.createDisconnectCameraDialog

/**
 * Cell for the 'Disconnect ...' option at Device Details Settings screen
 */
class DeviceDisconnectSettingCell : SettingCellItem() {

    override fun createViewInternal(context: Context) =
        createSettingCell(
            context,
            R.string.devicedetails_settings_disconnect_device,
            cellIconRes = R.drawable.ic_disconect,
            cellType = SettingsCell.Type.IMPORTANT_RED,
            onClick = this::onClick
        )

    private fun onClick(v: View) {
        val config = config as Config

        // Example: a Config with shouldShowDisconnectDialog = false invokes the callback at once
        // and ignores zWave, uniqueId and model.
        if (config.shouldShowDisconnectDialog) {
            if (config.zWave) {
                // Unpairing needs both values; if either is null, the click does nothing and the
                // callback is not invoked on this path.
                val zWaveUniqueId = config.uniqueId ?: return
                val model = config.model ?: return

                Launcher.launchUnpairing(v.context, zWaveUniqueId, model)
            } else {
                createDisconnectCameraDialog(v.context, config.callback)
                    .show()
            }
        } else {
            config.callback.invoke()
        }
    }

    /**
     * With the defaults, a Config built from only a callback takes the dialog path and shows the
     * disconnect camera dialog.
     */
    data class Config(
        val callback: () -> Unit,
        val uniqueId: String? = null,
        val model: String? = null,
        val zWave: Boolean = false,
        val shouldShowDisconnectDialog: Boolean = true
    ) : SettingConfig()
}

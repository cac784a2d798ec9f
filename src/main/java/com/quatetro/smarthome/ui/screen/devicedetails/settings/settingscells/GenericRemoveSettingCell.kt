/*
 * Renders a red delete row whose title comes from Config and asks for confirmation in a
 * full-screen dialog before running the removal callback. Title, body and button text are string
 * resource ids resolved when shown. The confirm button always reads the common delete string,
 * whatever Config holds. Only confirm calls the callback, after dismissing the dialog; cancel and
 * a touch outside just close it.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig

class GenericRemoveSettingCell : SettingCellItem() {

    /**
     * All three Int fields are string resource ids, not literal values, and are resolved through
     * getString or setText.
     */
    data class Config(
        val buttonText : Int,
        val dialogTitle : Int,
        val dialogDescription: Int,
        val callback: () -> Unit
    ) : SettingConfig()

    override fun createViewInternal(context: Context): View {
        return createSettingCell(
            context = context,
            cellTitle = R.string.common_button_delete,
            cellIconRes = R.drawable.ic_delete,
            cellType = SettingsCell.Type.IMPORTANT_RED,
            onClick = ::onClick
        )
    }

    override fun updateView(config: SettingConfig) {
        super.updateView(config)
        config as Config

        val settingsCell = view as SettingsCell
        settingsCell.title = settingsCell.context.resources.getString(config.buttonText)
    }

    private fun onClick(v: View) {
        val cfg = config as Config
        createDialog(v.context, cfg).show()
    }

    /**
     * A new dialog is built on each click, so its texts and callback come from the Config current
     * at that moment.
     */
    private fun createDialog(context: Context, config: Config): AppCompatDialog {
        val dialog = AppCompatDialog(context, R.style.FullScreenDialogStyleDim)
        dialog.setContentView(R.layout.dialog_generic_delete)

        // Each !! throws if dialog_generic_delete has no view with that id.
        dialog.findViewById<TextView>(R.id.tvDialogTitle)!!.setText(config.dialogTitle)
        dialog.findViewById<TextView>(R.id.tvDialogBody)!!.setText(config.dialogDescription)
        dialog.findViewById<Button>(R.id.btnConfirm)!!.setText(R.string.common_button_delete)
        dialog.findViewById<Button>(R.id.btnConfirm)!!.setOnClickListener {
            // Dismissing first means the dialog is already closed when the callback runs, even if
            // the callback throws.
            dialog.dismiss()
            config.callback()
        }
        dialog.findViewById<Button>(R.id.btnCancel)!!.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }
}

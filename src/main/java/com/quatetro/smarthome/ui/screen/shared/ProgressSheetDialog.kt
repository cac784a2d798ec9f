/*
 * Lazily creates and caches a loading dialog for a BaseBottomSheet property delegate, so repeated
 * reads share one dialog. It uses the sheet's context, the dim full-screen style and the loading
 * layout, starts the progress animation, and swallows back presses so the user can't close it.
 */
package com.quatetro.smarthome.ui.screen.shared

import android.view.KeyEvent
import androidx.appcompat.app.AppCompatDialog
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.ui.customview.QuatetroProgressView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ProgressSheetDialog : ReadOnlyProperty<BaseBottomSheet, AppCompatDialog> {

    private var dialog: AppCompatDialog? = null

    override fun getValue(thisRef: BaseBottomSheet, property: KProperty<*>): AppCompatDialog {
        var currentDialog = dialog
        if (currentDialog == null) {
            currentDialog = AppCompatDialog(thisRef.context, R.style.FullScreenDialogStyleDim)
            currentDialog.setContentView(R.layout.dialog_loading)
            currentDialog.findViewById<QuatetroProgressView>(R.id.pvLoginProgress)!!.runLoadingAnimation()
            // Consume the back key so the loading dialog can't be dismissed
            currentDialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
            // Stored only after full setup, so reuse skips rebuilding.
            dialog = currentDialog
        }

        return currentDialog
    }
}

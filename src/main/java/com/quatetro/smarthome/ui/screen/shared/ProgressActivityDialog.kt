/*
 * Lazily builds one loading dialog for an Activity property delegate and keeps it for reuse. The
 * first read creates the dialog with the loading layout and starts its animation. Every later read
 * returns that same instance.
 */
package com.quatetro.smarthome.ui.screen.shared

import android.app.Activity
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatDialog
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.QuatetroProgressView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ProgressActivityDialog : ReadOnlyProperty<Activity, AppCompatDialog> {

    private var dialog: AppCompatDialog? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): AppCompatDialog {
        // Copied to a local so Kotlin can smart-cast the nullable var to non-null.
        var currentDialog = dialog
        if (currentDialog == null) {
            currentDialog = AppCompatDialog(thisRef, R.style.FullScreenDialogStyleDim)
            currentDialog.setContentView(R.layout.dialog_loading)
            currentDialog.findViewById<QuatetroProgressView>(R.id.pvLoginProgress)!!.runLoadingAnimation()
            // Consume the back key so the loading dialog can't be dismissed
            currentDialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
            dialog = currentDialog
        }

        return currentDialog
    }
}

/*
 * Serves as a Fragment property delegate that creates a loading dialog on first read and returns
 * that cached instance afterwards. The dialog is built from the fragment's context at that first
 * read, so later reads ignore which fragment or context is passed.
 */
package com.quatetro.smarthome.ui.screen.shared

import android.view.KeyEvent
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.QuatetroProgressView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ProgressDialogDelegate : ReadOnlyProperty<Fragment, AppCompatDialog> {

    private var dialog: AppCompatDialog? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): AppCompatDialog {
        var currentDialog = dialog
        if (currentDialog == null) {
            currentDialog = AppCompatDialog(thisRef.context, R.style.FullScreenDialogStyleDim)
            currentDialog.setContentView(R.layout.dialog_loading)
            // At runtime the !! throws if dialog_loading has no pvLoginProgress view.
            currentDialog.findViewById<QuatetroProgressView>(R.id.pvLoginProgress)!!.runLoadingAnimation()
            // Consume the back key so the loading dialog can't be dismissed
            currentDialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
            dialog = currentDialog
        }

        return currentDialog
    }
}

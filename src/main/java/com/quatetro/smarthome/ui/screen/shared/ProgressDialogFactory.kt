package com.quatetro.smarthome.ui.screen.shared

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.ui.customview.QuatetroProgressView

/**
 * Unlike the delegates, this returns a new dialog on every call.
 */
fun createProgressDialog(context: Context, onBackPress: () -> Unit = {}): AppCompatDialog {
    val dialog = AppCompatDialog(context, R.style.FullScreenDialogStyleDim)
    dialog.setContentView(R.layout.dialog_loading)
    dialog.findViewById<QuatetroProgressView>(R.id.pvLoginProgress)!!.runLoadingAnimation()
    // Notifies once per back press and consumes the back key
    dialog.setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) onBackPress()
        // The key listener receives both key down and key up, so onBackPress runs only on
        // key up.
        keyCode == KeyEvent.KEYCODE_BACK
    }

    return dialog
}

/**
 * Only acts when the state differs, so repeated calls with the same value do nothing.
 */
fun AppCompatDialog.show(showing: Boolean) {
    when {
        !isShowing && showing -> show()
        isShowing && !showing -> dismiss()
    }
}

fun Fragment.progressDialog() = ProgressDialogDelegate()

fun Activity.progressDialog() = ProgressActivityDialog()

fun BaseBottomSheet.progressDialog() = ProgressSheetDialog()

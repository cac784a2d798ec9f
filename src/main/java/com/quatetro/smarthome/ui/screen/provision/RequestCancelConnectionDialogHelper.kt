/*
 * Builds, but does not show, a confirm dialog asking whether to abort provisioning; the caller
 * must call show(). The cancel button, labelled as interrupt, runs the listener and then
 * dismisses, while the confirm button, labelled continue, only dismisses so the flow goes on.
 */
package com.quatetro.smarthome.ui.screen.provision

import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.quatetro.smarthome.R
import org.jetbrains.anko.setTextResource

fun createRequestCancelConnectionDialog(context: Context, listener: () -> Unit): AppCompatDialog {
    val dialog = AppCompatDialog(context, R.style.FullScreenDialogStyleDim)
    dialog.setContentView(R.layout.dialog_simple_confirm)
    // Each lookup uses !!, so a layout lacking any of these ids throws a NullPointerException.
    dialog.findViewById<TextView>(R.id.tvDialogTitle)!!.setTextResource(R.string.provisioning_abort_provisioning_title)
    dialog.findViewById<TextView>(R.id.tvDialogBody)!!.setTextResource(R.string.provisioning_abort_provisioning_subtitle)
    dialog.findViewById<Button>(R.id.btnCancel)!!.setTextResource(R.string.common_button_interrupt)
    dialog.findViewById<Button>(R.id.btnCancel)!!.setOnClickListener {
        listener()
        dialog.dismiss()
    }
    dialog.findViewById<Button>(R.id.btnConfirm)!!.setTextResource(R.string.common_button_continue)
    dialog.findViewById<Button>(R.id.btnConfirm)!!.setOnClickListener {
        dialog.dismiss()
    }
    return dialog
}

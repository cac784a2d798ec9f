/*
 * Builds small confirmation dialogs in a full-screen dimmed style, each from an inflated layout.
 * Every builder wires the confirm button to dismiss the dialog and then run the caller's lambda.
 * The cancel button, and a tap outside the dialog, only dismiss it. Dialogs are returned without
 * being shown, so the caller must call show(). Each view lookup uses !!, so a layout that lacks
 * one of the expected ids throws when the dialog is built, not when it is shown.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.quatetro.smarthome.R

/**
 * Uses the disconnect layout but replaces its title, body and confirm label; the cancel button
 * keeps the label from the layout.
 */
fun createDeleteControlDialog(context: Context, confirmListener: () -> Unit): AppCompatDialog {
    val dialog = AppCompatDialog(context, R.style.FullScreenDialogStyleDim)
    dialog.setContentView(R.layout.dialog_disconnect_device)

    dialog.findViewById<TextView>(R.id.tvDialogTitle)!!.setText(R.string.redatom_delete_control_dialog_title)
    dialog.findViewById<TextView>(R.id.tvDialogBody)!!.setText(R.string.redatom_delete_control_dialog_body)

    dialog.findViewById<Button>(R.id.btnConfirm)!!.setText(R.string.common_button_delete)
    // The dialog is dismissed before confirmListener runs, so it is already closing even if the
    // listener throws.
    dialog.findViewById<Button>(R.id.btnConfirm)!!.setOnClickListener {
        dialog.dismiss()
        confirmListener()
    }
    dialog.findViewById<Button>(R.id.btnCancel)!!.setOnClickListener { dialog.dismiss() }
    // A tap outside only dismisses the dialog, just like cancel; confirmListener is not called.
    dialog.setCanceledOnTouchOutside(true)

    return dialog
}

/**
 * Shows dialog_disconnect_device with the texts from the layout unchanged.
 */
fun createDisconnectCameraDialog(context: Context, disconnectCameraListener: () -> Unit): AppCompatDialog {
    val dialog = AppCompatDialog(context, R.style.FullScreenDialogStyleDim)
    dialog.setContentView(R.layout.dialog_disconnect_device)

    dialog.findViewById<Button>(R.id.btnConfirm)!!.setOnClickListener {
        dialog.dismiss()
        disconnectCameraListener()
    }
    dialog.findViewById<Button>(R.id.btnCancel)!!.setOnClickListener { dialog.dismiss() }
    dialog.setCanceledOnTouchOutside(true)

    return dialog
}

/**
 * Relabels both buttons, so confirm interrupts the download and cancel continues it; only confirm
 * calls interruptListener.
 */
fun createInterruptDownloadingDialog(context: Context, interruptListener: () -> Unit): AppCompatDialog {
    val dialog = AppCompatDialog(context, R.style.FullScreenDialogStyleDim)
    dialog.setContentView(R.layout.dialog_disconnect_device)

    dialog.findViewById<Button>(R.id.btnConfirm)!!.setOnClickListener {
        dialog.dismiss()
        interruptListener()
    }
    // These texts are set after the listeners are attached, which is harmless because nothing is
    // visible until the caller shows the dialog.
    dialog.findViewById<TextView>(R.id.tvDialogTitle)!!.setText(R.string.records_dialog_title)
    dialog.findViewById<TextView>(R.id.tvDialogBody)!!.setText(R.string.records_dialog_detail)
    dialog.findViewById<Button>(R.id.btnConfirm)!!.setText(R.string.records_interrupt)
    dialog.findViewById<Button>(R.id.btnCancel)!!.setText(R.string.record_continue)
    dialog.findViewById<Button>(R.id.btnCancel)!!.setOnClickListener { dialog.dismiss() }
    dialog.setCanceledOnTouchOutside(true)

    return dialog
}

/**
 * Uses a separate layout whose confirm and cancel buttons have their own ids.
 */
fun createRemoveFromRoomAlert(context: Context, confirmCallback: () -> Unit): AppCompatDialog {
    val dialog = AppCompatDialog(context, R.style.FullScreenDialogStyleDim)
    dialog.setContentView(R.layout.dialog_disconnect_device_from_room)
    dialog.findViewById<Button>(R.id.btnConfirmRemoveFromRoom)!!.setOnClickListener {
        dialog.dismiss()
        confirmCallback()
    }
    dialog.findViewById<Button>(R.id.btnCancelRemoveFromRoom)!!.setOnClickListener { dialog.dismiss() }
    dialog.setCanceledOnTouchOutside(true)

    return dialog
}

fun createUnlockDialog(context: Context, confirmCallback: () -> Unit): AppCompatDialog {
    val dialog = AppCompatDialog(context, R.style.FullScreenDialogStyleDim)
    dialog.setContentView(R.layout.dialog_unlock_dialog)
    // dialog_unlock_dialog must declare the same button ids as the remove-from-room layout, or the
    // !! lookups fail here.
    dialog.findViewById<Button>(R.id.btnConfirmRemoveFromRoom)!!.setOnClickListener {
        dialog.dismiss()
        confirmCallback()
    }
    dialog.findViewById<Button>(R.id.btnCancelRemoveFromRoom)!!.setOnClickListener { dialog.dismiss() }
    dialog.setCanceledOnTouchOutside(true)

    return dialog
}

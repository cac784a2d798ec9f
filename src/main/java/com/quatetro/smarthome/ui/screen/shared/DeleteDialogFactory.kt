/*
 * Builds, but does not show, full-screen confirm dialogs for deletions. Both factories set a
 * title, an optional message, a cancel button and a delete button on their layout, and they differ
 * only in that layout. The caller receives the dialog and calls show().
 */
package com.quatetro.smarthome.ui.screen.shared

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.view.setGone

fun createDeleteDialog(
    context: Context,
    title: String,
    message: String?,
    confirmListener: () -> Unit
): AppCompatDialog {
    return AppCompatDialog(context, R.style.FullScreenDialogStyleDim).apply {
        setContentView(R.layout.dialog_confirm_room_delete)
        // Outside taps close the dialog both through this flag and through the click listener on
        // the parent of clDialog.
        setCanceledOnTouchOutside(true)

        (findViewById<ConstraintLayout>(R.id.clDialog).parent as View).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.label).text = title
        findViewById<TextView>(R.id.tvDeleteRoomDesc).apply {
            text = message
            // A null message hides the description view entirely rather than leaving an empty
            // line.
            setGone(message == null)
        }
        findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
        findViewById<Button>(R.id.btnDelete).setOnClickListener {
            // The callback runs before the dialog closes, and it runs only from the delete button.
            confirmListener()
            dismiss()
        }
    }
}

/**
 * Uses a different layout, which must contain the same view ids as the room delete layout or the
 * lookups below fail.
 */
fun createDeleteVideoRecordsDialog(
    context: Context,
    title: String,
    message: String?,
    confirmListener: () -> Unit
): AppCompatDialog {
    return AppCompatDialog(context, R.style.FullScreenDialogStyleDim).apply {
        setContentView(R.layout.dialog_confirm_video_records_delete)
        setCanceledOnTouchOutside(true)

        (findViewById<ConstraintLayout>(R.id.clDialog).parent as View).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.label).text = title
        findViewById<TextView>(R.id.tvDeleteRoomDesc).apply {
            text = message
            setGone(message == null)
        }
        findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
        findViewById<Button>(R.id.btnDelete).setOnClickListener {
            confirmListener()
            dismiss()
        }
    }
}

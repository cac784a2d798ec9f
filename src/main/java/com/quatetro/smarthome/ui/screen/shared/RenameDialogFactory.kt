/*
 * Builds a rename dialog, returned without being shown, whose name field starts with the given
 * text, caps input at a character limit and shows a live count. Rename passes the field's text to
 * the listener and then dismisses; cancel, or tapping outside the card, only dismisses.
 */
package com.quatetro.smarthome.ui.screen.shared

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.addTextLengthListener
import com.quatetro.smarthome.utils.moveCursorToEnd
import com.quatetro.smarthome.utils.setDisabledIfBlankForViews

/**
 * Shorthand that always disables Rename while the field is blank.
 */
fun createSimpleRenameDialog(context: Context, name: String, length: Int = 25, renameListener: (String) -> Unit): AppCompatDialog {
    return createSimpleRenameDialog(context, name, true, length, renameListener)
}

fun createSimpleRenameDialog(
    context: Context,
    name: String,
    disableOkIfEmpty: Boolean,
    length: Int = 25,
    renameListener: (String) -> Unit
): AppCompatDialog {
    val dialog = AppCompatDialog(context, R.style.FullScreenDialogStyleDim)
    dialog.setContentView(R.layout.dialog_edit_name)
    dialog.setCanceledOnTouchOutside(true)

    (dialog.findViewById<ConstraintLayout>(R.id.clDialog)!!.parent as View).setOnClickListener { dialog.dismiss() }
    dialog.findViewById<Button>(R.id.btnCancel)!!.setOnClickListener { dialog.dismiss() }

    if (disableOkIfEmpty) {
        dialog.findViewById<EditText>(R.id.etName)!!.setDisabledIfBlankForViews(dialog.findViewById<Button>(R.id.btnRename)!!)
    }
    dialog.findViewById<EditText>(R.id.etName)!!.filters = arrayOf(InputFilter.LengthFilter(length))
    // Shows whatever count the listener supplies; for example, 7 with the default limit of 25
    // reads 7/25.
    dialog.findViewById<EditText>(R.id.etName)!!.addTextLengthListener { count -> dialog.findViewById<TextView>(R.id.tvInputCounter)!!.text = "$count/$length" }
    // Set after the length filter, so a longer name is cut: a 30-character name with length 25
    // keeps its first 25 characters.
    dialog.findViewById<EditText>(R.id.etName)!!.setText(name)
    dialog.findViewById<EditText>(R.id.etName)!!.moveCursorToEnd()
    dialog.findViewById<Button>(R.id.btnRename)!!.setOnClickListener {
        // With disableOkIfEmpty false, this can pass an empty or blank name.
        renameListener(dialog.findViewById<EditText>(R.id.etName)!!.text.toString())
        dialog.dismiss()
    }

    return dialog
}

/*
 * Builds a bottom sheet from the dialog_delete_account layout: the btnSendEmail button runs the
 * given action and then closes the sheet, and the cancel button only closes it.
 */
package com.quatetro.smarthome.ui.screen.shared

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quatetro.smarthome.R

fun createConfirmDialog(
    context: Context,
    action: () -> Unit
): Dialog {
    val dialog = BottomSheetDialog(context)

    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    val view = inflater.inflate(R.layout.dialog_delete_account, null)

    view.findViewById<Button>(R.id.btnSendEmail).setOnClickListener {
        action()
        dialog.dismiss()
    }

    view.findViewById<Button>(R.id.btnCancel).setOnClickListener {
        dialog.dismiss()
    }

    dialog.setContentView(view)

    // After setContentView the inflated view is attached to the sheet's container, so its parent
    // is non-null here; before that call the cast would throw.
    val parent = view.parent as View
    val behaviour = BottomSheetBehavior.from(parent)

    // Posting waits until the view has been laid out and has a real height; a peek height equal to
    // the whole content makes the sheet open at full size.
    view.post {
        behaviour.peekHeight = view.height
    }

    return dialog
}

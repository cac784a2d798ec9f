/*
 * Extension helpers that open and close the soft keyboard through the system InputMethodManager
 * and place an EditText's cursor; startEdit chains focus, cursor and keyboard in that order.
 */
package com.quatetro.smarthome.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Passing this view's window token closes the keyboard for the whole window the view sits in, with
 * no extra hide flags.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Hides the keyboard of whichever view has the focus, or of the window when none has.
 */
fun Activity.hideKeyboard() {
    (currentFocus ?: window.decorView).hideKeyboard()
}

fun EditText.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.moveCursorToEnd() {
    setSelection(text.length)
}

/**
 * Focuses the field with the cursor after its text and opens the keyboard.
 */
fun EditText.startEdit() {
    // Focus comes first so that the keyboard opened two steps later attaches to this field.
    requestFocus()
    moveCursorToEnd()
    showKeyboard()
}

/*
 * EditText helpers built on one lambda-based text watcher, used for length reporting and for
 * enabling views only while the text is not blank.
 */
package com.quatetro.smarthome.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Calls onChanged with the new text after each change and returns the watcher, so it can be
 * removed later.
 */
fun EditText.addTextChangedListener(onChanged: (String) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A null Editable reaches onChanged as an empty string.
            onChanged(s?.toString().orEmpty())
        }
    }
    // This call resolves to the EditText member that takes a TextWatcher, not back to this
    // function.
    addTextChangedListener(watcher)
    return watcher
}

fun EditText.addTextLengthListener(onLength: (Int) -> Unit): TextWatcher = addTextChangedListener { onLength(it.length) }

/**
 * The views are disabled while the text is blank, from now on and after each change.
 */
fun EditText.setDisabledIfBlankForViews(vararg views: View) {
    val update = { text: String -> views.forEach { it.isEnabled = text.isNotBlank() } }
    update(text.toString())
    // This call goes to the lambda-based extension above, because update is a function taking a
    // String.
    addTextChangedListener(update)
}

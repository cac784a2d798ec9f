/*
 * Sets a checkbox's initial state without firing the new listener, by detaching any listener
 * before the state is assigned.
 */
package com.quatetro.smarthome.utils.view

import android.widget.CheckBox

fun CheckBox.setCheckedListenerNoInitialAction(
    initialState: Boolean,
    onChecked: ((Boolean) -> Unit)?
) {
    setOnCheckedChangeListener(null)
    isChecked = initialState
    setOnCheckedChangeListener { _, isChecked ->
        onChecked?.let { it(isChecked) }
    }
}

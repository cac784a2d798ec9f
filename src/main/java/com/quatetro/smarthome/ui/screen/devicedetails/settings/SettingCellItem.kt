/*
 * Base for one settings cell: createView builds the view through createViewInternal and keeps it
 * in view. Assigning a non-null config passes it to updateView.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings

import android.content.Context
import android.view.View

abstract class SettingCellItem {

    lateinit var view: View

    protected abstract fun createViewInternal(context: Context): View

    fun createView(context: Context): View {
        val view = createViewInternal(context)
        this.view = view
        return view
    }

    var config: SettingConfig? = null
        set(value) {
            field = value
            value?.let { updateView(it) }
        }

    protected open fun updateView(config: SettingConfig) {

    }
}

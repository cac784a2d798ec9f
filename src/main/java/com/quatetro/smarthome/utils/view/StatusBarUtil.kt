/*
 * Colors an optional toolbar background and the window's status bar in a red or a blue scheme. The
 * color resources come from BaseActivity properties, and both public functions pass them to one
 * private helper.
 */
package com.quatetro.smarthome.utils.view

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.BaseActivity
import com.quatetro.smarthome.utils.getColorCompat

private fun Activity.setStatusBarColor(
    toolbar: Toolbar?,
    toolbarColor: Int,
    statusColor: Int
) {
    toolbar?.setBackgroundResource(toolbarColor)

    window.apply {
        // Inside window.apply the receiver is the Window, so the labeled this reaches the Activity
        // for the color lookup.
        val blackColor = this@setStatusBarColor.getColorCompat(R.color.black_40)

        // If the status bar already has the black_40 color, the helper returns here and leaves it
        // unchanged, although the toolbar background has already been set above.
        if (statusBarColor == blackColor) return

        this.statusBarColor = ContextCompat.getColor(this@setStatusBarColor, statusColor)
    }
}

fun BaseActivity.setStatusBarColorRed(toolbar: Toolbar? = null) {
    setStatusBarColor(
        toolbar,
        toolbarColorRed,
        statusBarColorRed
    )
}

fun BaseActivity.setStatusBarColorBlue(toolbar: Toolbar? = null) {
    setStatusBarColor(
        toolbar,
        toolbarColor,
        statusBarColor
    )
}

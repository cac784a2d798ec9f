/*
 * Sets FrameLayout margins with named arguments, and any side left out becomes zero.
 */
package com.quatetro.smarthome.utils.view

import android.widget.FrameLayout

fun FrameLayout.LayoutParams.setMarginsAlt(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    setMargins(left, top, right, bottom)
}

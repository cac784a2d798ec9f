/*
 * A Runnable that, when posted, resizes the `switchView` of a `SwitchProgressView` to the stored
 * width and height in pixels.
 */
package com.quatetro.smarthome.ui.customview.device

import com.quatetro.smarthome.utils.view.updateLayoutParams

internal class SwitchProgressViewSizeRunnable(private val view: SwitchProgressView,
                                              private val w: Int, private val h: Int): Runnable {
    override fun run() {
        view.switchView.updateLayoutParams {
            width = w
            height = h
        }
    }
}

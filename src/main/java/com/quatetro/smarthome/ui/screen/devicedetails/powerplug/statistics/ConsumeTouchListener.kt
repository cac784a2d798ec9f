/*
 * Consumes every touch by returning true, so the view's own touch handling never runs.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics

import android.view.MotionEvent
import android.view.View

internal object ConsumeTouchListener : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}

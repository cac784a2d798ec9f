/*
 * Adapts View.OnLayoutChangeListener into one no-argument callback that fires only when a layout
 * pass actually moved or resized the view.
 */
package com.quatetro.smarthome.utils.ui

import android.view.View

/**
 * Reports that a view's bounds changed, whatever the old and new bounds were.
 */
abstract class LayoutChangeListener : View.OnLayoutChangeListener {

    abstract fun onLayoutChange()

    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // A layout pass that keeps all four edges calls nothing.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            onLayoutChange()
        }
    }
}

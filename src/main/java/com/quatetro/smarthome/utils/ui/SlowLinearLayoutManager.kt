/*
 * Replaces LinearLayoutManager's smooth scroll with a LinearSmoothScroller whose per-pixel time is
 * multiplied and which lines the target up with the list's start.
 */
package com.quatetro.smarthome.utils.ui

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list whose smooth scrolls run at a quarter of the usual speed and stop with the
 * target item at the top.
 */
class SlowLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // calculateSpeedPerPixel returns milliseconds per pixel, so multiplying by 4 makes
            // each pixel take four times as long.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                super.calculateSpeedPerPixel(displayMetrics) * 4

            // SNAP_TO_START ends the scroll with the target's top at the list's top, rather than
            // at whichever edge is nearest.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}

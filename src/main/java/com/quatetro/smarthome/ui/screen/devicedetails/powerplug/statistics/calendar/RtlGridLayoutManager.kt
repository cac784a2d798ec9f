/*
 * Overrides only isLayoutRTL, which the layout manager consults when placing children in a row.
 * Orientation, span count and reverseLayout all stay as passed in.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid that fills each row from right to left whatever the layout direction. The calendar lists
 * days backwards from the end of the week, so each week then reads left to right.
 */
class RtlGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun isLayoutRTL(): Boolean = true
}

/*
 * Shows a count on a TextView as a badge.
 */
package com.quatetro.smarthome.ui.customview

import android.widget.TextView
import com.quatetro.smarthome.utils.view.invisible
import com.quatetro.smarthome.utils.view.visible

/**
 * A count of 100 shows "99+"; zero or below hides the view but keeps its space.
 */
fun TextView.setBadgeCount(count: Int) {
    if (count > 0) {
        visible()
        text = if (count > 99) "99+" else count.toString()
    } else {
        invisible()
    }
}

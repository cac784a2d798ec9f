/*
 * Sets up QuatetroProgressView as a small 28dp square indicator with 2dp padding on every side and
 * its own background. It adjusts the parent's size, radius and stroke fields. Its FrameLayout
 * params place it at the bottom centre of its parent, 16dp above the bottom edge.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setPaddings

class CommandProgressView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : QuatetroProgressView(context, attrs, defStyleAttr) {

    init {
        defaultSize = false
        secondRadius = 5f.dpToPx()
        strokeWidth = 2.5f.dpToPx()
        // These are FrameLayout params, so the gravity and bottom margin only take effect when the
        // parent is a FrameLayout.
        layoutParams = FrameLayout.LayoutParams(28.dpToPx(), 28.dpToPx()).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            bottomMargin = 16.dpToPx()
        }
        setPaddings(2.dpToPx(), 2.dpToPx(), 2.dpToPx(), 2.dpToPx())
        setBackgroundResource(R.drawable.command_progress_bg)
    }

}

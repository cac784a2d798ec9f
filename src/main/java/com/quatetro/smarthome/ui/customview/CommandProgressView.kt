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
        setDefaultSize(false)
        setSecondRadius(dpToPx(5f))
        setStrokeWidth(dpToPx(2.5f))
        // A 28dp square, centred horizontally at the bottom of its parent and lifted 16dp.
        layoutParams = FrameLayout.LayoutParams(dpToPx(28), dpToPx(28)).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            bottomMargin = dpToPx(16)
        }
        // 2dp padding on every side inside the background.
        setPaddings(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2))
        setBackgroundResource(R.drawable.command_progress_bg)
    }

}

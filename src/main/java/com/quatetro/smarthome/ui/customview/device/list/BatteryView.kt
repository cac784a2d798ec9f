/*
 * Builds a small red badge that shows a low-battery icon. Every property is set in the
 * constructor's init block, so the view is usable as soon as it is created.
 */
package com.quatetro.smarthome.ui.customview.device.list

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setPaddings

class BatteryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle) {

    init {
        setBackgroundResource(R.drawable.device_status_activated_bg)
        // Sizes the badge 18dp by 18dp and places it at the top-end corner when its parent is a
        // FrameLayout.
        layoutParams = FrameLayout.LayoutParams(18.dpToPx(), 18.dpToPx()).apply {
            gravity = Gravity.TOP or Gravity.END
        }

        // With a 3dp inset on each side, the icon is drawn within 18 − 6 = 12dp.
        setPaddings(
            3.dpToPx(),
            3.dpToPx(),
            3.dpToPx(),
            3.dpToPx(),
        )
        setBackgroundResource(R.drawable.red_armed_bg)
        setImageResource(R.drawable.ic_battery_low)
    }

}

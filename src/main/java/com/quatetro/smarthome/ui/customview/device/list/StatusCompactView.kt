/*
 * Shows a small centred status badge with a fixed red drawable background, tight padding and the
 * status text style. Callers recolour it with setStatusBackground, which swaps the tint between a
 * danger colour and a neutral one.
 */
package com.quatetro.smarthome.ui.customview.device.list

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setPaddings
import com.quatetro.smarthome.utils.view.setTextStyle

@SuppressLint("ViewConstructor")
class StatusCompactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        setBackgroundResource(R.drawable.red_armed_bg)
        // These params assume a FrameLayout parent: the badge wraps its text and sits centred in
        // that parent.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER }
        // The values are in dp, converted to pixels: 4dp on each side, 1dp at the top and 2dp at
        // the bottom.
        setPaddings(
            4.dpToPx(),
            1.dpToPx(),
            4.dpToPx(),
            2.dpToPx()
        )
        setTextStyle(R.style.StatusText)
        gravity = Gravity.CENTER
    }

    /**
     * This recolours the drawable set in init through setBackgroundTint rather than replacing it.
     * True gives red, and false gives perl_dark.
     */
    fun setStatusBackground(danger: Boolean) {
        if (danger) {
            setBackgroundTint(R.color.red)
        } else {
            setBackgroundTint(R.color.perl_dark)
        }

    }
}

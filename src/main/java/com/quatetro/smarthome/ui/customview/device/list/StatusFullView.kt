/*
 * Shows a large, raised, non-clickable status label with centred, all-caps white text. Its
 * background is built in code as a shadowed shape instead of a drawable resource. Init applies the
 * layout, padding and text styling, then sets the neutral background. setStatusBackground swaps
 * the fill and shadow colours for the danger state, and initCameraSetup turns the label into a
 * live-view prompt with a play icon.
 */
package com.quatetro.smarthome.ui.customview.device.list

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.generateBackgroundWithShadow
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setPaddings
import com.quatetro.smarthome.utils.view.setTextStyle

@SuppressLint("ViewConstructor")
class StatusFullView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER }
        setPaddings(
            24.dpToPx(),
            20.dpToPx(),
            24.dpToPx(),
            20.dpToPx()
        )
        // textSize and isAllCaps are set after the style is applied, so these lines win over the
        // style for those properties.
        setTextStyle(R.style.TextProBlack_White)
        elevation = 16f.dpToPx()
        isClickable = false
        gravity = Gravity.CENTER
        textSize = 18f
        isAllCaps = true
        // Without this call the view would have no background until a caller chose a state.
        setStatusBackground(false)
    }

    fun setStatusBackground(danger: Boolean) {
        // Danger pairs the red_80 fill with the lighter black_40 shadow, and the normal state
        // pairs status_color with black_54. The arm_status_radius dimension is truncated to whole
        // pixels. The 16dp final argument matches the elevation set in init.
        background = context.generateBackgroundWithShadow(
            if (danger) R.color.red_80 else R.color.status_color, if (danger) {
                R.color.black_40
            } else {
                R.color.black_54
            }, resources.getDimension(R.dimen.arm_status_radius).toInt(),
            16.dpToPx()
        )
    }

    /**
     * This also resets the background to the neutral state, so calling it after a danger state
     * clears the red.
     */
    fun initCameraSetup() {
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0)
        // The play icon sits at the start of the text with a 10dp gap.
        compoundDrawablePadding = 10.dpToPx()
        setText(R.string.common_device_deviceaction_live)
        setStatusBackground(false)
    }
}

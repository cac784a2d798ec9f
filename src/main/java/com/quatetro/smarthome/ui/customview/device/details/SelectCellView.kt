/*
 * Shows a cell with a pair of chevron buttons for stepping back and forward. The caller sets the
 * availability flags and callbacks, then calls render to apply the flags to the buttons; the flags
 * alone change nothing on screen. On a tap, each button vibrates through getVibrator when that
 * returns non-null, then runs its callback.
 */
package com.quatetro.smarthome.ui.customview.device.details

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.redatom.getVibrator
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setPaddings

class SelectCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DefaultCellView(context, attrs, defStyleAttr) {

    /**
     * Read only by render, so a change shows up only after the next render call.
     */
    var previousAvailable: Boolean = false
    var previousCallback: (() -> Unit)? = null
    var nextAvailable: Boolean = false
    var nextCallback: (() -> Unit)? = null

    /**
     * Has no gravity and a 40dp end margin, unlike the next button, which is pushed to the end.
     */
    private val previousImageView = AppCompatImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd = 40.dpToPx()
        }
        // The same chevron as "next", turned to point backwards
        rotation = 180f
        setPaddings(8.dpToPx(), 24.dpToPx(), 16.dpToPx(), 24.dpToPx())
        // Resolves the theme's selectableItemBackground so the button uses the theme's press
        // feedback as its background.
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
        setImageResource(R.drawable.ic_chevron_small)
    }

    private val nextImageView = AppCompatImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.END
        }
        setPaddings(8.dpToPx(), 24.dpToPx(), 16.dpToPx(), 24.dpToPx())
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
        setImageResource(R.drawable.ic_chevron_small)
    }

    init {
        addAdditionalView(previousImageView)
        addAdditionalView(nextImageView)

        // setOnClickListener makes the view clickable, so both buttons accept taps until render
        // applies the availability flags.
        previousImageView.setOnClickListener {
            previousImageView.getVibrator()?.vibrate(100L)
            previousCallback?.invoke()
        }
        nextImageView.setOnClickListener {
            nextImageView.getVibrator()?.vibrate(100L)
            nextCallback?.invoke()
        }
    }

    /**
     * A false flag turns off clicking and dims the button to 38% opacity, so its listener no
     * longer runs on a tap.
     */
    fun render() {
        previousImageView.isClickable = previousAvailable
        previousImageView.alpha = if (previousAvailable) 1f else 0.38f
        nextImageView.isClickable = nextAvailable
        nextImageView.alpha = if (nextAvailable) 1f else 0.38f
    }

}

/*
 * Stacks a non-clickable SwitchCompat and a hidden, indeterminate ProgressBar in one FrameLayout.
 * type recolours both views, isProgress swaps which one shows, and setEnabled is passed on to the
 * switch. Callers drive the display through these members and handle taps with their own click
 * listener.
 */
package com.quatetro.smarthome.ui.customview.device

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.SwitchCompat
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setInvisible

/**
 * A switch that gives way to a spinner while the device confirms a change. The state is set from
 * outside (isChecked, isProgress); a tap only reaches the click listener.
 */
class SwitchProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * LIGHT_* sit on light cards, DARK_* on the dark device tiles; the arm kind shows the alarm
     * colour when on.
     */
    enum class Type { LIGHT_SWITCH, DARK_SWITCH, LIGHT_ARM }

    /**
     * It is added first, so the progress bar is drawn over it in the frame.
     */
    val switchView: SwitchCompat = SwitchProgressViewSwitchCreator(context).invoke()

    /**
     * Centred over the switch, and gone until isProgress(true) is called.
     */
    private val progressBar = ProgressBar(context).apply {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        isIndeterminate = true
        setGone(true)
    }

    var type: Type = Type.LIGHT_SWITCH
        set(value) {
            field = value
            // For example, LIGHT_ARM uses arm_enable when checked and gray when unchecked, while
            // DARK_SWITCH uses icons_tint when checked and white when unchecked.
            val checkedColor = context.getColorCompat(if (value == Type.LIGHT_ARM) R.color.arm_enable else R.color.icons_tint)
            val uncheckedColor = context.getColorCompat(if (value == Type.DARK_SWITCH) R.color.white else R.color.gray)
            // The empty state set matches any state and ColorStateList takes the first match, so
            // it must stay after state_checked.
            switchView.thumbTintList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(checkedColor, uncheckedColor)
            )
            progressBar.indeterminateTintList = ColorStateList.valueOf(
                context.getColorCompat(if (value == Type.DARK_SWITCH) R.color.white else R.color.progress_view_color)
            )
        }

    init {
        // Taps go to this view's listener; the switch only shows the state it is given.
        switchView.isClickable = false
        switchView.isFocusable = false
        addView(switchView)
        addView(progressBar)
        // A property initializer does not run the setter, so this assignment is what applies the
        // default colours.
        type = Type.LIGHT_SWITCH
    }

    fun isChecked(checked: Boolean) {
        switchView.isChecked = checked
    }

    fun isProgress(progress: Boolean) {
        // Invisible rather than gone keeps the switch's space, so the frame keeps its size while
        // the spinner shows.
        progressBar.setGone(!progress)
        switchView.setInvisible(progress)
    }

    /**
     * Disabling a ViewGroup does not disable its children, so the switch is updated explicitly.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        switchView.isEnabled = enabled
    }
}

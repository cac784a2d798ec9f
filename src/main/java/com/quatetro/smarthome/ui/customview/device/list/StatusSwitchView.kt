/*
 * Shows a 64dp-tall raised container with a SwitchProgressView at its start and an on/off label at
 * its end. Two label views hold the checked and unchecked texts. isChecked shows one and hides the
 * other, and the container's LayoutTransition animates the swap. Until isChecked is first called,
 * the checked label is the one shown. isProgress passes straight to the switch. A click listener
 * set on the container is also set on the switch, so taps on either reach the same handler.
 */
package com.quatetro.smarthome.ui.customview.device.list

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.device.SwitchProgressView
import com.quatetro.smarthome.utils.generateBackgroundWithShadow
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setPaddings
import com.quatetro.smarthome.utils.view.setTextStyle

@SuppressLint("ViewConstructor")
class StatusSwitchView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The label texts start as the power plug on/off strings and are kept beside the views that
     * show them.
     */
    private var textChecked = context.getString(R.string.powerplug_value_on)
    private var textNotChecked = context.getString(R.string.powerplug_value_off)
    private val textViewChecked: AppCompatTextView
    private val textViewNotChecked: AppCompatTextView
    private val switchView: SwitchProgressView

    init {
        textViewChecked = AppCompatTextView(context).apply {
            layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            ).apply {
                // Both labels share these exact params, so they sit in the same end-aligned slot.
                // The 52dp start margin keeps each label's start edge at least 52dp from the
                // container's start, where the switch sits.
                gravity = Gravity.END or Gravity.CENTER
                marginStart = 52.dpToPx()
                marginEnd = 1
            }
            setTextStyle(R.style.TextProBlack_White)
            gravity = Gravity.CENTER
            textSize = 18f
            isAllCaps = true
        }

        textViewNotChecked = AppCompatTextView(context).apply {
            layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.END or Gravity.CENTER
                marginStart = 52.dpToPx()
                marginEnd = 1
            }
            setTextStyle(R.style.TextProBlack_White)
            gravity = Gravity.CENTER
            textSize = 18f
            isAllCaps = true
            // The unchecked label starts hidden, so only one label is visible at first.
            gone()
        }

        switchView = SwitchProgressView(context).apply {
            layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.START or Gravity.CENTER
                marginEnd = 6.dpToPx()
            }
            type = SwitchProgressView.Type.DARK_SWITCH
        }

        // This animates children as they appear and disappear, such as the label swap in
        // isChecked.
        layoutTransition = LayoutTransition()
        // The height is fixed at 64dp and the width wraps its children.
        layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                64.dpToPx()
        ).apply {
            gravity = Gravity.CENTER
        }

        setPaddings(
                16.dpToPx(),
                0,
                24.dpToPx(),
                0
        )
        elevation = 16f.dpToPx()
        // This matches the neutral background of StatusFullView. This view has no danger variant.
        background =
                context.generateBackgroundWithShadow(R.color.status_color, R.color.black_54,
                        resources.getDimension(R.dimen.arm_status_radius).toInt(), 16.dpToPx())

        textViewChecked.text = textChecked
        textViewNotChecked.text = textNotChecked

        // FrameLayout draws children in the order they are added, so the labels draw above the
        // switch wherever they overlap.
        addView(switchView)
        addView(textViewChecked)
        addView(textViewNotChecked)

        requestLayout()
    }

    /**
     * The two setGone calls take opposite flags, so the labels always change as a pair, and the
     * switch state is updated alongside them.
     */
    fun isChecked(checked: Boolean) {
        switchView.isChecked(checked)
        textViewChecked.setGone(!checked)
        textViewNotChecked.setGone(checked)
    }

    fun isProgress(progress: Boolean) {
        switchView.isProgress(progress)
    }

    private fun setTextChecked(text: String) {
        textChecked = text
        textViewChecked.text = text
    }

    private fun setTextNotChecked(text: String) {
        textNotChecked = text
        textViewNotChecked.text = text
    }

    /**
     * Passing null clears the listener on both the container and the switch.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        switchView.setOnClickListener(listener)
    }

}

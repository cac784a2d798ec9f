/*
 * Shows a cell with a switch that can display a progress state, and an optional info button to its
 * left. Callers set the public state fields and then call render, which copies them onto the child
 * views. The switch callback runs only while switchAvailable is true at tap time, while the info
 * callback runs on every tap.
 */
package com.quatetro.smarthome.ui.customview.device.details

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.device.SwitchProgressView
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setGone

class SwitchCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DefaultCellView(context, attrs, defStyleAttr) {

    var switch: Boolean = false
    var infoCallback: (() -> Unit)? = null
    /**
     * Starts false here, but the apply block after infoImageView sets it to true during
     * construction, so the info button is shown by default.
     */
    var infoAvailable: Boolean = false
    var switchCallback: (() -> Unit)? = null
    var switchAvailable: Boolean = false
    var progress: Boolean = false

    private val switchProgressView = SwitchProgressView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            56.dpToPx(), 56.dpToPx()
        ).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            marginEnd = 4.dpToPx()
        }
        type = SwitchProgressView.Type.LIGHT_SWITCH
    }
    private val infoImageView = AppCompatImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            40.dpToPx(), 40.dpToPx()
        ).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            // The 64dp margin leaves room for the 56dp switch and its 4dp end margin, which leaves
            // a 4dp gap between the two.
            marginEnd = 64.dpToPx()
        }
        setImageResource(R.drawable.ic_info_outline_blue)
        setPadding(8.dpToPx(), 8.dpToPx(), 8.dpToPx(), 8.dpToPx())
    }.apply { infoAvailable = true }

    init {
        addAdditionalView(switchProgressView)
        addAdditionalView(infoImageView)

        switchProgressView.setOnClickListener {
            if (switchAvailable) {
                switchCallback?.invoke()
            }
        }
        infoImageView.setOnClickListener {
            infoCallback?.invoke()
        }
    }

    fun render() {
        switchProgressView.isEnabled = switchAvailable
        switchProgressView.isChecked(switch)
        switchProgressView.isProgress(progress)
        // Also passes the switch availability to the cell's text through textEnabled.
        textEnabled = switchAvailable
        infoImageView.setGone(!infoAvailable)
    }

}

/*
 * A settings row with an arming-mode label on the start side and a 56dp `SwitchProgressView` at
 * the end. Assigning `device` renders its arming state into the switch. When the device is
 * unavailable, the switch is shown unchecked, without progress and disabled, and the row stops
 * taking clicks. A click listener is attached to both the switch and the row.
 */
package com.quatetro.smarthome.ui.customview.device.details

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.armed
import com.quatetro.smarthome.models.device.arming
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.ui.customview.device.SwitchProgressView
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setTextStyle

class ArmingCellView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {

    private val switchView = SwitchProgressView(context).apply {
        layoutParams = LayoutParams(56.dpToPx(), 56.dpToPx()).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            // 56dp of switch plus 12dp of margin takes 68dp from the end edge.
            marginEnd = 12.dpToPx()
        }

        type = SwitchProgressView.Type.LIGHT_ARM
    }

    private val textView = AppCompatTextView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
            marginStart = 16.dpToPx()
            // 72dp leaves the 68dp taken by the switch and its margin, plus a 4dp gap, so long
            // text does not run under the switch.
            marginEnd = 72.dpToPx()
        }

        setTextStyle(R.style.Text_Primary_H2_Bold)
        setText(R.string.deviceslist_arming_mode)
    }

    var device: UIDevice? = null
        set(v) {
            // Skips re-rendering when the new value equals the current one.
            if (field == v) return
            field = v

            // Setting null keeps the last rendered state on screen.
            v?.let { renderDevice(v) }
        }

    init {
        addView(switchView)
        addView(textView)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Set on the switch as well, because a clickable child takes the touches in its own area.
        switchView.setOnClickListener(l)
        super.setOnClickListener(l)
    }

    private fun renderDevice(device: UIDevice) {
        // `armed` and `arming` are used only for an available device. Otherwise both read as
        // false, so an offline device never looks armed or busy.
        switchView.isChecked(if (device.available) device.armed else false)
        switchView.isProgress(if (device.available) device.arming else false)
        switchView.isClickable = device.available
        switchView.isEnabled = device.available

        // Also turns off row clicks, because the listener was attached to the row too.
        isClickable = device.available
    }
}

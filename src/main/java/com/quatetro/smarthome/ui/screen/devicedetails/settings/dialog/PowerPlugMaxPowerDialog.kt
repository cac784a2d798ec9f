/*
 * Shows a bottom sheet with a slider for picking a maximum power in watts between min and max.
 * initValues stores the starting value and a callback, initView wires the slider, done button and
 * tick labels, and onStart prints the starting value. User drags are snapped and clamped, and on
 * dismissal the callback fires only if the result differs from the starting value.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.dpToPx
import kotlinx.android.synthetic.main.bottom_sheet_power_plug_power.*

class PowerPlugMaxPowerDialog(
    context: Context,
    val min: Float,
    val max: Float,
    val zwave: Boolean
) : BaseBottomSheet(context) {
    // Granularity of user picks. The slider itself keeps stepSize 1, so snapping happens in the
    // change listener.
    private val step = 100f
    // Baseline that the dismiss listener compares against. It stays 1000 until initValues replaces
    // it.
    private var current = 1000
    private var onDoneClick: ((max: Int) -> Unit)? = null

    override val parent: View get() = findViewById<LinearLayout>(R.id.llPowerPlugBottomContainer)!!.parent as View

    override val peekHeight: Int get() {
        return 400.dpToPx()
    }

    override val layoutId: Int get() = R.layout.bottom_sheet_power_plug_power

    override fun onStart() {
        super.onStart()
        showValues(current)
    }

    override fun initView() {
        tvTitle.text = context.getString(R.string.powerplug_dialog_title_max_power)

        ivAdd.setImageResource(R.drawable.ic_baseline_done_24px)
        ivAdd.setBackgroundTint(R.color.perl)

        ivAdd.setOnClickListener {
            this.dismiss()
        }

        // Runs on any dismissal, not only the done button, so swiping the sheet away also reports
        // a change.
        setOnDismissListener {
            val value = getValue()

            if(value != current) {
                onDoneClick?.invoke(value)
            }
        }

        sliderPower.valueFrom = min
        sliderPower.valueTo = max
        sliderPower.stepSize = 1f
        sliderPower.haloRadius = 0
        sliderPower.value = current.toFloat()

        sliderPower.labelBehavior = LabelFormatter.LABEL_GONE
        sliderPower.addOnChangeListener(Slider.OnChangeListener { slider, value, fromUser ->
            if (fromUser) {
                // Snap user input down to the step size and keep it within the allowed range
                var newValue =
                    (value / step).toInt() * step
                // With min 10, a drag to 1234 becomes 1200, and a drag to 50 becomes 0, which this
                // raises to 10.
                newValue = if(newValue < min) {
                    min
                } else{
                    newValue
                }

                newValue = if(newValue > max) {
                    max
                } else{
                    newValue
                }

                // A result of max-1 is pushed up to max. Setting slider.value calls this listener
                // again with fromUser false, which refreshes the label.
                slider.value = if(newValue == max-1) {
                    max
                } else {
                    newValue
                }
                showValues(getValue())
            } else {
                showValues(getValue())
            }
        })

        // Five labels at the quarter points, truncated to integers. For example, 0 to 3000 gives
        // 0, 750, 1500, 2250 and 3000.
        tvRange1.text = min.toInt().toString()
        tvRange2.text = (min + ((max - min) / 4)).toInt().toString()
        tvRange3.text = (min + (((max - min) / 4)*2)).toInt().toString()
        tvRange4.text = (min + (((max - min) / 4)*3)).toInt().toString()
        tvRange5.text = max.toInt().toString()
    }

    private fun getValue(): Int {
        return sliderPower.value.toInt()
    }

    private fun showValues(value: Int) {
        tvCurrentRange.text = (context.getString(R.string.powerplug_value_watt, value))
    }

    // The slider picks up current only when initView or onStart runs after this call.
    fun initValues(
        current: Int,
        doneClick: ((max: Int) -> Unit)? = null) {
        this.current = current

        this.onDoneClick = doneClick
    }
}

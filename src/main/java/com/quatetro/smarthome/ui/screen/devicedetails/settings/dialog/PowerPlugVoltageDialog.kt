/*
 * Shows a bottom sheet with a two-thumb slider for choosing a voltage range within fixed limits.
 * initValues must be called before the sheet starts, because onStart copies the limits and current
 * range into the slider and tick labels. initView only wires the done button, the dismiss callback
 * and the live range text. On any dismissal, the callback receives the new bounds only if at least
 * one differs from the starting pair.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.RangeSlider
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.dpToPx
import kotlinx.android.synthetic.main.bottom_sheet_power_plug_voltage.*

class PowerPlugVoltageDialog(
    context: Context
) : BaseBottomSheet(context) {
    private var limitMin = 0
    private var limitMax = 0
    private var currentMin = 0
    private var currentMax = 0
    private var onDoneClick: ((min: Int, max: Int) -> Unit)? = null

    override val parent: View get() = findViewById<LinearLayout>(R.id.llPowerPlugBottomContainer)!!.parent as View

    override val peekHeight: Int get() {
        return 400.dpToPx()
    }

    override val layoutId: Int get() = R.layout.bottom_sheet_power_plug_voltage

    // This runs on every start, so a reshown sheet returns to currentMin and currentMax.
    override fun onStart() {
        super.onStart()
        sliderRange.valueFrom = limitMin.toFloat()
        sliderRange.valueTo = limitMax.toFloat()
        sliderRange.setValues(currentMin.toFloat(), currentMax.toFloat())
        sliderRange.stepSize = 1f
        sliderRange.haloRadius = 0
        sliderRange.labelBehavior = LabelFormatter.LABEL_GONE

        showValues(currentMin, currentMax)
        tvRange1.text = limitMin.toString()
        // Integer division truncates the quarter step, so limits 200 and 250 give 200, 212, 224,
        // 236 and 250.
        tvRange2.text = (limitMin + ((limitMax - limitMin) / 4)).toString()
        tvRange3.text = (limitMin + ((limitMax - limitMin) / 4 * 2)).toString()
        tvRange4.text = (limitMin + ((limitMax - limitMin) / 4 * 3)).toString()
        tvRange5.text = limitMax.toString()
    }

    override fun initView() {
        tvTitle.text = (context.getString(R.string.powerplug_dialog_title_voltage))

        ivAdd.setImageResource(R.drawable.ic_baseline_done_24px)
        ivAdd.setBackgroundTint(R.color.perl)

        ivAdd.setOnClickListener {
            dismiss()
        }

        setOnDismissListener {
            // The first and last slider values are reported as the lower and upper bound.
            val min = sliderRange.values.first().toInt()
            val max = sliderRange.values.last().toInt()

            if(min != currentMin || max != currentMax) {
                onDoneClick?.invoke(min, max)
            }
        }

        // Refreshes the text on every change, user or programmatic, so it tracks the thumbs while
        // dragging.
        sliderRange.addOnChangeListener(RangeSlider.OnChangeListener { _, _, _ ->
            val min = sliderRange.values.first().toInt()
            val max = sliderRange.values.last().toInt()
            showValues(min, max)
        })
    }

    private fun showValues(min: Int, max: Int) {
        tvCurrentRange.text = context.getString(R.string.powerplug_value_volt_range, min, max)
    }

    // limitMax comes before limitMin, so callers pass the upper limit third.
    fun initValues(
        currentMin: Int,
        currentMax: Int,
        limitMax: Int,
        limitMin: Int,
        doneClick: ((min: Int, max: Int) -> Unit)? = null) {
        this.currentMin = currentMin
        this.currentMax = currentMax
        this.limitMin = limitMin
        this.limitMax = limitMax
        this.onDoneClick = doneClick
    }
}

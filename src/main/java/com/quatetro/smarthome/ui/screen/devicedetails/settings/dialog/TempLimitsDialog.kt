/*
 * Shows a bottom sheet with a two-thumb range slider for setting allowed temperature limits, and
 * reports the new minimum and maximum on dismiss. initValues stores the current range, the slider
 * bounds and the callback. onStart copies these into the slider and five scale labels. A change
 * listener keeps the range text current while the thumbs are dragged, and the dismiss listener
 * compares the slider's values with the stored range.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quatetro.domain.models.user.TempScale
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.ui.customview.LabelRangeSlider
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.dpToPx

class TempLimitsDialog(context: Context) : BaseBottomSheet(context) {

    override val peekHeight: Int = 400.dpToPx()

    override val parent: View get() = findViewById<LinearLayout>(R.id.llPowerPlugBottomContainer).parent as View

    override val layoutId: Int get() = R.layout.bottom_sheet_power_plug_voltage

    /**
     * Receives the new minimum and maximum, and is called only when either one differs from the
     * stored range.
     */
    private var onDoneClick: ((Int, Int) -> Unit)? = null
    private var currentMin = 0
    private var currentMax = 0
    private var limitMin = 0
    private var limitMax = 0

    override fun onStart() {
        super.onStart()
        findViewById<LabelRangeSlider>(R.id.sliderRange).valueFrom = limitMin.toFloat()
        findViewById<LabelRangeSlider>(R.id.sliderRange).valueTo = limitMax.toFloat()
        findViewById<LabelRangeSlider>(R.id.sliderRange).setValues(currentMin.toFloat(), currentMax.toFloat())
        findViewById<LabelRangeSlider>(R.id.sliderRange).stepSize = 1f
        findViewById<LabelRangeSlider>(R.id.sliderRange).haloRadius = 0
        findViewById<LabelRangeSlider>(R.id.sliderRange).labelBehavior = 2
        showValues(currentMin, currentMax)
        findViewById<TextView>(R.id.tvRange1).text = limitMin.toString()
        // The middle labels divide the span into quarters using integer division before
        // multiplying. For limits 10 and 40 the step is 30 / 4 = 7, which gives labels 10, 17, 24,
        // 31 and 40, so inner labels can fall short of exact quarter points.
        findViewById<TextView>(R.id.tvRange2).text = (limitMin + (limitMax - limitMin) / 4).toString()
        findViewById<TextView>(R.id.tvRange3).text = (limitMin + (limitMax - limitMin) / 4 * 2).toString()
        findViewById<TextView>(R.id.tvRange4).text = (limitMin + (limitMax - limitMin) / 4 * 3).toString()
        findViewById<TextView>(R.id.tvRange5).text = (limitMax).toString()
    }

    override fun initView() {
        findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.humidity_temp_allowable_temperature)
        findViewById<ImageView>(R.id.ivAdd).setImageResource(R.drawable.ic_baseline_done_24px)
        findViewById<ImageView>(R.id.ivAdd).setBackgroundTint(R.color.perl)
        findViewById<ImageView>(R.id.ivAdd).setOnClickListener {
            dismiss()
        }
        // Runs on every dismissal, including after the done button. The first and last slider
        // values are the two thumbs, and both are truncated to Int before being compared with the
        // stored range.
        setOnDismissListener {
            val values = findViewById<LabelRangeSlider>(R.id.sliderRange).values
            val currentMin = values.first().toInt()
            val currentMax = values.last().toInt()
            if (currentMin != this.currentMin || currentMax != this.currentMax) {
                onDoneClick?.invoke(currentMin, currentMax)
            }

        }
        // Keeps the range text in step with the thumbs while dragging; the stored range itself is
        // left unchanged until dismissal.
        findViewById<LabelRangeSlider>(R.id.sliderRange).addOnChangeListener { _, _, _ ->
            val values = findViewById<LabelRangeSlider>(R.id.sliderRange).values
            showValues(values.first().toInt(), values.last().toInt())
        }
        findViewById<TextView>(R.id.tvInfo).setText(R.string.humidity_temp_allowable_temperature_info)
    }

    private fun showValues(minValue: Int, maxValue: Int) {
        // Always appends the Celsius short name to the range text.
        findViewById<TextView>(R.id.tvCurrentRange).text = "$minValue - $maxValue${TempScale.Celsius.shortName}"
    }

    /**
     * The bounds are passed as limitMax then limitMin, the reverse of the current pair's order.
     * Call this before showing the sheet, since onStart reads all four numbers.
     */
    fun initValues(currentMin: Int, currentMax: Int, limitMax: Int, limitMin: Int, doneClick: ((Int, Int) -> Unit)? = null) {
        this.currentMin = currentMin
        this.currentMax = currentMax
        this.limitMin = limitMin
        this.limitMax = limitMax
        this.onDoneClick = doneClick
    }
}

/*
 * A bottom sheet lets the user pick a humidity range inside fixed limits with a two-thumb slider.
 * initValues must run before the sheet starts, because onStart reads the limits and the current
 * pair to set up the slider and the five axis labels. User drags are snapped down to multiples of
 * step and clamped to the limits, and tvCurrentRange shows the pair. Dismissing the sheet, by the
 * done icon or any other way, passes the slider's pair to the callback only if it differs from the
 * values given to initValues.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.ui.customview.LabelRangeSlider
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.dpToPx

class HumidityLimitsDialog(context: Context) : BaseBottomSheet(context) {

    private var onDoneClick: ((Int, Int) -> Unit)? = null
    private var min: Int = 0
    private var max: Int = 0
    private var currentMin: Int = 0
    private var currentMax: Int = 0
    /**
     * Grid for snapping user drags in the change listener; the slider's own stepSize stays at 1.
     */
    private val step = 5f

    override val layoutId: Int get() {
        return R.layout.bottom_sheet_power_plug_voltage
    }

    override fun onStart() {
        super.onStart()
        findViewById<LabelRangeSlider>(R.id.sliderRange).valueFrom = min.toFloat()
        findViewById<LabelRangeSlider>(R.id.sliderRange).valueTo = max.toFloat()
        findViewById<LabelRangeSlider>(R.id.sliderRange).setValues(currentMin.toFloat(), currentMax.toFloat())
        // With a step size of 1 the slider accepts any integer, so limits and current values that
        // are not multiples of 5 can still be set here.
        findViewById<LabelRangeSlider>(R.id.sliderRange).stepSize = 1f
        findViewById<LabelRangeSlider>(R.id.sliderRange).haloRadius = 0
        findViewById<LabelRangeSlider>(R.id.sliderRange).labelBehavior = 2
        showValues(currentMin, currentMax)

        findViewById<TextView>(R.id.tvRange1).text = min.toString()
        // Integer division places the middle labels. With min 20 and max 90, the quarter is 70/4 =
        // 17, so the labels read 20, 37, 54, 71 and 90.
        findViewById<TextView>(R.id.tvRange2).text = (min + ((max - min) / 4)).toString()
        findViewById<TextView>(R.id.tvRange3).text = (min + (((max - min) / 4)*2)).toString()
        findViewById<TextView>(R.id.tvRange4).text = (min + (((max - min) / 4)*3)).toString()
        findViewById<TextView>(R.id.tvRange5).text = max.toString()
    }

    override fun initView() {
        findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.humidity_temp_allowable_humidity)
        findViewById<ImageView>(R.id.ivAdd).setImageResource(R.drawable.ic_baseline_done_24px)
        findViewById<ImageView>(R.id.ivAdd).setBackgroundTint(R.color.perl)
        findViewById<ImageView>(R.id.ivAdd).setOnClickListener {
            dismiss()
        }
        // The locals min and max shadow the limit fields here. Comparing against currentMin and
        // currentMax means an unchanged range fires no callback.
        setOnDismissListener {
            val min = findViewById<LabelRangeSlider>(R.id.sliderRange).values.first().toInt()
            val max = findViewById<LabelRangeSlider>(R.id.sliderRange).values.last().toInt()
            if (min != currentMin || max != currentMax) {
                onDoneClick?.invoke(min, max)
            }
        }
        findViewById<LabelRangeSlider>(R.id.sliderRange).addOnChangeListener { _, _, fromUser ->
            if (fromUser) {
                val minValue = findViewById<LabelRangeSlider>(R.id.sliderRange).values.first().toInt()
                val maxValue = findViewById<LabelRangeSlider>(R.id.sliderRange).values.last().toInt()
                // Snap both thumbs down to the step grid, then keep them within the limits
                var newMin = (minValue/step).toInt() * step
                var newMax = (maxValue/step).toInt() * step
                // Snapping can drop a thumb below a limit that is not on the grid. For example,
                // with min 12 a value of 13 snaps to 10 and is raised back to 12.
                if (newMin < min) {
                    newMin = min.toFloat()
                }
                if (newMax < min) {
                    newMax = min.toFloat()
                }
                if (newMin > max) {
                    newMin = max.toFloat()
                }
                if (newMax > max) {
                    newMax = max.toFloat()
                }
                findViewById<LabelRangeSlider>(R.id.sliderRange).setValues(newMin, newMax)
                // The label reads the values back from the slider rather than using newMin and
                // newMax.
                showValues(findViewById<LabelRangeSlider>(R.id.sliderRange).values.first().toInt(), findViewById<LabelRangeSlider>(R.id.sliderRange).values.last().toInt())
            } else {
                showValues(findViewById<LabelRangeSlider>(R.id.sliderRange).values.first().toInt(), findViewById<LabelRangeSlider>(R.id.sliderRange).values.last().toInt())
            }
        }
        findViewById<TextView>(R.id.tvInfo).setText(R.string.humidity_temp_allowable_humidity_info)
    }

    private fun showValues(min: Int, max: Int) {
        findViewById<TextView>(R.id.tvCurrentRange).text = "$min - $max%"
    }

    /**
     * The maximum limit comes before the minimum limit in the arguments. With a null doneClick,
     * dismissal reports nothing.
     */
    fun initValues(currentMin: Int, currentMax: Int, limitMax: Int, limitMin: Int, doneClick: ((Int, Int) -> Unit)? = null) {
        this.currentMin = currentMin
        this.currentMax = currentMax
        min = limitMin
        max = limitMax
        onDoneClick = doneClick
    }

    override val peekHeight: Int get() {
        return 400.dpToPx()
    }

    override val parent: View get() {
        // The sheet's parent view is the container's parent, not the container itself.
        return findViewById<LinearLayout>(R.id.llPowerPlugBottomContainer).parent as View
    }
}

/*
 * A temperature picker built from a vertically scrolling list of whole-degree values, with a scale
 * label and two divider lines laid over it. Scrolling reads whichever row the layout manager
 * reports as selected, stores that value and reports it to tempChangeListener only when it differs
 * from the stored one. updateTemp swaps in a new scale, range and value from outside and scrolls
 * to that value. The fields tempScale, temp and tempRange hold the last applied state that both
 * paths compare against.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.quatetro.domain.models.user.TempScale
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.devicedetails.heater.TemperatureRVAdapter
import com.quatetro.smarthome.ui.screen.time.CenterZoomLayoutManager
import com.quatetro.smarthome.ui.screen.time.getSelectedPosition
import com.quatetro.smarthome.utils.addScrollYListener
import com.quatetro.smarthome.utils.view.dpToPx
import kotlinx.android.synthetic.main.layout_temp_picker.view.rvTemp

class TempPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val layoutManager by lazy { CenterZoomLayoutManager(context) }
    private var tempScale = TempScale.Celsius
    /**
     * Until updateTemp is called, the value and range come from the Celsius scale.
     */
    private var temp = tempScale.defaultValue
    private var tempRange = tempScale.range

    private val tempAdapter = TemperatureRVAdapter().apply { updateItems(tempScale.range.toList(), true) }

    var tempChangeListener: ((Int) -> Unit)? = null

    private val scaleTextView: TextView = AppCompatTextView(context, null, R.style.Text_Primary).apply {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
            // With centre gravity, FrameLayout adds marginStart to the centred position, so the
            // label sits 40dp toward the end side of the middle.
            marginStart = 40.dpToPx()
        }
        text = tempScale.shortName
        textSize = 16f
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.layout_temp_picker, this)
        initView()
        // Added after inflation, so it draws above the list.
        addView(scaleTextView)

        // Divider lines framing the selected row
        addView(View(context).apply {
            layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, 1.dpToPx()).apply {
                    gravity = Gravity.CENTER
                    // Centre gravity subtracts bottomMargin, so this line sits 24dp above the
                    // middle. The next one sits 24dp below, which leaves 48dp between them for the
                    // selected row.
                    bottomMargin = 24.dpToPx()
                }
            setBackgroundResource(R.color.black_10)
        })

        addView(View(context).apply {
            layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, 1.dpToPx()).apply {
                    gravity = Gravity.CENTER
                    topMargin = 24.dpToPx()
                }
            setBackgroundResource(R.color.black_10)
        })
    }

    private fun initView() {
        rvTemp.adapter = tempAdapter
        rvTemp.layoutManager = layoutManager

        val snapHelper = InfinityLinearSnapHelper(500.dpToPx())
        snapHelper.attachToRecyclerView(rvTemp)
        rvTemp.addScrollYListener { updateListener() }
        rvTemp.scrollToPosition(tempAdapter.items.indexOf(temp))
    }


    private fun updateListener() {
        val pos = layoutManager.getSelectedPosition(rvTemp)
        val newTemp = tempAdapter.getItem(pos, temp)
        // Scroll events that stay on the same row leave temp as it is and do not call the
        // listener.
        if (newTemp != temp) {
            temp = newTemp
            tempChangeListener?.invoke(newTemp)
        }
    }

    fun updateTemp(tempScale: TempScale, temp: Int, tempRange: IntRange) {
        // When the scale, value and range all match, nothing is rebuilt, so the list keeps its
        // current scroll position.
        if (this.temp == temp && this.tempScale == tempScale && this.tempRange == tempRange)
            return
        scaleTextView.text = tempScale.shortName

        tempAdapter.updateItems(tempRange.toList(), true)
        // indexOf gives -1 when temp is not in the new range.
        val tempPosition = tempAdapter.items.indexOf(temp)
        this.tempRange = tempRange
        this.tempScale = tempScale
        // Fields are set before scrolling, so a later listener pass compares against the new temp.
        this.temp = temp
        rvTemp.scrollToPosition(tempPosition)
    }
}

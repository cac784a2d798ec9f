/*
 * Lets the user pick a target temperature from a scrolling list of every whole value in a range,
 * which defaults to the range of the given scale. The adapter is filled once at construction.
 * initView binds it to a center-zoom layout manager and scrolls to the current value. On Done it
 * reads the centered position, reports a changed value through the callback and closes the sheet.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.heater

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.quatetro.domain.models.user.TempScale
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.ui.screen.time.CenterZoomLayoutManager
import com.quatetro.smarthome.ui.screen.time.getSelectedPosition
import com.quatetro.smarthome.utils.view.gone
import kotlinx.android.synthetic.main.bottom_sheet_temperature.*

class TemperatureBottomSheet(
    context: Context,
    val current: Int,
    val measurement: TempScale,
    private val range: IntRange = measurement.range,
    val callback: (Int) -> Unit
) : BaseBottomSheet(context) {

    override val peekHeight = ViewGroup.LayoutParams.MATCH_PARENT

    override val layoutId get() = R.layout.bottom_sheet_temperature

    override val parent get() = findViewById<LinearLayout>(R.id.root).parent as View

    private val adapter: TemperatureRVAdapter = TemperatureRVAdapter().apply {
        updateItems(range.toList(), true)
    }

    private val layoutManager : CenterZoomLayoutManager by lazy { CenterZoomLayoutManager(context) }


    override fun initView() {
        tvTitle.text = context.getString(R.string.heater_desire_temperature)
        ivAdd.gone()
        findViewById<TextView>(R.id.tvTemperature).text = measurement.shortName
        rvTemperature.adapter = adapter
        rvTemperature.layoutManager = layoutManager
        // indexOf looks up the current value itself, not its offset from the start of the range.
        rvTemperature.scrollToPosition(adapter.items.indexOf(current))
        btnDone.setOnClickListener {
            val selectedPosition = layoutManager.getSelectedPosition(rvTemperature)
            // The position is wrapped by the item count, so with 15 items a selected position of
            // 17 maps to index 2. An index outside the list falls back to current.
            val item = adapter.items.getOrNull(selectedPosition % adapter.items.size) ?: current
            // The callback runs only when the value changed, but the sheet is dismissed either
            // way.
            if (item != current) {
                callback(item)
            }
            dismiss()
        }
    }
}

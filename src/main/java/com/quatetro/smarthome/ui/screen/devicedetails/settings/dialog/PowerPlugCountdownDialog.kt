/*
 * A bottom sheet for picking a power plug countdown: an hour wheel (0 to 23), a minute wheel (0 to
 * 59) and an on/off radio pair, all seeded from the passed TimerPreset. Both wheels share one
 * scroll listener that reads the centered hour and minute to enable or dim the Done button. Done
 * reads the wheels and radio group again to build a new TimerPreset. It hands that preset to the
 * callback only when it differs from the starting one, then dismisses.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quatetro.domain.models.device.powerplug.TimerPreset
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.ui.customview.InfinityLinearSnapHelper
import com.quatetro.smarthome.ui.screen.time.CenterZoomLayoutManager
import com.quatetro.smarthome.ui.screen.time.TimeRVAdapter
import com.quatetro.smarthome.ui.screen.time.getSelectedPosition
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import kotlinx.android.synthetic.main.bottom_sheet_power_plug_countdown.*

class PowerPlugCountdownDialog(
    context: Context,
    val data: TimerPreset,
    val callback: (TimerPreset) -> Unit
) : BaseBottomSheet(context) {
    private val hourLayoutManager by lazy { CenterZoomLayoutManager(context) }
    private val minLayoutManager by lazy { CenterZoomLayoutManager(context) }
    private val minuteAdapter: TimeRVAdapter =
        TimeRVAdapter(TimeRVAdapter.Mode.MINUTE, false).apply {
            updateItems((0..59).toList(), notify = true)
        }
    private val hourAdapter: TimeRVAdapter =
        TimeRVAdapter(TimeRVAdapter.Mode.HOUR, false).apply {
            updateItems((0..23).toList(), notify = true)
        }
    // Lazy because parent resolves through root.parent, which only exists once the sheet's view is
    // in place; it is first read inside the posted block in initView.
    private val bottomSheetBehavior: BottomSheetBehavior<View> by lazy {
        BottomSheetBehavior.from(parent)
    }

    override val layoutId: Int get() = R.layout.bottom_sheet_power_plug_countdown

    override val parent: View get() {
        val parent = root.parent
        return parent as View
    }

    override fun initView() {
        tvTitle.text = context.getString(R.string.powerplug_countdown_title)
        ivAdd.gone()

        // Posted so root.height is read after layout, when it is no longer zero; setting it as
        // peekHeight opens the sheet at the full height of its content.
        root.post {
            bottomSheetBehavior.apply {
                peekHeight = root.height
            }
        }

        rvMinute.adapter = minuteAdapter
        rvHour.adapter = hourAdapter
        rvMinute.layoutManager = minLayoutManager
        rvHour.layoutManager = hourLayoutManager

        rvHour.isNestedScrollingEnabled = false
        // Each wheel gets its own snap helper; the minute wheel is given 900 dp and the hour wheel
        // 500 dp.
        InfinityLinearSnapHelper(500.dpToPx()).attachToRecyclerView(rvHour)
        InfinityLinearSnapHelper(900.dpToPx()).attachToRecyclerView(rvMinute)
        rvMinute.setOnTouchListener { v, event ->
            //Keep the parent from intercepting the list's scroll gesture
            v.parent.requestDisallowInterceptTouchEvent(true)
            return@setOnTouchListener false
        }
        rvHour.setOnTouchListener { v, event ->
            //Keep the parent from intercepting the list's scroll gesture
            v.parent.requestDisallowInterceptTouchEvent(true)
            return@setOnTouchListener false
        }

        rbOn.isChecked = data.on
        rbOff.isChecked = !data.on

        // Done is disabled while the selected countdown is 00:00
        val rvListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Reads the adapter positions now centered in each wheel; the same reading is
                // repeated in the Done handler, so both must change together.
                val curHour =
                    hourLayoutManager.getSelectedPosition(rvHour)
                val curMinute =
                    minLayoutManager.getSelectedPosition(rvMinute)
                // The modulo folds a wheel position back into the item range, e.g. position 25 on
                // the 24-item hour list gives index 1, hour 1. A negative position gives a
                // negative remainder, so getOrNull returns null and the preset's hour is used.
                val selectedHour =
                    hourAdapter.items.getOrNull(curHour % hourAdapter.items.size) ?: data.hour
                val selectedMinute =
                    minuteAdapter.items.getOrNull(curMinute % minuteAdapter.items.size) ?: data.minute
                if (selectedHour == 0 && selectedMinute == 0){
                    btnDone.apply {
                        alpha = 0.5f
                        isClickable = false
                    }
                }else{
                    btnDone.apply {
                        alpha = 1.0f
                        isClickable = true
                    }

                }
            }
        }
        rvHour.addOnScrollListener(rvListener)
        rvMinute.addOnScrollListener(rvListener)

        // Starts each wheel at the preset's own hour and minute, which also fires the shared
        // scroll listener to set Done's state.
        rvHour.scrollToPosition(hourAdapter.items.indexOf(data.hour))
        rvMinute.scrollToPosition(minuteAdapter.items.indexOf(data.minute))

        btnDone.setOnClickListener {
            val curHour =
                hourLayoutManager.getSelectedPosition(rvHour)
            val curMinute =
                minLayoutManager.getSelectedPosition(rvMinute)
            val selectedHour =
                hourAdapter.items.getOrNull(curHour % hourAdapter.items.size) ?: data.hour
            val selectedMinute =
                minuteAdapter.items.getOrNull(curMinute % minuteAdapter.items.size) ?: data.minute

            // The on flag comes only from the radio group: any checked id other than rbOn,
            // including none, gives false.
            val preset = TimerPreset(
                hour = selectedHour,
                minute = selectedMinute,
                on = rgState.checkedRadioButtonId == R.id.rbOn
            )

            // The callback is skipped when nothing changed, but the sheet closes in both cases.
            if (preset != data) {
                callback.invoke(preset)
            }
            dismiss()
        }
    }

}

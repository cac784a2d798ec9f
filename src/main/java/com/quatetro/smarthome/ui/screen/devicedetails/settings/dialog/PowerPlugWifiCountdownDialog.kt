/*
 * Shows a bottom sheet where the user picks a countdown length on endless hour and minute wheels,
 * along with the clock time it would end and whether the plug switches on or off. The scroll
 * listener turns the wheel positions into millisecond offsets. A one-second timer adds these
 * offsets to the current time to refresh the end-time label. On Done, a TimerPreset built from the
 * wheels reaches the callback only if it differs from the starting preset. The formatter is
 * injected in initView before its first use, and onStop disposes the timer.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quatetro.domain.models.device.powerplug.TimerPreset
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.ui.customview.InfinityLinearSnapHelper
import com.quatetro.smarthome.ui.screen.time.CenterZoomLayoutManager
import com.quatetro.smarthome.ui.screen.time.TimeRVAdapter
import com.quatetro.smarthome.ui.screen.time.getSelectedPosition
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.bottom_sheet_power_plug_wifi_countdown.*
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PowerPlugWifiCountdownDialog(
    context: Context,
    val data: TimerPreset,
    val callback: (TimerPreset) -> Unit
) : BaseBottomSheet(context) {

    /**
     * Set by component.inject in initView; getTimeString reads it, so nothing may format a time
     * before injection.
     */
    @Inject
    lateinit var correctDateFormatter: CorrectDateFormatter

    private var timerDisposable: Disposable? = null

    private val hourLayoutManager by lazy { CenterZoomLayoutManager(context) }
    private val minLayoutManager by lazy { CenterZoomLayoutManager(context) }

    private val minuteAdapter = TimeRVAdapter(TimeRVAdapter.Mode.MINUTE, false).apply {
        updateItems((0..59).toList(), true)
    }
    private val hourAdapter = TimeRVAdapter(TimeRVAdapter.Mode.HOUR, false).apply {
        updateItems((0..23).toList(), true)
    }

    private val bottomSheetBehavior by lazy { BottomSheetBehavior.from(parent) }

    /**
     * Kept in milliseconds so they can be added straight to the current time; a 1 h 30 min preset
     * gives 3,600,000 + 1,800,000 = 5,400,000.
     */
    private var hourInMillis = TimeUnit.HOURS.toMillis(data.hour.toLong())
    private var minInMillis = TimeUnit.MINUTES.toMillis(data.minute.toLong())

    /**
     * One Date reused by getTimeString, which overwrites its time on every call.
     */
    private val time = Date(System.currentTimeMillis() + hourInMillis + minInMillis)

    /**
     * Starts from the preset; updateData(TimerPreset) may change it, and the label shows the
     * change on the next tick.
     */
    private var on: Boolean = data.on

    private fun updateData(time: String) {
        val wordSequence = context.getString(R.string.common_time_at_time)
        // Upper-cases only the first character of the localized phrase, then appends the formatted
        // end time.
        tvTime.text = "${wordSequence.first().toUpperCase()}${wordSequence.substring(1)} $time"

        if (on) {
            ivIcon.setImageResource(R.drawable.ic_toogle_on)
            tvValue.setText(R.string.powerplug_wifi_countdown_switch_on)
        } else {
            ivIcon.setImageResource(R.drawable.ic_toogle_off)
            tvValue.setText(R.string.powerplug_wifi_countdown_switch_off)
        }
    }

    private fun getTimeString(): String {
        time.time = System.currentTimeMillis() + hourInMillis + minInMillis
        return correctDateFormatter.formatTime12or24(time)
    }

    override fun initView() {
        val component = (context.applicationContext as QuatetroApp).appComponent
        component.inject(this)

        tvTitle.text = context.getString(R.string.powerplug_countdown_title)

        ivAdd.gone()

        // Posted so root has its measured height; the peek height then shows the whole content.
        root.post { bottomSheetBehavior.peekHeight = root.height }

        rvMinute.adapter = minuteAdapter
        rvHour.adapter = hourAdapter

        rvMinute.layoutManager = minLayoutManager
        rvHour.layoutManager = hourLayoutManager

        rvHour.isNestedScrollingEnabled = false

        val snapHelper = InfinityLinearSnapHelper(500.dpToPx())
        snapHelper.attachToRecyclerView(rvHour)

        InfinityLinearSnapHelper(900.dpToPx()).attachToRecyclerView(rvMinute)

        // Stops the parent sheet from taking the drag so the wheel scrolls; returning false lets
        // the RecyclerView still handle the touch.
        rvMinute.setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        rvHour.setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        // Fills the label at once, since the interval's first tick comes only after one second.
        updateData(getTimeString())

        // Each tick recomputes now plus the current offsets, so the end time follows both the
        // clock and wheel changes within a second.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .map { getTimeString() }
            .subscribeOnIoObserveOnMain()
            .subscribe { updateData(it) }

        // Selected positions wrap around the item lists because the pickers scroll endlessly
        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The adapter position is taken modulo the list size: position 25 maps to hour 1;
                // if no item is found, the preset's hour is used.
                val hour = hourAdapter.items.getOrNull(hourLayoutManager.getSelectedPosition(rvHour) % hourAdapter.items.size) ?: data.hour
                // Same wrap for minutes: position 62 maps to minute 2.
                val minute = minuteAdapter.items.getOrNull(minLayoutManager.getSelectedPosition(rvMinute) % minuteAdapter.items.size) ?: data.minute
                hourInMillis = TimeUnit.HOURS.toMillis(hour.toLong())
                minInMillis = TimeUnit.MINUTES.toMillis(minute.toLong())
                // A zero-length countdown dims Done and makes it unclickable.
                if (hour == 0 && minute == 0) {
                    btnDone.alpha = 0.5f
                    btnDone.isClickable = false
                } else {
                    btnDone.alpha = 1f
                    btnDone.isClickable = true
                }
            }
        }

        rvHour.addOnScrollListener(onScrollListener)
        rvMinute.addOnScrollListener(onScrollListener)

        // Starts each wheel on the preset's value.
        rvHour.scrollToPosition(hourAdapter.items.indexOf(data.hour))
        rvMinute.scrollToPosition(minuteAdapter.items.indexOf(data.minute))

        btnDone.setOnClickListener {
            val value = TimerPreset(
                hourAdapter.items.getOrNull(hourLayoutManager.getSelectedPosition(rvHour) % hourAdapter.items.size) ?: data.hour,
                minuteAdapter.items.getOrNull(minLayoutManager.getSelectedPosition(rvMinute) % minuteAdapter.items.size) ?: data.minute,
                on
            )
            // An unchanged preset just closes the sheet without calling back.
            if (value != data) callback.invoke(value)
            dismiss()
        }
    }

    override val parent: View get() = root.parent as View

    override val layoutId: Int get() = R.layout.bottom_sheet_power_plug_wifi_countdown

    override fun onStop() {
        super.onStop()
        // Stops the ticks so they no longer update views after the sheet stops.
        timerDisposable?.dispose()
    }

    /**
     * Takes only the on flag; the hour and minute of the passed preset are ignored.
     */
    fun updateData(data: TimerPreset) {
        this.on = data.on
    }
}

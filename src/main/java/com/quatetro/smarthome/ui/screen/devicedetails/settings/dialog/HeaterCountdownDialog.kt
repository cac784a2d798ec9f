/*
 * Shows a bottom sheet where the user picks a countdown of 1 to 24 hours on a snapping, wrapping
 * wheel. Below the wheel it shows the clock time the countdown ends at, refreshed every second,
 * and the on/off state of the preset. initView must inject the formatter before anything calls
 * getTimeString. The scroll listener writes hourInMillis, which the one-second ticker reads on
 * each tick. Done builds a new TimerPreset from the selected hour, 0 and on, and passes it to
 * callback only when it differs from data; the ticker is disposed in onStop.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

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

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * data supplies the initial wheel position and on state, and is the fallback hour when no position
 * resolves.
 */
class HeaterCountdownDialog(
    context: Context,
    val data: TimerPreset,
    val callback: (TimerPreset) -> Unit
) : BaseBottomSheet(context) {
    /**
     * Set by the inject call at the start of initView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var correctDateFormatter: CorrectDateFormatter
    /**
     * Holds the one-second ticker started in initView so that onStop can dispose it.
     */
    private var timerDisposable: Disposable? = null
    private val hourLayoutManager by lazy { CenterZoomLayoutManager(context) }
    /**
     * Holds hours 1 through 24. A selected position is taken modulo the list size, so a wrapped
     * position 30 maps to index 6, which is hour 7.
     */
    private val hourAdapter = TimeRVAdapter(TimeRVAdapter.Mode.ONLY_HOUR, false).apply {
        updateItems((1..24).toList(), true)
    }

    /**
     * Lazy because parent only exists after the content layout has been inflated.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<View> by lazy { BottomSheetBehavior.from(parent) }


    override val layoutId: Int get() {
        return R.layout.bottom_sheet_heater_countdown
    }

    /**
     * BottomSheetBehavior is attached to the container that holds the root layout, not to the root
     * itself.
     */
    override val parent: View get() {
        return findViewById<LinearLayout>(R.id.root)!!.parent as View
    }


    /**
     * Starts from the preset's hour, so 3 hours gives 10,800,000 ms; scrolling the wheel replaces
     * it.
     */
    private var hourInMillis: Long = TimeUnit.HOURS.toMillis(data.hour.toLong())
    /**
     * A single Date that getTimeString overwrites on every tick instead of allocating a new one.
     */
    private val time: Date = Date(System.currentTimeMillis() + hourInMillis)
    /**
     * Mutable so updateData(TimerPreset) can change it; Done copies it into the new preset.
     */
    private var on = data.on


    fun updateData(data: TimerPreset) {
        on = data.on
    }

    override fun initView() {
        (context.applicationContext as QuatetroApp).appComponent.inject(this)

        findViewById<TextView>(R.id.tvTitle)!!.text = context.getString(R.string.powerplug_countdown_title)

        findViewById<ImageView>(R.id.ivAdd)!!.gone()

        // post waits until layout has run so the measured height is real; setting the peek height
        // to that height opens the sheet fully.
        findViewById<LinearLayout>(R.id.root)!!.post {
            bottomSheetBehavior.peekHeight = findViewById<LinearLayout>(R.id.root)!!.height
        }
        with(findViewById<RecyclerView>(R.id.rvHour)) {
            this!!.adapter = hourAdapter
            layoutManager = hourLayoutManager
            isNestedScrollingEnabled = false
        }
        InfinityLinearSnapHelper(500.dpToPx()).attachToRecyclerView(findViewById(R.id.rvHour))
        // Keeps the parent from taking over the wheel's scroll gestures
        findViewById<RecyclerView>(R.id.rvHour)!!.setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        // Fills the label right away, because the first interval emission arrives only after one
        // second.
        updateData(getTimeString())
        // Each tick recomputes the end time from the current time plus the selected hours, so the
        // label follows both the clock and the wheel.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .map {
                getTimeString()
            }
            .subscribeOnIoObserveOnMain()
            .subscribe {
                updateData(it)
            }

        findViewById<RecyclerView>(R.id.rvHour)!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // If no item sits at the computed index, the preset's hour is used instead.
                val hour = hourAdapter.items.getOrNull(
                    (hourLayoutManager.getSelectedPosition(findViewById<RecyclerView>(R.id.rvHour)!!)) % hourAdapter.items.size
                ) ?: data.hour

                hourInMillis = TimeUnit.HOURS.toMillis(hour.toLong())
                if (hour == 0) {
                    findViewById<Button>(R.id.btnDone)!!.alpha = 0.5f
                    findViewById<Button>(R.id.btnDone)!!.setClickable(false)
                } else {
                    findViewById<Button>(R.id.btnDone)!!.alpha = 1f
                    findViewById<Button>(R.id.btnDone)!!.setClickable(true)
                }
            }
        })
        // Moves the wheel to the preset's hour; for example, hour 3 is at index 2.
        findViewById<RecyclerView>(R.id.rvHour)!!.scrollToPosition(hourAdapter.items.indexOf(data.hour))

        findViewById<Button>(R.id.btnDone)!!.setOnClickListener {
            // Reads the wheel position again at click time instead of reusing the value from the
            // scroll listener.
            val newData = TimerPreset(
                hourAdapter.items.getOrNull((hourLayoutManager.getSelectedPosition(findViewById<RecyclerView>(R.id.rvHour)!!)) % hourAdapter.items.size)
                    ?: data.hour,
                0, on
            )
            // Compares with equals, so confirming an unchanged selection just closes the sheet
            // without calling callback.
            if (data != newData) {
                callback(newData)
            }
            dismiss()
        }
    }

    /**
     * For example, at 14:00 with 3 hours selected, time becomes 17:00 before correctDateFormatter
     * formats it.
     */
    private fun getTimeString(): String {
        time.time = System.currentTimeMillis() + hourInMillis
        return correctDateFormatter.formatTime12or24(time)
    }

    /**
     * Takes a String, so it is a different overload from the public updateData(TimerPreset). The
     * local timeString shadows the parameter: the result is the "at time" text with its first
     * letter capitalized, followed by the formatted time.
     */
    private fun updateData(timeString: String) {
        val stringToReplace = context.getString(R.string.common_time_at_time)
        val timeString = stringToReplace.first().uppercaseChar() + stringToReplace.substring(1, stringToReplace.length) + " $timeString"
        findViewById<TextView>(R.id.tvTime)!!.text = timeString
        if (on) {
            findViewById<ImageView>(R.id.ivIcon)!!.setImageResource(R.drawable.ic_toogle_on)
            findViewById<TextView>(R.id.tvValue)!!.setText(R.string.heater_countdown_switch_on)
        } else {
            findViewById<ImageView>(R.id.ivIcon)!!.setImageResource(R.drawable.ic_toogle_off)
            findViewById<TextView>(R.id.tvValue)!!.setText(R.string.heater_countdown_switch_off)
        }
    }

    /**
     * Disposing the ticker stops it from writing to the views after the sheet has stopped.
     */
    override fun onStop() {
        super.onStop()
        timerDisposable?.dispose()
    }


}

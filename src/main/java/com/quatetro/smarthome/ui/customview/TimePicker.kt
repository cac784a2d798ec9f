/*
 * Wheel-style time picker: three scrolling lists for hour, minute and AM/PM sit under a colon and
 * two divider lines, and the time they show is kept in one Calendar. Scrolling any list runs
 * updateListener, which reads each list's centred position, writes any changed fields into the
 * Calendar and reports the new Date to timeChangeListener. setTime goes the other way, loading a
 * Date into the Calendar and scrolling each list to the matching item; currentTime returns the
 * Calendar's current value.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.time.CenterZoomLayoutManager
import com.quatetro.smarthome.ui.screen.time.PartOfDayRVAdapter
import com.quatetro.smarthome.ui.screen.time.TimeRVAdapter
import com.quatetro.smarthome.ui.screen.time.getSelectedPosition
import com.quatetro.smarthome.utils.addScrollYListener
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setGone
import java.util.Calendar
import java.util.Date

class TimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var timeChangeListener: ((Date) -> Unit)? = null

    /**
     * Holds the picked time and starts at the epoch instant until setTime is called; the hour,
     * minute and am properties below have no storage of their own and only read and write this
     * Calendar's fields.
     */
    private val calendar = Calendar.getInstance().apply {
        time = Date(0)
    }

    /**
     * Read once at construction and declared before hourAdapter, whose initializer needs it; the
     * same flag also hides the AM/PM list and moves the colon.
     */
    val is24HourFormat = DateFormat.is24HourFormat(context)

    private val hourLayoutManager by lazy { CenterZoomLayoutManager(context) }
    private val minLayoutManager by lazy { CenterZoomLayoutManager(context) }
    private val partOfDayLayoutManager by lazy { CenterZoomLayoutManager(context) }

    private val minuteAdapter = TimeRVAdapter(TimeRVAdapter.Mode.MINUTE).apply {
        updateItems((0..59).toList(), true)
    }

    private val hourAdapter = TimeRVAdapter(TimeRVAdapter.Mode.HOUR).apply {
        val hourList = if (is24HourFormat) {
            (0..23).toList()
        } else {
            // Twelve-hour order puts 12 at index 0 so the list index lines up with Calendar.HOUR,
            // where 0 is shown as 12; for example 00:30 gives HOUR 0, displayed as 12, found at
            // index 0.
            listOf(12) + (1..11).toList()
        }

        updateItems(hourList, true)
    }

    private val partOfDayAdapter = PartOfDayRVAdapter().apply {
        updateItems(
            listOf(
                context.getString(R.string.powerplug_schedule_am),
                context.getString(R.string.powerplug_schedule_pm)
            ), true
        )
    }

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.layout_time_picker, this, true)

        initView()

        // Children added here come after the inflated layout, so FrameLayout draws the colon and
        // the divider lines on top of the lists.
        AppCompatTextView(context, null, R.style.Text_Primary).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
                if (!is24HourFormat) {
                    // With gravity CENTER, an end margin pulls the colon 40dp toward the start
                    // while the AM/PM column is shown.
                    marginEnd = 40.dpToPx()
                }
            }
            text = ":"
            textSize = 8f.dpToPx().toFloat()
        }.also { addView(it) }

        // With centred gravity, this line's bottom margin lifts it 24dp above the middle and the
        // next view's top margin drops it 24dp below, so the two lines bracket the row the lists
        // snap to.
        View(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                1.dpToPx()
            ).apply {
                gravity = Gravity.CENTER
                bottomMargin = 24.dpToPx()
            }
            setBackgroundResource(R.color.black_10)
        }.also { addView(it) }

        View(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                1.dpToPx()
            ).apply {
                gravity = Gravity.CENTER
                topMargin = 24.dpToPx()
            }
            setBackgroundResource(R.color.black_10)
        }.also { addView(it) }
    }

    /**
     * Converts between the Calendar and the displayed hour: 24-hour mode uses HOUR_OF_DAY
     * directly, while 12-hour mode stores a displayed 12 as HOUR 0 and leaves AM/PM to the am
     * property, so setting 12 and then am = false gives hour of day 12.
     */
    private var hour: Int
        get() =
            if (is24HourFormat) {
                calendar.get(Calendar.HOUR_OF_DAY)
            } else {
                calendar.get(Calendar.HOUR).let {
                    if (it == 0) 12 else it
                }
            }
        set(value) {
            if (is24HourFormat) {
                calendar.set(Calendar.HOUR_OF_DAY, value)
            } else {
                if (value == 12)
                    calendar.set(Calendar.HOUR, 0)
                else
                    calendar.set(Calendar.HOUR, value)
            }
        }

    private var minute: Int
        get() = calendar.get(Calendar.MINUTE)
        set(value) {
            calendar.set(Calendar.MINUTE, value)
        }

    private var am: Boolean
        get() = calendar.get(Calendar.AM_PM) == Calendar.AM
        set(value) {
            calendar.set(Calendar.AM_PM, if (value) Calendar.AM else Calendar.PM)
        }

    /**
     * Binds each list to its adapter and its lazily created layout manager, attaches snapping and
     * routes every vertical scroll to updateListener; rvHour and rvMinute get
     * InfinityLinearSnapHelper with different dp arguments, and rvPartOfDay a plain
     * LinearSnapHelper.
     */
    private fun initView() {
        findViewById<RecyclerView>(R.id.rvMinute).apply {
            adapter = minuteAdapter
        }

        findViewById<RecyclerView>(R.id.rvHour).apply {
            adapter = hourAdapter
        }

        findViewById<RecyclerView>(R.id.rvPartOfDay).apply {
            adapter = partOfDayAdapter
        }

        findViewById<RecyclerView>(R.id.rvMinute).apply {
            layoutManager = minLayoutManager
        }

        findViewById<RecyclerView>(R.id.rvHour).apply {
            layoutManager = hourLayoutManager
        }

        findViewById<RecyclerView>(R.id.rvPartOfDay).apply {
            layoutManager = partOfDayLayoutManager
        }

        findViewById<RecyclerView>(R.id.rvHour).apply {
            InfinityLinearSnapHelper(500.dpToPx()).attachToRecyclerView(this)
        }

        findViewById<RecyclerView>(R.id.rvMinute).apply {
            InfinityLinearSnapHelper(900.dpToPx()).attachToRecyclerView(this)
        }

        findViewById<RecyclerView>(R.id.rvPartOfDay).apply {
            LinearSnapHelper().attachToRecyclerView(this)
        }

        findViewById<RecyclerView>(R.id.rvMinute).addScrollYListener {
            updateListener()
        }

        findViewById<RecyclerView>(R.id.rvHour).addScrollYListener {
            updateListener()
        }

        findViewById<RecyclerView>(R.id.rvPartOfDay).addScrollYListener {
            updateListener()
        }

        // In 24-hour mode the AM/PM list is hidden and the weights below let the hour and minute
        // lists share the row equally; the casts need their parent in layout_time_picker to be a
        // LinearLayout, or they throw.
        findViewById<RecyclerView>(R.id.rvPartOfDay).setGone(is24HourFormat)

        if (is24HourFormat) {
            (findViewById<RecyclerView>(R.id.rvMinute).layoutParams as LinearLayout.LayoutParams).weight =
                1f
            (findViewById<RecyclerView>(R.id.rvHour).layoutParams as LinearLayout.LayoutParams).weight =
                1f
        }
    }

    /**
     * Runs on every scroll of any list, so it compares the centred values with the Calendar first
     * and only writes and notifies when one differs; the current hour and minute go to getItem
     * alongside the centred position, and AM is position 0 of the AM/PM list, matching its item
     * order.
     */
    private fun updateListener() {
        val selectedHour = hourAdapter.getItem(
            hourLayoutManager.getSelectedPosition(findViewById(R.id.rvHour)),
            hour
        )
        val selectedMinute =
            minuteAdapter.getItem(minLayoutManager.getSelectedPosition(findViewById(R.id.rvMinute)), minute)
        val selectedPartOfDay = partOfDayLayoutManager.getSelectedPosition(findViewById(R.id.rvPartOfDay)) == 0

        if (
            selectedHour != hour ||
            selectedMinute != minute ||
            selectedPartOfDay != am
        ) {

            if (is24HourFormat) {
                hour = selectedHour
                minute = selectedMinute
            } else {
                hour = selectedHour
                minute = selectedMinute
                am = selectedPartOfDay
            }

            timeChangeListener?.invoke(calendar.time)
        }
    }

    /**
     * The date is loaded first so that hour, minute and am yield the values to look up in the
     * adapters' item lists.
     */
    fun setTime(date: Date) {
        calendar.time = date

        val hourIndex = hourAdapter.items.indexOf(hour)
        val minIndex = minuteAdapter.items.indexOf(minute)

        // Each offset is a multiple of its list size, so the centred item keeps its value: 24
        // hours give 1000000 * 24 / 2 = 12000000, and 12000000 + 9 shows hour 9; 60 minutes give
        // 30000000.
        val hours = hourAdapter.items.size
        val mins = minuteAdapter.items.size

        // Start near the middle of the endlessly repeating lists so they can scroll both ways
        findViewById<RecyclerView>(R.id.rvHour).scrollToPosition(hourIndex + 1000000 * hours / 2)
        findViewById<RecyclerView>(R.id.rvMinute).scrollToPosition(minIndex + 1000000 * mins / 2)
        // The AM/PM list has just two items, so it scrolls straight to index 0 for AM and 1 for
        // PM.
        findViewById<RecyclerView>(R.id.rvPartOfDay).scrollToPosition(if (am) 0 else 1)
    }

    fun currentTime(): Date = calendar.time
}

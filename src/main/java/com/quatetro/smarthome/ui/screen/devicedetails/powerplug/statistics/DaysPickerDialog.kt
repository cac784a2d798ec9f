/*
 * Shows a bottom sheet for choosing a main day and a comparison day out of the last week, then
 * hands both back through onDoneClick. The init block fills two lists of (day-of-month, day-start
 * Date) pairs, and initView turns them into two rows of tappable cells. Taps go to onDayClick,
 * which updates mainDay and secondDay and keeps the main day later than the second day. selectDay
 * then repaints both rows. A switch decides whether the second day is used at all, and onStop
 * reports the final choice whenever the sheet stops.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quatetro.domain.util.QuatetroDateUtils
import com.quatetro.domain.util.dayStart
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setInvisible

import java.util.Calendar
import java.util.Date

class DaysPickerDialog(
    context: Context,
    private var secondDate: Boolean,
    private var mainDay: Date,
    private var secondDay: Date
) : BaseBottomSheet(context) {

    /**
     * Called from onStop with the current flag and both days, so every way of closing the sheet
     * delivers the result.
     */
    var onDoneClick: ((EnergyStatisticsViewModel.DaysSettings) -> Unit)? = null

    /**
     * One Calendar shared by init and selectDay; each use sets its time first.
     */
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Index 0 is today and index 6 is six days ago.
     */
    private val mainDays = mutableListOf<Pair<Int, Date>>()
    /**
     * Shifted one day earlier than mainDays, so index 0 is yesterday and index 6 is seven days
     * ago.
     */
    private val secondDays = mutableListOf<Pair<Int, Date>>()

    init {
        calendar.time = Date()
        for (i in 0 until 7) {
            // Index 0 keeps the starting day and each later index steps back one more day.
            if (i != 0) calendar.add(Calendar.DATE, -1)
            mainDays.add(Pair(calendar.get(Calendar.DATE), calendar.time.dayStart()))
        }

        calendar.time = Date()
        calendar.add(Calendar.DATE, -1)
        for (i in 0 until 7) {
            if (i != 0) calendar.add(Calendar.DATE, -1)
            secondDays.add(Pair(calendar.get(Calendar.DATE), calendar.time.dayStart()))
        }
    }

    override val parent: View
        get() = findViewById<ConstraintLayout>(R.id.root).parent as View

    override val peekHeight: Int = BottomSheetBehavior.PEEK_HEIGHT_AUTO

    override fun onStart() {
        super.onStart()
        // Relies on initView having already added the day cells, or there is nothing to highlight.
        selectDay(findViewById(R.id.llMainDays), mainDay)
        selectDay(findViewById(R.id.llSecondDays), secondDay)

        // The reset button stays hidden while the selection already equals today and yesterday as
        // given by QuatetroDateUtils.
        findViewById<Button>(R.id.btnReset).setInvisible(mainDay == QuatetroDateUtils.today && secondDay == QuatetroDateUtils.yesterday)

        updateSecondDate(secondDate)
    }

    override fun initView() {
        super.initView()

        findViewById<ImageView>(R.id.ivAdd).gone()

        findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.statistics_energy_settings_title)

        // Adding indices 6 down to 0 puts the oldest day on the left, so child position k holds
        // list index 6 - k.
        for (i in 6 downTo 0) {
            addDayView(findViewById(R.id.llMainDays), i, false)
            addDayView(findViewById(R.id.llSecondDays), i, true)
        }

        findViewById<SwitchCompat>(R.id.swAction).isChecked = secondDate
        findViewById<SwitchCompat>(R.id.swAction).setOnCheckedChangeListener { _, isChecked ->
            secondDate = isChecked
            updateSecondDate(isChecked)
        }

        findViewById<View>(R.id.secondDayView).setOnClickListener {
            // Toggling the switch here runs its listener, so secondDate and the row dimming
            // follow.
            findViewById<SwitchCompat>(R.id.swAction).isChecked = !secondDate
        }

        findViewById<Button>(R.id.btnReset).setOnClickListener {
            // Position 6 is the rightmost cell, yesterday in the second row. If the main day is
            // not after yesterday, onDayClick moves it to position 6 of the main row, today.
            val index = findViewById<LinearLayout>(R.id.llSecondDays).childCount - 1
            onDayClick(index, QuatetroDateUtils.yesterday, false)
        }
    }

    private fun selectDay(dayLayout : LinearLayout, date: Date) {
        calendar.time = date
        // Cells are matched by day-of-month text, which works because each row holds seven
        // consecutive days and so no number repeats.
        var day = "${calendar.get(Calendar.DATE)}"
        // The row is recognised by comparing it with the main row's view.
        val barColor = if (dayLayout == findViewById<LinearLayout>(R.id.llMainDays)) R.color.bar_main else R.color.bar_second

        for (i in 0 until dayLayout.childCount) {
            val dayView = dayLayout.getChildAt(i) as TextView
            if (dayView.text == day) {
                dayView.setBackgroundResource(R.drawable.bg_filter_range_active)
                dayView.setBackgroundTint(barColor)
                dayView.setTextColor(dayView.context.getColorCompat(R.color.white))
            } else {
                dayView.setBackgroundResource(R.color.transparent)
                dayView.setBackgroundTint(R.color.transparent)
                dayView.setTextColor(dayView.context.getColorCompat(R.color.grayish))
            }
        }
    }

    private fun addDayView(dayLayout : LinearLayout, index: Int, second: Boolean) {
        val textView = AppCompatTextView(dayLayout.context)
        val params =
            LinearLayout.LayoutParams(40.dpToPx(), 40.dpToPx())
        // Every cell except the first one added, index 6, gets an 8dp end margin.
        if (index != 6)
            params.marginEnd = 8.dpToPx()
        textView.layoutParams = params
        val value = (if (second) secondDays else mainDays)[index]
        textView.text = "${value.first}"
        // The tag carries the cell's day-start Date, which onDayClick reads back for both rows.
        textView.tag = value.second
        textView.gravity = Gravity.CENTER
        dayLayout.addView(textView)
        textView.isSelected = true

        textView.setOnClickListener {
            // Uses the cell's position in the row rather than the list index, so the other row can
            // be read at the same position.
            val index = (it.parent as LinearLayout).indexOfChild(it)
            onDayClick(index, textView.tag as Date, dayLayout == findViewById<LinearLayout>(R.id.llMainDays))
        }
    }

    override fun onStop() {
        super.onStop()

        onDoneClick?.invoke(EnergyStatisticsViewModel.DaysSettings(secondDate, mainDay, secondDay))
    }

    private fun updateSecondDate(checked: Boolean) {
        // When the comparison is off, the second row is dimmed to a third of its opacity and its
        // cells stop taking clicks.
        val alpha = if (checked) 1.0f else 0.33f
        findViewById<TextView>(R.id.tvSecond).alpha = alpha
        findViewById<View>(R.id.secondDot).alpha = alpha
        findViewById<LinearLayout>(R.id.llSecondDays).alpha = alpha
        findViewById<View>(R.id.divider5).alpha = alpha
        findViewById<View>(R.id.divider6).alpha = alpha

        for (i in 0 until findViewById<LinearLayout>(R.id.llSecondDays).childCount) {
            findViewById<LinearLayout>(R.id.llSecondDays).getChildAt(i).isClickable = checked
        }
    }

    // When the main day is not after the second day, the other row's day at the same position is taken instead
    private fun onDayClick(index: Int, date: Date, main: Boolean) {
        if (main) {
            mainDay = date
            // Example: the main day is set to position 3, three days ago, while the second day is
            // yesterday. The second day is not earlier, so it becomes the second row's position 3,
            // four days ago.
            if (mainDay == secondDay || mainDay.time < secondDay.time)
                secondDay = findViewById<LinearLayout>(R.id.llSecondDays).getChildAt(index).tag as Date
        } else {
            secondDay = date
            if (mainDay == secondDay || mainDay.time < secondDay.time)
                mainDay = findViewById<LinearLayout>(R.id.llMainDays).getChildAt(index).tag as Date
        }

        // Reset visibility and highlights are refreshed after every change, including the ones
        // made by reset.
        findViewById<Button>(R.id.btnReset).setInvisible(mainDay == QuatetroDateUtils.today && secondDay == QuatetroDateUtils.yesterday)
        selectDay(findViewById(R.id.llMainDays), mainDay)
        selectDay(findViewById(R.id.llSecondDays), secondDay)
    }

    override val layoutId: Int
        get() = R.layout.bottom_sheet_days_picker
}

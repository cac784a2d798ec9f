/*
 * Date helpers that number weekdays from Monday and format times and day names for display.
 */
package com.quatetro.smarthome.utils

import android.content.Context
import android.widget.TextView
import com.quatetro.smarthome.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The day as the schedulers count it: 0 is Monday, 6 is Sunday.
 */
fun Calendar.currentDayOfWeek(): Int = (get(Calendar.DAY_OF_WEEK) + 5) % 7

/**
 * Shows the calendar's time as 13:05, or as 1:05 PM when the 24-hour format is off.
 */
fun TextView.formatTime(calendar: Calendar, is24HourFormat: Boolean) {
    // Locale.getDefault decides the AM/PM marker in the 12-hour form.
    text = SimpleDateFormat(if (is24HourFormat) "H:mm" else "h:mm a", Locale.getDefault()).format(calendar.time)
}

/**
 * The name of the date's day of the week, from the app's resources.
 */
fun Date.getDayOfWeek(context: Context): String {
    // Calendar.getInstance uses the default time zone, so the day is the local one.
    val calendar = Calendar.getInstance().apply { time = this@getDayOfWeek }
    // The array must list seven names starting from Monday. Sunday is DAY_OF_WEEK 1, so it reads
    // index (1 + 5) % 7 = 6, and Monday, which is 2, reads index 0.
    return context.resources.getStringArray(R.array.daysOfWeek)[calendar.currentDayOfWeek()]
}

/*
 * Date helpers that read fields through a java.util.Calendar in the default time zone. They cover
 * truncating to the start of a day, reading the hour, a weekday index that starts at Monday,
 * whole-day distances and a UTC offset label for a time zone id.
 */
package com.quatetro.domain.util

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object QuatetroDateUtils {
    /**
     * It's the yesterday date with hrs, min, sec, milli = 0.
     */
    val yesterday: Date
        get() = Date(System.currentTimeMillis() - TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)).dayStart()

    /**
     * It's the date with hrs, min, sec, milli = 0.
     */
    val today: Date
        get() = Date().dayStart()
}

/**
 * The result is midnight in the default time zone on the receiver's local calendar day.
 */
fun Date.dayStart(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.time
}

fun Date.latsHour(): Boolean {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar[Calendar.HOUR_OF_DAY] == 23
}

fun Date.hours(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar[Calendar.HOUR_OF_DAY]
}

/**
 * Mon = 0
 * ...
 * Sun = 6
 */
fun Date.daysToStartOfWeek(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
    // Calendar numbers days from Sunday as 1 to Saturday as 7, so Sunday maps to 6 and Monday (2)
    // to 0, e.g. Wednesday (4) gives 2.
    return if (dayOfWeek == 1) 6 else dayOfWeek - 2
}
/**
 * Count days to date, not less then 0
 */
public fun Date.daysToDate(date: Date): Int = Math.abs(TimeUnit.MILLISECONDS.toDays(this.time - date.time)).toInt()

private const val MILLIS_IN_HOUR = 3600 * 1000

private const val MILLIS_IN_MINUTE = 60 * 1000

fun prettifyTimeZoneOffset(timeZoneId: String): String {
    // The offset is taken at the current instant, so it includes any daylight saving time in
    // effect now.
    val timeZoneOffset = TimeZone.getTimeZone(timeZoneId).getOffset(System.currentTimeMillis())
    val sign = if (timeZoneOffset >= 0) "+" else "-"
    // Division truncates toward zero, e.g. -19800000 ms gives hours 5 and a remainder of -1800000,
    // which becomes minutes 30 with sign minus.
    val hours = Math.abs(timeZoneOffset / MILLIS_IN_HOUR)
    val minutes = Math.abs((timeZoneOffset % MILLIS_IN_HOUR) / MILLIS_IN_MINUTE)

    return "UTC $sign${hours.leadingZeros(2)}:${minutes.leadingZeros(2)}"
}

fun currentTimeZoneId(): String = TimeZone.getDefault().id

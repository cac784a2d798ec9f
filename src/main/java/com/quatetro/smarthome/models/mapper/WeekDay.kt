/*
 * Builds the seven days of one history week, counted back from a given date, each with its event
 * indicators, alarm flag and sync flag. Events are grouped by their formatted yyyy-MM-dd day, and
 * each computed day looks up its group by the same key. getDateFor resets the shared file-level
 * Calendar before every use.
 */
package com.quatetro.smarthome.models.mapper

import com.quatetro.domain.models.history.CalendarEvent
import com.quatetro.domain.models.websocket.events.ImpactEvent
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.ui.screen.main.history.WeekDay
import com.quatetro.smarthome.utils.ui.toEventIndicator
import java.util.Calendar
import java.util.Date

/**
 * Shared by getDateFor, which sets its time from nowDate before each date shift.
 */
private val calendar = Calendar.getInstance()

fun List<CalendarEvent>.toWeekDays(
    weekNumber: Int,
    nowDate: Date,
    correctDateFormatter: CorrectDateFormatter,
    currentSync: Set<Date>
): List<WeekDay> {
    // These keys use the same pattern as the lookup below; otherwise no day would find its events.
    val grouped = this
        .groupBy { correctDateFormatter.format(it.date, "yyyy-MM-dd") }
    val weekDays = mutableListOf<WeekDay>()
    (0..6)
        .map {
            // Offsets run backward: weekNumber 1 with dayNumber 0..6 gives 7 to 13 days before
            // nowDate.
            getDateFor(
                weekNumber = weekNumber,
                dayNumber = it,
                nowDate = nowDate
            )
        }
        .forEach { date ->
            val syncPresent = constrainsDay(currentSync, date)
            val dayEvents = grouped[correctDateFormatter.format(date, "yyyy-MM-dd")] ?: emptyList()
            weekDays.add(
                createWeekDay(
                    date = date,
                    sync = syncPresent,
                    events = dayEvents
                )
            )
        }

    // Days are produced newest first, so sorting puts the oldest day first.
    return weekDays.sortedBy { it.date }
}

/**
 * True when any sync date has the same day of year and year as date; an empty set gives false.
 */
private fun constrainsDay(currentSync: Set<Date>, date: Date): Boolean {
    val calendar1 = Calendar.getInstance()
    val calendar2 = Calendar.getInstance()
    return currentSync.any {
        calendar1.time = date
        calendar2.time = it
        val sameDay = calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
        val sameYear = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
        sameDay && sameYear
    }
}

private fun getDateFor(weekNumber: Int, dayNumber: Int, nowDate: Date): Date {
    val startDate = nowDate
    calendar.time = startDate
    calendar.add(Calendar.DAY_OF_YEAR, -((weekNumber * 7) + dayNumber))
    return calendar.time
}

private fun createWeekDay(
    date: Date,
    sync: Boolean,
    events: List<CalendarEvent>
): WeekDay {
    val deviceTypes = events
        .mapNotNull { it.deviceType?.toEventIndicator() }
        .toSet()
    // The day is marked as an alarm day if any of its events is an alarm.
    val severityType = events.any { eventType -> eventType.type == ImpactEvent.LocationSeverityType.ALARM }
    return WeekDay(date, deviceTypes, severityType, sync)
}

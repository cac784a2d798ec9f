/*
 * Converts power-plug schedules between the remote SchedulersField form and the domain Scheduler,
 * moving times between UTC and a given time zone. Reading uses the first rule as the start, taking
 * its action, days and time, and uses an optional second rule only for the end time. Writing sends
 * a start rule and, when both end fields are set, an end rule with the opposite action on the same
 * days. Days are 1-based in the remote form and 0-based in Scheduler. applyTimeZone calls
 * convertDate to shift the hours, and shifts the days when the start time crosses midnight.
 */
package com.quatetro.data.model.mapper.local

import com.quatetro.data.remote.impl.rest.response.SchedulersField
import com.quatetro.domain.models.device.powerplug.Scheduler
import java.util.Calendar
import java.util.TimeZone

/**
 * The rules list must not be empty, because first() throws NoSuchElementException on an empty
 * list. Remote day 1 becomes day 0. The default direction of applyTimeZone converts from UTC into
 * timeZoneId.
 */
fun SchedulersField.toScheduler(timeZoneId: String): Scheduler {
    return Scheduler(
        startHour = rules.first().hours,
        startMinute = rules.first().minutes,
        endHour = rules.getOrNull(1)?.hours,
        endMinute = rules.getOrNull(1)?.minutes,
        on = rules.first().action,
        enabled = active,
        days = rules.first().days.map { day -> day - 1 }.toSet(),
        timeCreation = createDate
    ).applyTimeZone(timeZoneId)
}

/**
 * Local times are converted to UTC first; then each day gets 1 added and the days are sorted.
 * Example in a zone at UTC+3: local 01:30 on day 0 becomes UTC 22:30 with a dayOffset of -1, so
 * the day wraps to 6 and is sent as 7.
 */
fun Scheduler.toSchedulerFiled(timeZoneId: String): SchedulersField {
    val enabled = this.enabled
    val timeCreation = this.timeCreation

    val rolls: MutableList<SchedulersField.Rule> = mutableListOf()

    val actionRoll = this.applyTimeZone(timeZoneId, true)

    val startHour = actionRoll.startHour
    val startMinute = actionRoll.startMinute
    val daysStartRoll = actionRoll.days.map { it + 1 }.sorted()
    val on = actionRoll.on

    rolls.add(
        SchedulersField.Rule(
            action = on,
            days = daysStartRoll,
            hours = startHour,
            minutes = startMinute
        )
    )

    val endHour = actionRoll.endHour
    val endMinute = actionRoll.endMinute

    if (endHour != null && endMinute != null) {
        val daysOfEndRoll = actionRoll.days.map { it + 1 }.sorted()
        // The end rule reverses the start action, so a schedule that switches on at the start
        // switches off at the end.
        val on = !actionRoll.on

        rolls.add(
            SchedulersField.Rule(
                action = on,
                days = daysOfEndRoll,
                hours = endHour,
                minutes = endMinute
            )
        )
    }

    return SchedulersField(
        rules = rolls,
        active = enabled,
        createDate = timeCreation
    )
}

/**
 * With revere set to false, convertDate goes from "UTC" to timeZoneId; with revere set to true, it
 * goes from timeZoneId to "UTC". Here nextTimeZoneId is the source zone and timeZoneIdFrom is the
 * target zone.
 */
private fun Scheduler.applyTimeZone(timeZoneId: String, revere: Boolean = false): Scheduler {
    val nextTimeZoneId = if (revere) timeZoneId else "UTC"
    val timeZoneIdFrom = if (revere) "UTC" else timeZoneId

    val startDate = convertDate(
        hour = this.startHour,
        minute = this.startMinute,
        fromTimeZoneId = nextTimeZoneId,
        toTimeZoneId = timeZoneIdFrom,
    )

    val endDate = if (this.endHour != null && this.endMinute != null)
        convertDate(
            hour = this.endHour!!,
            minute = this.endMinute!!,
            fromTimeZoneId = nextTimeZoneId,
            toTimeZoneId = timeZoneIdFrom,
        ) else null

    // Only the day offset of the start time shifts the days; the day offset of the end time is
    // never applied. Day 0 shifted back by one gives 6, and day 6 shifted forward by one gives 0.
    val days = this.days.map { day ->
        var nextDay = day + startDate.dayOffset

        nextDay = when {
            nextDay < 0 -> 7 + nextDay
            nextDay > 6 -> 7 - nextDay
            else -> nextDay
        }

        nextDay
    }.toSet()

    return this.copy(
        startHour = startDate.hour,
        startMinute = startDate.minute,
        endHour = endDate?.hour,
        endMinute = endDate?.minute,
        days = days
    )
}

fun convertDate(
    hour: Int,
    minute: Int,
    fromTimeZoneId: String,
    toTimeZoneId: String,
): TimeResult {
    // The offset in milliseconds is the target zone's offset minus the source zone's offset, both
    // taken at the current moment. So the daylight saving in force now applies to every converted
    // time.
    val offset: Int = TimeZone.getTimeZone(
        toTimeZoneId
    ).getOffset(System.currentTimeMillis()) - TimeZone.getTimeZone(
        fromTimeZoneId
    ).getOffset(System.currentTimeMillis())

    val calendar = Calendar.getInstance()

    calendar.set(Calendar.HOUR_OF_DAY, hour)
    // Fixing the date at day of year 10 keeps it away from the year boundary, so after the offset
    // is added, the difference in day of year is the day shift and nothing more.
    calendar.set(Calendar.DAY_OF_YEAR, 10)
    calendar.set(Calendar.MINUTE, minute)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)

    val startDay = calendar.get(Calendar.DAY_OF_YEAR)

    calendar.add(Calendar.MILLISECOND, offset)

    val day = calendar.get(Calendar.DAY_OF_YEAR)
    val hourDate = calendar.get(Calendar.HOUR_OF_DAY)
    val minuteDate = calendar.get(Calendar.MINUTE)

    // For example, 22:30 plus three hours gives 01:30 on the next day, so dayOffset is 1.
    val dayOffset = day - startDay

    return TimeResult(
        hourDate,
        minuteDate,
        dayOffset
    )
}

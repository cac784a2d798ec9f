/*
 * Turns a scheduler's start and end hours and minutes into Date values on the day the given
 * Calendar holds, and wraps them with the scheduler in a UI model. Both functions mutate the
 * passed calendar, so afterwards its fields hold the last time that was set.
 */
package com.quatetro.smarthome.models.mapper

import com.quatetro.domain.models.device.powerplug.DeviceScheduler
import com.quatetro.domain.models.device.powerplug.Scheduler
import com.quatetro.smarthome.models.device.DeviceSchedulerUi
import com.quatetro.smarthome.models.device.SchedulerUi
import java.util.Calendar
import java.util.Date

fun Scheduler.toSchedulerUi(calendar: Calendar): SchedulerUi {
    val time = calendar.time.apply { time = 0L }
    // Seconds and milliseconds are cleared first, so the dates differ only in hour and minute. For
    // example, start 7:30 on a calendar holding 14:05:42 gives 07:30:00.000 on that day.
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)

    calendar.set(Calendar.HOUR_OF_DAY, startHour)
    calendar.set(Calendar.MINUTE, startMinute)

    // A separate Date is taken here because the same calendar is then reset to the end time.
    val startTime = Date(calendar.time.time)
    var stopTime: Date? = null

    // A stop time exists only when both end fields are set, and it falls on the same day. So an
    // end of 06:00 with a start of 22:00 gives a stop earlier than the start.
    if (endHour != null && endMinute != null) {
        calendar.set(Calendar.HOUR_OF_DAY, endHour!!)
        calendar.set(Calendar.MINUTE, endMinute!!)

        stopTime = Date(calendar.time.time)
    }
    return SchedulerUi(this, startTime, stopTime)
}

/**
 * Same steps as Scheduler.toSchedulerUi, applied to a device scheduler and wrapped in
 * DeviceSchedulerUi.
 */
fun DeviceScheduler.toSchedulerUi(calendar: Calendar): DeviceSchedulerUi {
    val time = calendar.time.apply { time = 0L }
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)

    calendar.set(Calendar.HOUR_OF_DAY, startHour)
    calendar.set(Calendar.MINUTE, startMinute)

    val startTime = Date(calendar.time.time)
    var stopTime: Date? = null

    if (endHour != null && endMinute != null) {
        calendar.set(Calendar.HOUR_OF_DAY, endHour!!)
        calendar.set(Calendar.MINUTE, endMinute!!)

        stopTime = Date(calendar.time.time)
    }
    return DeviceSchedulerUi(this, startTime, stopTime)
}

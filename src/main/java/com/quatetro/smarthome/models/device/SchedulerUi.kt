/*
 * Wraps a Scheduler with its start and end dates plus loading and locked flags for display, and
 * orders these wrappers by the scheduler's creation time.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.domain.models.device.powerplug.Scheduler

import java.util.Date

data class SchedulerUi(
    val scheduler: Scheduler,
    val startDate: Date,
    val endDate: Date?,
    val loading: Boolean = false,
    val locked: Boolean = false
) : Comparable<SchedulerUi> {
    /**
     * Earlier timeCreation sorts first, and equal creation times compare as 0 whatever the dates
     * or flags.
     */
    override fun compareTo(other: SchedulerUi) =
        when {
            this.scheduler.timeCreation < other.scheduler.timeCreation -> -1
            this.scheduler.timeCreation == other.scheduler.timeCreation -> 0
            else -> 1
        }
}

/*
 * Gives power plug rules an identity that sets and list lookups can rely on, by writing equals and
 * hashCode by hand over the same six fields.
 */
package com.quatetro.domain.models.device.powerplug

/**
 * A power plug's weekly rule: switch to [on] at the start time and back at the end time, if any,
 * on the given days (0 is Monday). Two schedulers are the same rule when their times, action and
 * days match; [enabled] and [timeCreation] are left out of equals and hashCode, so a rule keeps
 * its identity when it is switched on or off and when it is saved again.
 */
data class Scheduler(
    val startHour: Int,
    val startMinute: Int,
    val endHour: Int?,
    val endMinute: Int?,
    val on: Boolean,
    val enabled: Boolean,
    val days: Set<Int>,
    val timeCreation: Long
) {

    override fun equals(other: Any?): Boolean =
        other is Scheduler &&
                startHour == other.startHour &&
                startMinute == other.startMinute &&
                endHour == other.endHour &&
                endMinute == other.endMinute &&
                on == other.on &&
                days == other.days

    /**
     * hashCode hashes exactly the fields that equals compares, so equal rules share a hash. For
     * example, two copies that differ only in enabled collapse to one entry in a HashSet.
     */
    override fun hashCode(): Int = listOf(startHour, startMinute, endHour, endMinute, on, days).hashCode()
}

/*
 * Models the four periods a statistics chart can show and scales raw energy statistics for
 * display. Each constant defines where the current period starts, how to step one period back or
 * forward, its x-axis points as millisecond timestamps, its length and bucket size in seconds, and
 * how values are scaled. Callers start from generateStartDate, step with nextPeriod or
 * previousPeriod, and pass the resulting date to the other methods. toData applies the chosen
 * period's convert to an EnergyStatistics.
 */
package com.quatetro.domain.models.statistic

import com.quatetro.domain.util.dayStart
import com.quatetro.domain.util.daysToStartOfWeek
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

enum class Period {
    DAY {
        override fun generateStartDate(): Date {
            return Date().dayStart()
        }

        // Adding 25 hours to a day's start lands inside the next calendar day even when DST makes
        // a day 23 or 25 hours long, and dayStart then snaps back to that day's start; for
        // example, 00:00 plus 25 hours is 01:00 the next day.
        override fun nextPeriod(current: Date): Date {
            return Date(current.time + TimeUnit.HOURS.toMillis(25)).dayStart()
        }

        // Subtracting 23 hours from a day's start lands in the previous day for 23-, 24- or
        // 25-hour days; for example, 00:00 minus 23 hours is 01:00 the day before.
        override fun previousPeriod(current: Date): Date {
            return Date(current.time - TimeUnit.HOURS.toMillis(23)).dayStart()
        }

        // Always 24 hourly points, even on days that DST lengthens or shortens.
        override fun chartPoints(date: Date): Int {
            return 24
        }

        override fun period(date: Date): Long {
            return TimeUnit.DAYS.toSeconds(1)
        }

        override fun discretization(date: Date): Long {
            return TimeUnit.HOURS.toSeconds(1)
        }

        // Reads each timestamp before add moves the calendar, so a midnight start yields 00:00
        // through 23:00.
        override fun generateDots(date: Date): List<Long> {
            val calendar = Calendar.getInstance()
            calendar.time = date
            return (0 until chartPoints(date)).map {
                val dot = calendar.time
                calendar.add(Calendar.HOUR_OF_DAY, 1)
                dot.time
            }
        }

        override fun convert(originalValue: Float): Float {
            return  originalValue
        }

    },
    WEEK {
        override fun generateStartDate(): Date {
            val calendar: Calendar = Calendar.getInstance()
            val today = calendar.time
            calendar.add(Calendar.DAY_OF_YEAR, -today.daysToStartOfWeek())
            return calendar.time.dayStart()
        }

        // Calendar.add keeps local wall-clock time across DST and skips dayStart, so the input
        // should already be a week start.
        override fun nextPeriod(current: Date): Date {
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = current
            calendar.add(Calendar.DAY_OF_YEAR, 7)
            return calendar.time
        }

        override fun previousPeriod(current: Date): Date {
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = current
            calendar.add(Calendar.DAY_OF_YEAR, -7)
            return calendar.time
        }

        override fun chartPoints(date: Date): Int {
            return 7
        }

        override fun period(date: Date): Long {
            return TimeUnit.DAYS.toSeconds(7)
        }

        override fun discretization(date: Date): Long {
            return TimeUnit.DAYS.toSeconds(1)
        }

        override fun generateDots(date: Date): List<Long> {
            val calendar = Calendar.getInstance()
            calendar.time = date
            return (0 until chartPoints(date)).map {
                val dot = calendar.time
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                dot.time
            }
        }

        // Divides by 1000, as MONTH and YEAR do, while DAY passes values through unchanged.
        override fun convert(originalValue: Float): Float {
            return originalValue / 1000.0f
        }

    },
    MONTH {
        override fun generateStartDate(): Date {
            val calendar: Calendar = Calendar.getInstance()
            calendar[Calendar.DAY_OF_MONTH] = 1
            return calendar.time.dayStart()
        }

        // Adding a month clamps to the last valid day, so 31 January becomes the end of February;
        // stepping stays on the 1st only if it starts there.
        override fun nextPeriod(current: Date): Date {
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = current
            calendar.add(Calendar.MONTH, 1)
            return calendar.time
        }

        override fun previousPeriod(current: Date): Date {
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = current
            calendar.add(Calendar.MONTH, -1)
            return calendar.time
        }

        // Days in the month containing date, e.g. 29 for February 2024.
        override fun chartPoints(date: Date): Int {
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = date
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }

        // For example, 29 × 86,400 = 2,505,600 seconds for February 2024.
        override fun period(date: Date): Long {
            return TimeUnit.DAYS.toSeconds(chartPoints(date).toLong())
        }

        override fun discretization(date: Date): Long {
            return TimeUnit.DAYS.toSeconds(1)
        }

        override fun generateDots(date: Date): List<Long> {
            val calendar = Calendar.getInstance()
            calendar.time = date
            return (0 until chartPoints(date)).map {
                val dot = calendar.time
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                dot.time
            }
        }

        override fun convert(originalValue: Float): Float {
            return originalValue / 1000.0f
        }

    },
    YEAR {
        override fun generateStartDate(): Date {
            val calendar: Calendar = Calendar.getInstance()
            calendar[Calendar.DAY_OF_YEAR] = 1
            return calendar.time.dayStart()
        }

        override fun nextPeriod(current: Date): Date {
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = current
            calendar.add(Calendar.YEAR, 1)
            return calendar.time
        }

        override fun previousPeriod(current: Date): Date {
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = current
            calendar.add(Calendar.YEAR, -1)
            return calendar.time
        }

        override fun chartPoints(date: Date): Int {
            return 12
        }

        // Seconds in the year containing date: 365 × 86,400 = 31,536,000, or 31,622,400 in a leap
        // year.
        override fun period(date: Date): Long {
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = date
            return TimeUnit.DAYS.toSeconds(calendar.getActualMaximum(Calendar.DAY_OF_YEAR).toLong())
        }

        // Uses only the given date's month, so a 1 January start gives 31 days (2,678,400 seconds)
        // for every bucket.
        override fun discretization(date: Date): Long {
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = date
            return TimeUnit.DAYS.toSeconds(calendar.getActualMaximum(Calendar.DAY_OF_MONTH).toLong())
        }

        override fun generateDots(date: Date): List<Long> {
            val calendar = Calendar.getInstance()
            calendar.time = date
            return (0 until chartPoints(date)).map {
                val dot = calendar.time
                calendar.add(Calendar.MONTH, 1)
                dot.time
            }
        }

        override fun convert(originalValue: Float): Float {
            return originalValue / 1000.0f
        }

    };

    /**
     * Generates x axis values as timestamps in milliseconds
     */
    abstract fun generateDots(date: Date): List<Long>
    abstract fun generateStartDate(): Date
    abstract fun nextPeriod(current: Date): Date
    abstract fun previousPeriod(current: Date): Date
    /**
     * Period length in seconds, whereas generateDots returns milliseconds.
     */
    abstract fun period(date: Date): Long
    abstract fun discretization(date: Date): Long
    /**
     * Equals the size of the list from generateDots, since every generateDots maps over 0 until
     * chartPoints(date).
     */
    abstract fun chartPoints(date: Date): Int

    abstract fun convert(originalValue: Float): Float
}

/**
 * For example, with WEEK, data [1500, null] becomes chartData [1.5, 0] and data [1.5, null].
 */
fun EnergyStatistics.toData(date: Date, period: Period): StatisticEnergyData {
    return StatisticEnergyData(
        date = date,
        //converts values according to selected period, missing ones become 0
        chartData = data.map { period.convert(it ?: 0f) },
        data = data.map { it?.let { period.convert(it) } },
        total = period.convert(total),
        average = period.convert(average),
    )
}

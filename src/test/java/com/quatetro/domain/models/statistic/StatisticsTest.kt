/*
 * Checks the calendar arithmetic of Period and how statistics are converted for charts. It covers
 * stepping by one day across daylight-saving changes, the number of chart points per period,
 * kilowatt-hour scaling of energy, and the placeholder data generateRandom fills in for the
 * current week.
 */
package com.quatetro.domain.models.statistic

import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.util.dayStart
import com.quatetro.domain.util.daysToStartOfWeek
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class StatisticsTest {

    /**
     * Midnight of the given day in the given zone; clear drops the current time fields the
     * calendar starts with.
     */
    private fun date(zone: TimeZone, year: Int, month: Int, day: Int): Date =
        Calendar.getInstance(zone).apply { clear(); set(year, month, day) }.time

    @Test
    fun dayStepsLandOnDayStartsAcrossDaylightSaving() {
        val saved = TimeZone.getDefault()
        val berlin = TimeZone.getTimeZone("Europe/Berlin")
        // Period steps in the default zone, so the test switches that zone and puts the old one
        // back in finally, which leaves other tests on their own zone.
        TimeZone.setDefault(berlin)
        try {
            // 31 March 2024 has 23 hours there and 27 October 2024 has 25.
            assertEquals(date(berlin, 2024, Calendar.APRIL, 1), Period.DAY.nextPeriod(date(berlin, 2024, Calendar.MARCH, 31)))
            // Stepping back over the 25-hour day has to land on the previous midnight and not an
            // hour away from it.
            assertEquals(date(berlin, 2024, Calendar.OCTOBER, 27), Period.DAY.previousPeriod(date(berlin, 2024, Calendar.OCTOBER, 28)))
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun chartSlotsFollowThePeriod() {
        val february2024 = date(TimeZone.getDefault(), 2024, Calendar.FEBRUARY, 1)
        // The month chart has one point per day, which is 29 in a leap February, and the day chart
        // has one point per hour.
        assertEquals(29, Period.MONTH.chartPoints(february2024))
        assertEquals(24, Period.DAY.chartPoints(february2024))

        val monthDots = Period.YEAR.generateDots(date(TimeZone.getDefault(), 2024, Calendar.JANUARY, 1))
        assertEquals(12, monthDots.size)
        // The year's dots are the first instants of each month, given in epoch milliseconds.
        assertEquals(date(TimeZone.getDefault(), 2024, Calendar.DECEMBER, 1).time, monthDots.last())

        // The week start is a Monday midnight: it is zero days from the week start and equal to
        // its own day start.
        val weekStart = Period.WEEK.generateStartDate()
        assertEquals(0, weekStart.daysToStartOfWeek())
        assertEquals(weekStart.dayStart(), weekStart)
    }

    @Test
    fun energyIsShownInKilowattHoursFromTheWeekUp() {
        val statistics = EnergyStatistics(listOf(1500f, 0f), average = 750f, total = 1500f)

        // From the week up, values are divided by 1000: the 1500 total becomes 1.5 and the 750
        // average becomes 0.75. The day view keeps the raw values.
        val week = statistics.toData(Date(0), Period.WEEK)
        assertEquals(listOf(1.5f, 0f), week.chartData)
        assertEquals(1.5f, week.total)
        assertEquals(0.75f, week.average)

        assertEquals(listOf(1500f, 0f), statistics.toData(Date(0), Period.DAY).chartData)
    }

    @Test
    fun placeholderStatisticsLeaveTheRestOfTheCurrentWeekEmpty() {
        val from = Period.WEEK.generateStartDate()
        val data = ValueStatisticData.generateRandom(
            Sensor.Field.RMS_VOLTAGE.fieldName, from.time, Period.WEEK.nextPeriod(from).time, Period.WEEK
        )

        val max = data.max!!
        assertEquals(7, max.chart.size)
        // Days after today in the current week get no value. On a Monday 6 - 0 leaves six of the
        // seven slots null, and on a Sunday 6 - 6 leaves none.
        assertEquals(6 - Date().daysToStartOfWeek(), max.chart.count { it == null })
        // Placeholder voltages lie within 230..250 for the maximum and 180..210 for the minimum,
        // and the maximum's value is the highest of its points.
        assertTrue(max.chart.filterNotNull().all { it in 230f..250f })
        assertTrue(data.min!!.chart.filterNotNull().all { it in 180f..210f })
        assertEquals(max.chart.filterNotNull().maxOrNull(), max.value)
    }
}

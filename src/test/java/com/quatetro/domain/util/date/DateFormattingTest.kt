/*
 * Checks date helpers: the offset label of a time-zone id, days counted from Monday, the UTC time
 * in an SD record name, and the today, yesterday and month-name substitutions of
 * ExtendedLocalizedDateFormatter.
 */
package com.quatetro.domain.util.date

import com.quatetro.domain.util.daysToStartOfWeek
import com.quatetro.domain.util.prettifyTimeZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Instant
import java.util.Calendar
import java.util.Date

class DateFormattingTest {

    @Test
    fun timeZoneOffsetLabelIsSignedAndZeroPadded() {
        // Half-hour offsets keep their minutes, negative offsets keep their sign, and a zero
        // offset still shows a plus sign.
        assertEquals("UTC +05:30", prettifyTimeZoneOffset("Asia/Kolkata"))
        assertEquals("UTC -09:30", prettifyTimeZoneOffset("Pacific/Marquesas"))
        assertEquals("UTC +00:00", prettifyTimeZoneOffset("UTC"))
    }

    @Test
    fun weekDaysCountFromMonday() {
        // Monday gives 0, and the Sunday six days later gives 6.
        val calendar = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 1, 12, 0) } // a Monday
        assertEquals(0, calendar.time.daysToStartOfWeek())
        calendar.add(Calendar.DAY_OF_YEAR, 6)
        assertEquals(6, calendar.time.daysToStartOfWeek())
    }

    @Test
    fun sdRecordNameGivesItsUtcTime() {
        assertEquals(
            Date.from(Instant.parse("2021-03-05T14:30:15Z")),
            MediaDateFormatter().parse("sd/2021-03-05/14-30-15_1.mp4")
        )
    }

    @Test
    fun todayAndYesterdayReplaceTheDateAndMonthNamesComeFromTheApp() {
        val strings = object : DateFormatStringProvider {
            override val months = Array(12) { "month${it + 1}" }
            override val monthsShort = Array(12) { "m${it + 1}" }
            override val today = "Today"
            override val yesterday = "Yesterday"
            override val lastEventDivider = ","
            override val amPm = arrayOf("am", "pm")
        }
        val today = Date()
        // The two predicates decide what counts as today and yesterday: only this exact instant is
        // today, and only the epoch is yesterday.
        val formatter = ExtendedLocalizedDateFormatter(strings, "d MMMM", { it == today }, { it.time == 0L })

        assertEquals("Today", formatter.format(today))
        assertEquals("Yesterday", formatter.format(Date(0)))
        val march5 = Calendar.getInstance().apply { set(2021, Calendar.MARCH, 5) }.time
        // Other dates use the pattern with month names from the string provider, so MMMM for March
        // becomes month3.
        assertEquals("5 month3", formatter.format(march5))
    }
}

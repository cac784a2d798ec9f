/*
 * Formats and parses dates through one SimpleDateFormat built in init, with the default locale
 * except for AM/PM markers and full and short month names, which come from the
 * DateFormatStringProvider. The format and parse methods both delegate to that one instance.
 */
package com.quatetro.domain.util.date

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

open class LocalizedDateFormatter(stringProvider: DateFormatStringProvider, pattern: String, utc: Boolean = false) : DateFormatter {

    private val dateFormatter: SimpleDateFormat

    init {
        val dateFormatter = SimpleDateFormat(pattern, Locale.getDefault())
        // Without utc the formatter keeps the device's default time zone.
        if (utc) {
            dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        }
        val formatSymbols = object : DateFormatSymbols() {
            override fun getAmPmStrings(): Array<String> {
                return stringProvider.amPm
            }

            override fun getShortMonths(): Array<String> {
                return stringProvider.monthsShort
            }

            override fun getMonths(): Array<String> {
                return stringProvider.months
            }
        }
        // The symbols are set after construction so they replace the locale's AM/PM and month
        // strings used by both format and parse.
        dateFormatter.dateFormatSymbols = formatSymbols
        this.dateFormatter = dateFormatter
    }

    override fun format(date: Date): String {
        return dateFormatter.format(date)
    }

    override fun parse(string: String): Date {
        return dateFormatter.parse(string)
    }
}

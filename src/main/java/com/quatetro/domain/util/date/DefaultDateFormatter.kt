/*
 * Formats and parses with a single SimpleDateFormat pattern. It uses the default locale taken at
 * construction and always works in GMT.
 */
package com.quatetro.domain.util.date

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DefaultDateFormatter(pattern: String): DateFormatter {

    private val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())

    init {
        // GMT makes formatting and parsing independent of the device time zone.
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
    }

    override fun format(date: Date): String {
        return dateFormat.format(date)
    }

    override fun parse(string: String): Date {
        // A null parse result is turned into a ParseException at offset 0, so callers never get
        // null.
        return dateFormat.parse(string) ?: throw ParseException("String $string parse to Date failed", 0)
    }
}

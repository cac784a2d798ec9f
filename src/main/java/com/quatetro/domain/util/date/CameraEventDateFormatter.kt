/*
 * Parses camera event timestamps written as day-month-year, then a T and a time, in GMT.
 * Formatting is not supported.
 */
package com.quatetro.domain.util.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CameraEventDateFormatter : DateFormatter {

    private val dateFormat = SimpleDateFormat("dd-MM-yyyy'T'HH:mm:ss'Z'", Locale.getDefault())

    init {
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
    }

    override fun format(date: Date): String {
        // Callers must only parse with this formatter, because formatting always throws.
        throw NotImplementedError("No needed")
    }

    override fun parse(string: String): Date {
        return dateFormat.parse(string)
    }
}

/*
 * Parses timestamps in a fixed pattern ending in a literal Z, reading them as GMT; formatting is
 * not supported and always throws.
 */
package com.quatetro.domain.util.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class StatisticsDateFormatter() : DateFormatter {

    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())

    init {
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
    }

    override fun format(date: Date): String {
        throw NotImplementedError("No needed")
    }

    override fun parse(string: String): Date {
        // Z is matched as a literal character, so the GMT zone set in init fixes the instant.
        return dateFormat.parse(string)
    }
}

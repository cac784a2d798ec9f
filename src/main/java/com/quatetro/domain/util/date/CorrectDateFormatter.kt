/*
 * Turns a date pattern into a formatter and formats or parses with it. A pattern that is a key in
 * the injected map, such as MEDIA_FORMATTER, gets that provider's formatter. Any other string is
 * used as a literal SimpleDateFormat pattern and cached as a DefaultDateFormatter. The public
 * methods are synchronized because the cache is a plain LinkedHashMap and SimpleDateFormat is not
 * thread-safe.
 */
package com.quatetro.domain.util.date

import android.content.Context
import android.text.format.DateFormat
import java.util.Date
import java.util.LinkedHashMap
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class CorrectDateFormatter @Inject constructor(
    private val context: Context,
    private val mapOfFormatters: Map<String, @JvmSuppressWildcards Provider<DateFormatter>>,
) {
    private val dateFormatterCache = LinkedHashMap<String, DateFormatter>()

    /**
     * Named formatters take precedence, so a literal pattern equal to a map key would never reach
     * the cache.
     */
    private fun getCorrectFormatter(pattern: String): DateFormatter {
        return mapOfFormatters[pattern]?.get()
            ?: getCustomFormatter(pattern)
    }

    /**
     * The cache never evicts, so it holds one formatter per distinct literal pattern used.
     */
    private fun getCustomFormatter(pattern: String): DateFormatter {
        return dateFormatterCache[pattern] ?: DefaultDateFormatter(pattern).also {
            dateFormatterCache[pattern] = it
        }
    }

    @Synchronized
    fun format(date: Date, pattern: String, pattern12: String? = null): String {
        return pattern12?.let { format12or24hours(date, pattern12, pattern) } ?: getCorrectFormatter(pattern).format(date)
    }

    @Synchronized
    fun parse(source: String, pattern: String): Date {
        return getCorrectFormatter(pattern).parse(source)
    }

    @Synchronized
    fun parseNullable(source: String, pattern: String): Date? {
        return try {
            getCorrectFormatter(pattern).parse(source)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * DateFormat.is24HourFormat reads the user's system clock preference from the context.
     */
    private fun format12or24hours(date: Date, pattern12: String, pattern24: String): String {
        return when {
            DateFormat.is24HourFormat(context) -> getCorrectFormatter(pattern24).format(date)
            else -> getCorrectFormatter(pattern12).format(date)
        }
    }

    @Synchronized
    fun formatTime12or24(date: Date): String = format12or24hours(date, TIME_12_FORMATTER, TIME_24_FORMATTER)

    companion object {
        const val FULL_FILE_FORMATTER = "yyyy-MM-dd-HH-mm-ss"
        const val FULL_FORMATTER = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        const val FULL_FORMATTER_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        const val DATE_FORMATTER = "yyyy-MM-dd"
        const val MONTH_DAYS_FORMATTER = "dd.MM"
        const val MONTH_DAY_WEEK_FORMATTER = "EEEE, dd.MM"
        const val YEAR_FORMATTER = "yyyy"
        const val MONTH_FORMATTER = "MMMM"
        const val DAY_OF_MONTH_FORMATTER = "dd"
        const val TIME_24_FORMATTER = "HH:mm"
        const val TIME_24_DAY_MONTH_FULL_FORMATTER = "HH:mm, dd MMM yyyy"
        const val TIME_12_FORMATTER = "h:mm a"
        const val TIME_12_DAY_MONTH_FULL_FORMATTER = "h:mm a, dd MMM yyyy"
        const val MONTH_SHORT_WEEK_DAY = "EEEE, dd MMM"
        const val MONTH_FULL_DAY_FORMATTER = "d MMMM"
        const val MONTH_SHORT_DAY_FORMATTER = "d MMM"
        const val MONTH_SHORT_DAY_YEAR_FORMATTER = "d MMM yyyy"

        // These values are map keys for injected formatters, not SimpleDateFormat patterns.
        const val MEDIA_FORMATTER = "MEDIA_FORMATTER"
        const val STATISTICS_FORMATTER = "STATISTICS_FORMATTER"
        const val EXTENDED_LOCALIZED_MONTH_DAY_FORMATTER = "COMPLEX_MONTH_DAY_FORMATTER"
        const val CAMERA_EVENT_FORMATTER = "CAMERA_EVENT_FORMATTER"
        const val LAST_EVENT_FORMATTER_12 = "LAST_EVENT_FORMATTER_12"
        const val LAST_EVENT_FORMATTER_24 = "LAST_EVENT_FORMATTER_24"
        const val DATE_TIME_SHORT_12_FORMATTER = "dd MMM h:mm a"
        const val DATE_TIME_SHORT_24_FORMATTER = "dd MMM HH:mm"
        const val DATE_TIME_SHORT_24_MONTH_FULL= "dd MMMM HH:mm"
    }
}

/*
 * Parses a date and time out of a media path into a GMT Date; formatting is not supported and
 * always throws.
 */
package com.quatetro.domain.util.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MediaDateFormatter() : DateFormatter {

    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ss'Z'", Locale.getDefault())

    init {
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
    }

    override fun format(date: Date): String {
        throw NotImplementedError("No needed")
    }

    override fun parse(string: String): Date {
        // The date is the second path segment, the time starts the last segment's file name
        val dateString = string.split("/")[1] + "T"
        // The file name is cut at its first dot and then at its first underscore, so only the
        // leading time part remains, written with dashes to match HH-mm-ss.
        val timeString = string
            .split("/").last()
            .split(".").first()
            .split("_").first() + "Z"
        // A path without a slash fails at the index-1 split, and text not matching the pattern
        // makes parse throw.
        return dateFormat.parse(dateString + timeString)
    }
}

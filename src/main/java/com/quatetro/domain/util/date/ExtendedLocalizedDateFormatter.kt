/*
 * Date formatter that shows the provider's "today" or "yesterday" words for recent dates and
 * otherwise uses the localized pattern format.
 */
package com.quatetro.domain.util.date

import java.util.Date

class ExtendedLocalizedDateFormatter(
    private val stringProvider: DateFormatStringProvider,
    pattern: String,
    private val isToday: (currentDate: Date) -> Boolean,
    private val isYesterday: (currentDate: Date) -> Boolean
) : LocalizedDateFormatter(stringProvider, pattern) {
    /**
     * isToday is checked first, so a date matching both predicates shows as today.
     */
    override fun format(date: Date): String {
        return when {
            isToday(date) -> stringProvider.today
            isYesterday(date) -> stringProvider.yesterday
            else -> super.format(date)
        }
    }
}

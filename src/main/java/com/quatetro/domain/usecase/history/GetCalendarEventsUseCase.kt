/*
 * Streams calendar events for the current location, covering the last seven days. Each location id
 * the location section emits is passed through flatMap to a new history query. The start date is
 * computed when each query is built, so it moves forward with every new id.
 */
package com.quatetro.domain.usecase.history

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.history.CalendarEvent

import io.reactivex.Flowable

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class GetCalendarEventsUseCase @Inject constructor(
    private val locationSection: DataSource.LocationSection,
    private val historySection: DataSource.HistorySection
) {

    fun execute(filter: Map<String, List<String>>?): Flowable<List<CalendarEvent>> {

        return locationSection.getCurrentLocationId()
            .map { it.data!! }

            .flatMap { getFromFilter(it, filter) }
    }

    private fun getFromFilter(locationId: Long, filter: Map<String, List<String>>?): Flowable<List<CalendarEvent>> {
        return historySection.getCalendarEventsSinceDate(locationId, getFromDate(Date()), filter)
    }

    private fun getFromDate(now: Date): Date {
        // 7 days is 604,800,000 ms, subtracted from the current time.
        val sevenDays = TimeUnit.DAYS.toMillis(7)
        return Date(now.time - sevenDays)
    }
}

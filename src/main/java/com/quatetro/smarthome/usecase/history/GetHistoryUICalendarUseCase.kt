/*
 * Builds the history calendar for the UI from the calendar events, narrowed by the optional
 * filter, and the set of synced dates. Through combineLatest, it emits nothing until both streams
 * have emitted. After that, each new value from either stream rebuilds the whole list of weeks.
 */
package com.quatetro.smarthome.usecase.history

import com.quatetro.domain.models.history.CalendarEvent
import com.quatetro.domain.usecase.history.GetCalendarEventsUseCase
import com.quatetro.domain.usecase.history.GetCurrentHistorySyncUseCase
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.models.mapper.toWeekDays
import com.quatetro.smarthome.ui.screen.main.history.HistoryWeek

import io.reactivex.Flowable

import java.util.Date

import javax.inject.Inject

class GetHistoryUICalendarUseCase @Inject constructor(
    private val correctDateFormatter: CorrectDateFormatter,
    private val calendarUseCase: GetCalendarEventsUseCase,
    private val getCurrentSync: GetCurrentHistorySyncUseCase
) {
    fun execute(now: Date, filter: Map<String, List<String>>?): Flowable<List<HistoryWeek>> {
        return Flowable.combineLatest(
            calendarUseCase.execute(filter),
            getCurrentSync.execute()
        ) { t1, t2 ->
            return@combineLatest getDays(now, t1, t2)
        }
    }

    /**
     * List(1) always yields exactly one week, built with i = 0.
     */
    private fun getDays(nowDate: Date, events: List<CalendarEvent>, sync: Set<Date>): List<HistoryWeek> =
        List(1) { i ->
            val days = events.toWeekDays(i, nowDate, correctDateFormatter, sync)
            // The title is the month of the day just past the middle. For example, seven days give
            // index 7 / 2 + 1 = 4.
            HistoryWeek(correctDateFormatter.format(days[(days.size / 2) + 1].date, "MMMM"), days)
        }

}

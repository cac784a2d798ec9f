/*
 * Loads one page of history events for the calendar day that contains now, optionally alarms only
 * and filtered, and maps each emitted list to UI models. The day bounds come from the two helpers
 * below, which use the default time zone.
 */
package com.quatetro.smarthome.usecase.history

import com.quatetro.domain.usecase.history.GetHistoryEventsForRangeUseCase
import com.quatetro.smarthome.models.history.UIHistoryEvent
import com.quatetro.smarthome.models.mapper.ImpactEventToUIHistoryEventMapper

import io.reactivex.Flowable

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

class GetHistoryUIEventsUseCase @Inject constructor(
    private val getEventsForRangeUseCase: GetHistoryEventsForRangeUseCase,
    private val mapper: ImpactEventToUIHistoryEventMapper
) {
    fun execute(now: Date, alarmsOnly: Boolean, page: Int, count: Int, filter: Map<String, List<String>>?): Flowable<List<UIHistoryEvent>> {
        return getEventsForRangeUseCase.execute(
            getDayStart(now),
            getDayEnd(now),
            alarmsOnly,
            page,
            count,
            filter
        ).map {
            mapper.mapList(it)
        }
    }

    /**
     * Hours, minutes and seconds are zeroed, but milliseconds are kept from date. For example,
     * 14:30:15.250 becomes 00:00:00.250.
     */
    private fun getDayStart(date: Date): Date {
        val startDateCalendar = Calendar.getInstance()
        startDateCalendar.time = date
        startDateCalendar.set(Calendar.HOUR_OF_DAY, 0)
        startDateCalendar.set(Calendar.MINUTE, 0)
        startDateCalendar.set(Calendar.SECOND, 0)
        return startDateCalendar.time
    }

    /**
     * Milliseconds are kept here as well, so 14:30:15.250 becomes 23:59:59.250, which is still
     * inside the same day.
     */
    private fun getDayEnd(date: Date): Date {
        val endDateCalendar = Calendar.getInstance()
        endDateCalendar.time = date
        endDateCalendar.set(Calendar.HOUR_OF_DAY, 23)
        endDateCalendar.set(Calendar.MINUTE, 59)
        endDateCalendar.set(Calendar.SECOND, 59)
        return endDateCalendar.time
    }
}

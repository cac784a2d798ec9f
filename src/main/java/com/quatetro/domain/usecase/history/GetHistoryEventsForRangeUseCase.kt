/*
 * Fetches one page of impact events in a date range for the current location. The range, alarm
 * flag, paging and filters are passed unchanged to the history section.
 */
package com.quatetro.domain.usecase.history

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.websocket.events.ImpactEvent
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase

import io.reactivex.Flowable

import java.util.Date

import javax.inject.Inject

class GetHistoryEventsForRangeUseCase @Inject constructor(
    private val locationsUseCase: GetCurrentLocationUseCase,
    private val historySection: DataSource.HistorySection
) {
    fun execute(
        from: Date, to: Date, alarmsOnly: Boolean, page: Int,
        count: Int, filter: Map<String, List<String>>?
    ): Flowable<List<ImpactEvent>> {
        return locationsUseCase.execute()
            .flatMap {
                // When no location is current, the stream emits an empty list instead of querying.
                // flatMap starts a new query for every location emission.
                if (it.data != null) {
                    historySection.getEvents(it.data.id, from, to, alarmsOnly, page, count, filter)
                } else {
                    Flowable.just(emptyList())
                }
            }
    }
}

/*
 * Streams notifications for the current location, passing count through to getAll. The list is
 * re-queried whenever the current location changes.
 */
package com.quatetro.domain.usecase.notifications

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.websocket.events.ImpactEvent
import io.reactivex.Observable
import javax.inject.Inject

class GetAllNotificationUseCase @Inject constructor(
    private val locationSection: DataSource.LocationSection,
    private val notificationsSection: DataSource.NotificationsSection
) {

    fun execute(
        count: Int,
    ): Observable<List<ImpactEvent>> {
        // switchMap drops the previous location's subscription when a new location arrives. A
        // location whose data is null yields one empty list instead of an error.
        return locationSection.getCurrentLocationId()
            .toObservable()
            .switchMap { cur ->
                cur.data?.let { loc ->
                    notificationsSection.getAll(
                        loc,
                        count,
                    )
                } ?: Observable.just(emptyList())
            }
    }
}

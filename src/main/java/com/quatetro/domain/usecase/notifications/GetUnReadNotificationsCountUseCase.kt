/*
 * Streams the unread count for the current location, switching to the new location's count each
 * time the location changes.
 */
package com.quatetro.domain.usecase.notifications

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.history.Notifications
import io.reactivex.Flowable
import javax.inject.Inject

class GetUnReadNotificationsCountUseCase @Inject constructor(
    private val locationSection: DataSource.LocationSection,
    private val notificationSection: DataSource.NotificationsSection
){
    fun execute() : Flowable<Notifications> {
        return locationSection.getCurrentLocationId().switchMap {
            // A location with null data emits Notifications(0), so observers see zero rather than
            // no value.
            it.data?.let { loc -> notificationSection.getUnReadCount(loc) } ?: Flowable.just(Notifications(0))
        }
    }
}

package com.quatetro.domain.usecase.notifications

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Completable
import javax.inject.Inject

class MarkAsReadNotificationsUseCase @Inject constructor(
    private val locationSection: DataSource.LocationSection,
    private val notificationsSection: DataSource.NotificationsSection
) {

    /**
     * Marks notifications read for the current location.
     */
    fun execute():Completable{
        // Missing location data completes immediately. Completion waits for the first location
        // emission.
        return locationSection.getCurrentLocationId().take(1).flatMapCompletable { cur ->
            cur.data?.let { loc -> notificationsSection.markAsRead(loc) } ?: Completable.complete()
        }
    }
}

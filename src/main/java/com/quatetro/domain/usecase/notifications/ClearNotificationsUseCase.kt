/*
 * Clears notifications for the current location. Each location emission with non-null data calls
 * clearAll with that id. The returned Completable finishes only when the location stream itself
 * completes.
 */
package com.quatetro.domain.usecase.notifications

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Completable
import javax.inject.Inject

class ClearNotificationsUseCase @Inject constructor(
    private val locationSection: DataSource.LocationSection,
    private val notificationsSection: DataSource.NotificationsSection
) {

    fun execute(): Completable {
        return locationSection.getCurrentLocationId().doOnNext {  loc ->
            loc.data?.let { notificationsSection.clearAll(it) }
        }.flatMapCompletable { Completable.complete()}
    }
}

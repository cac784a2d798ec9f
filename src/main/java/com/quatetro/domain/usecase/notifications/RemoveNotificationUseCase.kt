/*
 * Removes one notification by id, lazily. remove runs only when the Completable is subscribed, and
 * an exception from it becomes an error signal.
 */
package com.quatetro.domain.usecase.notifications

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Completable
import javax.inject.Inject

class RemoveNotificationUseCase @Inject constructor(
    private val notificationsSection: DataSource.NotificationsSection
) {
    fun execute(id: Long): Completable {
        return Completable.fromCallable {
            notificationsSection.remove(id)
        }
    }
}

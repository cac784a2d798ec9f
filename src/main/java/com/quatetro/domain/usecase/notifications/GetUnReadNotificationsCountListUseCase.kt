/*
 * Exposes unread-notification counts from the notifications section as a Flowable list.
 * getUnReadCounts takes no location argument here, unlike the single-count use case.
 */
package com.quatetro.domain.usecase.notifications

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.history.Notifications
import io.reactivex.Flowable
import javax.inject.Inject

class GetUnReadNotificationsCountListUseCase @Inject constructor(
    private val notificationSection: DataSource.NotificationsSection
){
    fun execute() : Flowable<List<Notifications>> {
        return notificationSection.getUnReadCounts()
    }
}

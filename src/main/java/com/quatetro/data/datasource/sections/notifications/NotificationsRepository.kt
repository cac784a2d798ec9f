package com.quatetro.data.datasource.sections.notifications

import com.quatetro.data.local.database.dao.NotificationsDao
import com.quatetro.data.model.mapper.local.toImpactEvent
import com.quatetro.data.model.mapper.local.toNotificationEntity
import com.quatetro.data.model.mapper.local.toScenario
import com.quatetro.data.model.mapper.toImpactEvent
import com.quatetro.data.remote.impl.rest.api.HistoryApi
import com.quatetro.data.remote.impl.rest.request.NotificationsRequest
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.history.Notifications
import com.quatetro.domain.models.websocket.events.ImpactEvent
import com.quatetro.domain.usecase.location.GetLocationsUseCase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject

class NotificationsRepository @Inject constructor(
    private val dao: NotificationsDao,
    private val api: HistoryApi,
    private val eventsSyncSection: DataSource.EventsSyncSection,
    private val getLocations: GetLocationsUseCase
) : DataSource.NotificationsSection {

    override fun loadPage(locationId: Long, pageSize: Int, time: Long): Completable {
        return getUnReadCounts()
            .map {
                // The matched entry is never used; it only gates the request. A location with no
                // entry maps to an empty default, so the request is still sent.
                it.firstOrNull { notification -> notification.locationId == locationId }
                    ?: Notifications(locationId = locationId)
            }
            .firstOrError()
            .flatMapCompletable {
                api.notification(NotificationsRequest(locationId, pageSize, time))
                    .map { items -> items.map { item -> item.toImpactEvent().toNotificationEntity() } }
                    .doOnSuccess {
                        // Rows are stored before the Completable completes, so anything reading
                        // the dao sees them on completion.
                        dao.insertNotifications(it)
                    }.ignoreElement()
            }
    }

    override fun getAll(locationId: Long, count: Int): Observable<List<ImpactEvent>> {
        return dao.getAll(locationId, count)
            .map { it.map { query -> query.notification.toImpactEvent(query.scenario?.toScenario()) } }
    }

    override fun clearAll(locationId: Long) {
        return dao.clearAll(locationId)
    }

    override fun totalCount(locationId: Long): Observable<Int> {
        return dao.getCount(locationId)
    }

    override fun remove(id: Long) {
        dao.remove(id)
    }

    override fun markAsRead(locationId: Long): Completable {
        return Completable.fromCallable {
            // Runs on subscription, not on call. If the dao update throws, the sync section is not
            // reset.
            dao.markAsRead(locationId)
            eventsSyncSection.resetNotifications(locationId)
        }
    }

    override fun getUnReadCount(locationId: Long): Flowable<Notifications> {
        return getUnReadCounts()
            .map { it.firstOrNull { item -> item.locationId == locationId } ?: Notifications(locationId = locationId) }
    }

    override fun getUnReadCounts(): Flowable<List<Notifications>> {
        // switchMap drops filtering of an older list once a newer one arrives.
        return eventsSyncSection.getNotifications().switchMap { list -> filterLocations(list) }
    }

    private fun filterLocations(notifications: List<Notifications>):Flowable<List<Notifications>>{
        return getLocations.execute().map { locations ->
            val locationIds = locations.map{it.id}
            // Keeps only counts whose location is currently in the locations list.
            notifications.filter{ it.locationId in locationIds }
        }
    }
}

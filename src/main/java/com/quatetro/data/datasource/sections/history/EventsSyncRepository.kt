/*
 * Keeps locally stored events in step with the server's history for the current location and
 * tracks live notification counts per location. startSync follows the current location id, fetches
 * a per-day history summary, compares each day's stored event count with the server count,
 * downloads missing days page by page and writes each page to EventDao. The notification list is
 * loaded from the server after a location id exists, or built with zero counts from locally cached
 * locations if that fails, and is then updated by websocket events for the current user. Two
 * BehaviorSubjects hold the shared state that callers read: the notification list and the set of
 * days being synced.
 */
package com.quatetro.data.datasource.sections.history

import com.quatetro.data.local.database.dao.EventDao
import com.quatetro.data.model.mapper.api.toHistorySummary
import com.quatetro.data.model.mapper.api.toNotifications
import com.quatetro.data.model.mapper.toImpactEvent
import com.quatetro.data.model.mapper.toWsLocationEvent
import com.quatetro.data.remote.impl.rest.api.HistoryApi
import com.quatetro.data.remote.impl.rest.request.HistoryRequest
import com.quatetro.data.remote.impl.rest.request.HistorySummaryRequest
import com.quatetro.data.websocket.WebSocketInteractor
import com.quatetro.data.websocket.model.WSTopic
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.data.FetchPolicy
import com.quatetro.domain.models.history.HistorySummary
import com.quatetro.domain.models.history.Notifications
import com.quatetro.domain.models.websocket.events.ImpactEvent
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.domain.util.getSimpleTag
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import javax.inject.Inject

class EventsSyncRepository @Inject constructor(
    private val eventDao: EventDao,
    private val historyApi: HistoryApi,
    private val locationSection: DataSource.LocationSection,
    private val currentUser: GetCurrentUserUseCase,
    private val webSocket: WebSocketInteractor,
    private val correctDateFormatter: CorrectDateFormatter
) : DataSource.EventsSyncSection {

    /**
     * Replaced on every syncNotifications call so only one notification stream runs; it is kept
     * out of compositeDisposable, so stopSync leaves notifications running.
     */
    private var notificationsDisposable: Disposable? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * Seeded with an empty list so getNotifications subscribers receive a value at once.
     */
    private val notificationsSubject = BehaviorSubject.create<List<Notifications>>().apply { onNext(emptyList()) }

    private var currentSync = emptySet<Date>()
    private val currentSyncSubject = BehaviorSubject.create<Set<Date>>().apply { onNext(currentSync) }

    @Synchronized
    override fun startSync() {
        log()
        // Disposes the previous history pipeline so repeated calls never run two at once; a
        // cleared CompositeDisposable still accepts new disposables.
        compositeDisposable.clear()

        syncNotifications()

        // distinctUntilChanged skips refetching when the same id is emitted again, and switchMap
        // cancels the previous location's summary request and day syncs when the id changes.
        val historyEvents = locationSection.getCurrentLocationId()
            .filter { it.data != null }
            .map { it.data!! }

            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.io())

            .distinctUntilChanged()
            .switchMap {
                historyApi.historySummary(HistorySummaryRequest(it)).toFlowable()
            }.map {
                // Newest days come first, so merge starts the most recent days' requests first.
                it.toHistorySummary(correctDateFormatter).sortedByDescending { event -> event.date }
            }.switchMap {
                sync(it)
            }.filter { it.isNotEmpty() }

        val disposable = historyEvents
            .subscribe({
                // Each emission is one non-empty page of events for a single day.
                eventDao.onLocationEvent(it)
            }, {
                // An error ends this subscription, and nothing syncs again until startSync or
                // updateCalendar is called.
                handleException(it)
            })

        compositeDisposable.add(disposable)
    }

    private fun syncNotifications() {
        log("syncNotifications")

        notificationsDisposable?.dispose()

        // The location id is only awaited, then discarded. Any failure, including the location
        // stream completing without a non-null value, switches to the local fallback list.
        val initialNotifications = locationSection.getCurrentLocationId()
            .filter { it.data != null }
            .firstOrError()
            .ignoreElement()
            .andThen(historyApi.notificationSummary().map { it.map { response -> response.toNotifications(correctDateFormatter) } })
            .onErrorResumeNext(Function { _: Throwable ->
                fallBackNotificationsList()
            }).toFlowable()

        // The Single emits once, so switchMap just seeds the websocket stream with the initial
        // list.
        notificationsDisposable = initialNotifications.switchMap {
            socketEvents(it)
        }.subscribeOn(Schedulers.io()).subscribe({ lst ->
            notificationsSubject.onNext(lst)
        }, {
            handleException(it)
        })
    }

    private fun fallBackNotificationsList(): Single<List<Notifications>> {
        // For example, cached locations with ids 5 and 7 give two entries with zero alarm and
        // important counts, stamped with the current time.
        return locationSection.getLocations(FetchPolicy.LOCAL)
            .firstOrError()
            .map { locations ->
                locations.data!!.map { Notifications(it.id, 0, 0, Date()) }
            }
    }

    /**
     * scanWith emits the initial list first, so subscribers get the server counts before any
     * socket event arrives. When the UID changes, switchMap resubscribes to the topic, and the
     * accumulation restarts from the initial list.
     */
    private fun socketEvents(notifications: List<Notifications>) = currentUser.execute()
        .filter { it.data?.UID != null }
        .map { it.data?.UID!! }
        .distinctUntilChanged()
        .switchMap {
            webSocket.subscribe(WSTopic.LOCATIONS_EVENTS, setOf(WebSocketInteractor.Payload(it)))
        }
        .distinctUntilChanged { t1, t2 ->
            (t1.id == t2.id)
        }
        .map {
            // Consecutive socket messages with the same id are dropped before this conversion, so
            // a repeated delivery is not counted twice.
            it.toWsLocationEvent().payload.toImpactEvent()
        }
        .scanWith(
            { notifications },
            { collect, event ->
                collect.map {
                    // For example, an entry with alarmCount 2 becomes 3 on an ALARM event for its
                    // location and takes that event's timestamp. Other severities leave the entry
                    // unchanged.
                    if (it.locationId == event.locationId) {
                        when (event.severityType) {
                            ImpactEvent.LocationSeverityType.ALARM -> {
                                it.copy(
                                    alarmCount = it.alarmCount + 1,
                                    timestamp = event.timestamp
                                )
                            }
                            ImpactEvent.LocationSeverityType.IMPORTANT -> {
                                it.copy(
                                    importantCount = it.importantCount + 1,
                                    timestamp = event.timestamp
                                )
                            }
                            else -> it
                        }
                    } else {
                        it
                    }
                }
            })

    /**
     * All days run concurrently, so pages from different days can arrive interleaved.
     */
    private fun sync(historySummary: List<HistorySummary>) = Flowable.merge(
        historySummary.map {
            syncDay(it)
        }
    )

    /**
     * take(1) reads only the current stored count, so later count emissions do not restart the
     * day.
     */
    private fun syncDay(summary: HistorySummary): Flowable<List<ImpactEvent>> =
        eventDao.count(
            from = summary.date.time,
            to = summary.date.time + ONE_DAY_MILLIS,
            locationId = summary.locationId
        ).observeOn(Schedulers.io())
            .take(1L)
            .flatMap {
                syncDay(it, summary)
            }

    private fun syncDay(localCount: Int, summary: HistorySummary): Flowable<List<ImpactEvent>> {
        log("syncDay: $localCount, $summary")
        // Days whose stored event count already reaches the server summary count are skipped;
        // otherwise the day is marked as syncing until all its pages finish, fail or are cancelled.
        return if (localCount >= summary.count) {
            Flowable.empty()
        } else {
            startSync(summary.date)
            Flowable.merge(getPages(summary))
                .doFinally {
                    stopSync(summary.date)
                }
        }
    }

    private fun getPages(summary: HistorySummary): List<Flowable<List<ImpactEvent>>> {
        // For example, a count of 250 gives ceil(2.5) = 3 pages (0, 1, 2) of size 100. A count of
        // 40 gives one page of size 40.
        val pagesCount = summary.count.toDouble().div(PAGE_SIZE).ceil()
        val requests = (0 until pagesCount).map {
            HistoryRequest(
                from = summary.date.time,
                locationId = summary.locationId,
                page = it,
                pageSize = if (summary.count < PAGE_SIZE) summary.count else PAGE_SIZE,
                to = summary.date.time + ONE_DAY_MILLIS
            )
        }
        return requests.map { request ->
            log("historyRequest: $request")
            // take(1) keeps one response per page request.
            historyApi.history(request)
                .toFlowable()
                .map {
                    it.entities.map { entity ->
                        entity.toImpactEvent(true)
                    }
                }.take(1)
        }
    }

    @Synchronized
    private fun startSync(date: Date) {
        currentSync = currentSync + date
        currentSyncSubject.onNext(currentSync)
    }

    @Synchronized
    private fun stopSync(date: Date) {
        currentSync = currentSync - date
        currentSyncSubject.onNext(currentSync)
    }

    /**
     * The notification stream is restarted to refetch from the server, and the location's counts
     * are zeroed locally right away. The refetched list replaces this value when it emits.
     */
    override fun resetNotifications(locationId: Long) {
        syncNotifications()

        val collect = notificationsSubject.value?.map {
            if (it.locationId == locationId) {
                it.copy(
                    alarmCount = 0,
                    importantCount = 0
                )
            } else {
                it
            }
        }
        if (collect != null) {
            notificationsSubject.onNext(collect)
        }
    }

    override fun getNotifications(): Flowable<List<Notifications>> {
        // LATEST keeps only the newest list for subscribers that fall behind.
        return notificationsSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun getCurrentSync() = currentSyncSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Stops the history pipeline only; the notification stream and currentSync are untouched.
     */
    override fun stopSync() {
        log("updateCalendar")
        compositeDisposable.clear()
    }

    override fun updateCalendar() {
        log("updateCalendar")
        startSync()
    }

    /**
     * Rounds up, so a partial last page still counts as a page.
     */
    private fun Double.ceil(): Int = kotlin.math.ceil(this).toInt()

    private fun handleException(th: Throwable) {
        log()
        th.printStackTrace()
    }

    private fun log(message: String = "") {
        getSimpleTag()
    }

    private companion object {
        /**
         * 24 × 60 × 60 × 1000 milliseconds, the width of each day's query window.
         */
        const val ONE_DAY_MILLIS = 86_400_000L
        const val PAGE_SIZE = 100
    }
}

private const val DAY_IN_MILLIS = 24 * 60 * 60 * 1000

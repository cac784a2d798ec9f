/*
 * Drives the notifications screen: it tracks the unread count, fetches missing notifications in
 * remote pages and shows them through a local query that runs again whenever the filter changes.
 * The unread-count stream decides how much to fetch. loadPage stores remote pages, and initFilter
 * starts the combined local observation, after which loadMore and onTabChanged only push new
 * Filters. State holds the count, location, paging flags and both item lists, and clicks on events
 * become one-off Events for the screen. Every subscription is registered with
 * addToClearedDisposable.
 */
package com.quatetro.smarthome.ui.screen.notification

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.websocket.events.ImpactEvent
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.usecase.notifications.ClearNotificationsUseCase
import com.quatetro.domain.usecase.notifications.GetAllNotificationUseCase
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountUseCase
import com.quatetro.domain.usecase.notifications.MarkAsReadNotificationsUseCase
import com.quatetro.domain.usecase.notifications.RemoveNotificationUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.ScenarioListItem
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.history.UIHistoryEvent
import com.quatetro.smarthome.models.mapper.ImpactEventToUIHistoryEventMapper
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase
import com.quatetro.smarthome.usecase.scenarios.GetScenariosUIUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

private const val DEFAULT_ITEM_COUNT = 50

class NotificationsViewModel @Inject constructor(
    private val getNotificationUseCase: GetAllNotificationUseCase,
    private val clearAllUseCase: ClearNotificationsUseCase,
    private val removeUseCase: RemoveNotificationUseCase,
    private val getDeviceDetails: GetUIDeviceDetailsByIdNullableUseCase,
    private val markAsReadUseCase: MarkAsReadNotificationsUseCase,
    private val notificationsSection: DataSource.NotificationsSection,
    private val mapper: ImpactEventToUIHistoryEventMapper,
    getUnReadCount: GetUnReadNotificationsCountUseCase,
    getCurrentLocation: GetCurrentLocationUseCase,
    private val getListOfSimple: GetScenariosUIUseCase
) : StatefulViewModel<NotificationsViewModel.State, NotificationsViewModel.Event>() {

    /**
     * Holds the current tab type and local query size, starting at ALL and 50. Each onNext makes
     * the switchMap in initFilter replace the running query.
     */
    private val filters = BehaviorSubject.createDefault(Filters())
    /**
     * Set to the running remote page request so that loadMore can tell whether one is still
     * active.
     */
    private var pageDisposable: Disposable? = null

    init {
        // An initial state is put first because the later updates all go through currentState?.let
        // and would otherwise be dropped.
        putState(State())

        // Waits for the first location with data, then completes.
        getCurrentLocation.execute()
            .filter { it.data != null }
            .map { it.data!! }
            .firstOrError()
            .subscribeOnIoObserveOnMain()
            .subscribe({ location ->
                currentState?.let { putState(it.copy(locationImageUrl = location.pictureUrl)) }
            }, { defaultHandleException(it) })
            .addToClearedDisposable()

        // distinctUntilChanged stops an identical count result from starting another page load.
        getUnReadCount.execute()
            .distinctUntilChanged()
            .subscribeOnIoObserveOnMain()
            .subscribe({ notifications ->
                val current = currentStateNotNull.bellCount
                currentState?.let { putState(it.copy(bellCount = notifications.bellCount, locationId = notifications.locationId)) }
                if (notifications.bellCount > 0 &&
                    current > 0 &&
                    notifications.bellCount > current
                ) {
                    // When the unread count grows from a nonzero value, only the new part is
                    // fetched. For example 3 to 8 loads 5 starting at the notification timestamp.
                    loadPage(notifications.timestamp.time, getCount(notifications.bellCount - current), currentState?.loaded == false)
                } else {
                    // This branch covers the first result (previous count 0) and a count that
                    // stayed the same or dropped. For example 0 to 4 shows the spinner on an empty
                    // list and then loads 4 from the notification timestamp.
                    if (notifications.bellCount != 0) {
                        currentState?.let {
                            // The spinner is shown only when the list is still empty, so existing
                            // items stay visible during a refresh.
                            if (it.items.all.isEmpty()) {
                                putState(it.copy(loading = true))
                            }
                        }
                    }

                    if (notifications.bellCount != 0) {
                        // loadLocal is true only while nothing has been loaded yet, so the first
                        // remote page is followed by widening the local query.
                        loadPage(notifications.timestamp.time, getCount(notifications.bellCount), currentState?.loaded == false)
                    } else {
                        // With no unread notifications there is nothing to fetch, so the local
                        // observation starts directly.
                        initFilter(notifications.locationId)
                    }
                }
            }, { defaultHandleException(it) })
            .addToClearedDisposable()
    }

    /**
     * Caps a single remote page at 50, so 120 unread gives 50 and 7 gives 7.
     */
    private fun getCount(bellCount: Int) = if (bellCount >= 50) {
        50
    } else {
        bellCount
    }

    fun loadMore() {
        // Allows only one remote page request at a time. Calls made while one is running are
        // ignored.
        if (pageDisposable == null ||
            pageDisposable?.isDisposed == true
        ) {
            // The state is read when the call is made, so it reflects the latest count and items.
            val state = currentStateNotNull
            // Fetches remotely only while fewer items are held than the unread count, continuing
            // from the last item's date. Otherwise it pages the local store.
            if (state.items.all.size < state.bellCount &&
                state.items.all.isNotEmpty()
            ) {
                // For example 120 unread with 50 held loads min(70, 50) = 50 older items, starting
                // from the last held item's date, and then widens the local query.
                loadPage(
                    state.items.all.last().date.time,
                    getCount(state.bellCount - state.items.all.size),
                    true
                )
            } else {
                // Also reached when the list is empty, so an empty screen never starts a remote
                // load from here.
                loadPageLocal()
            }
        }
    }

    private fun loadPageLocal() {
        val state = currentStateNotNull
        // Widens the local query to 50 past the items already held, so 120 items gives count 170.
        // Pushing into the BehaviorSubject makes the switchMap in initFilter re-query.
        filters.value?.let { filters.onNext(it.copy(count = 50 + state.items.all.size))}
    }

    private fun loadPage(
        from: Long,
        count: Int,
        loadLocal: Boolean
    ) {
        // No request is made when there is no state. With no location, the spinner is cleared and
        // nothing is fetched.
        currentState?.let { state ->
            state.locationId?.let { location ->
                pageDisposable = notificationsSection
                    .loadPage(
                        location,
                        count,
                        from + 1
                    ).subscribeOnIoObserveOnMain()
                    .subscribe(
                        {
                            // The local observation is started only while nothing has been loaded
                            // yet.
                            currentState?.let {
                                if (!it.loaded) {
                                    initFilter(location)
                                }
                            }
                            if (loadLocal) {
                                loadPageLocal()
                            }
                        },
                        { error ->
                            currentState?.let { putState(it.copy(loading = false)) }
                            // The spinner is cleared first so a failed load does not leave the
                            // screen showing it.
                            handleError(error)
                        }
                    ).addToClearedDisposable()
            } ?: putState(state.copy(loading = false))
        }
    }

    /**
     * Each emission from the combined query marks the list as loaded and clears the spinner.
     * Errors post SomethingWentWrong.
     */
    private fun initFilter(locationId: Long) {
        filters.switchMap { getEventsByFilter(it, locationId) }
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { items ->
                    currentState?.let { putState(it.copy(loading = false, loaded = true, items = items)) }
                },
                ::handleError
            )
            .addToClearedDisposable()
    }

    /**
     * Fetches new filter with selected type
     */
    fun onTabChanged(position: Int) {
        // The selected tab is stored at once, so the screen shows the tab before the re-filtered
        // items arrive.
        currentState?.let { putState(it.copy(selectedTabPosition = position))}
        // The tab position indexes NotificationsType.values() directly, so tab order must match
        // ALL, CRITICAL, IMPORTANT. A position outside 0..2 throws.
        filters.value?.let { filters.onNext(it.copy(type = NotificationsType.values()[position]))}
    }

    fun handleEventClick(historyEvent: UIHistoryEvent) {
        // There is no return after this, so an event with both a scenario and device ids triggers
        // both lookups.
        if (historyEvent.scenarioId != null) {
            handleScenarioClick(historyEvent)
        }
        // A NewRecord event opens the record view when its device exists. Other events open device
        // details.
        val isRecord = historyEvent.statusType == UIHistoryEvent.StatusType.NewRecord
        // The lookup needs both an endpoint id and a device id, even for non-record events that
        // use the sensor id.
        if (historyEvent.endpointId != null && historyEvent.deviceId != null) {
            getDeviceDetails
                .execute(
                    if (isRecord) {
                        // Records are looked up by endpoint. Other events use the sensor, falling
                        // back to the device.
                        historyEvent.endpointId
                    } else {
                        historyEvent.sensorId ?: historyEvent.deviceId
                    }
                )
                .firstOrError()
                .subscribeOnIoObserveOnMain()
                .subscribe(
                    {
                        // Only the first lookup result is used. A missing device posts
                        // DeviceNotExists and does not go through the error path.
                        if (it.data != null) {
                            postEvent(
                                if (isRecord) {
                                    Event.OpenRecord(historyEvent)
                                } else {
                                    Event.DeviceDetails(it.data!!)
                                }
                            )
                        } else {
                            postEvent(Event.DeviceNotExists)
                        }
                    },
                    ::defaultHandleException
                )
                .addToClearedDisposable()
        }
    }

    private fun handleScenarioClick(historyEvent: UIHistoryEvent) {
        // getListOfSimple is called with null, and the first emitted list is searched for the
        // scenario id.
        val idS = historyEvent.scenarioId
        // The !! throws when no scenario matches the id, and the error callback turns that into
        // ScenarioNotExists.
        getListOfSimple.execute(null)
            .map {  it.firstOrNull { it.scenario.id == idS }!! }
            .firstOrError()
            .subscribeOnIoObserveOnMain()
            .subscribe({ postEvent(Event.ScenarioDetails(it)) },
                ({ postEvent(Event.ScenarioNotExists) })
            )
            .addToClearedDisposable()

    }

    fun clearAll() {
        clearAllUseCase.execute()
            .subscribeOnIoObserveOnMain()
            .subscribe({}, ::handleError)
            .addToClearedDisposable()
        // Both requests are started without waiting for each other, so their completion order is
        // not fixed.
        markAsRead()
    }

    /**
     * Success is ignored here. A failure posts SomethingWentWrong through handleError.
     */
    fun delete(id: Long) {
        removeUseCase.execute(id)
            .subscribeOnIoObserveOnMain()
            .subscribe({}, ::handleError)
            .addToClearedDisposable()
    }

    /**
     * Also called by clearAll. Success is ignored and failures go through handleError.
     */
    fun markAsRead() {
        markAsReadUseCase.execute()
            .subscribeOnIoObserveOnMain()
            .subscribe({}, ::handleError)
            .addToClearedDisposable()
    }

    /**
     * Every failure routed here shows the screen a generic error as well as getting the default
     * handling.
     */
    private fun handleError(error: Throwable) {
        postEvent(Event.SomethingWentWrong)
        defaultHandleException(error)
    }

    /**
     * combineLatest emits only after both sources have emitted once, then again on every change of
     * either.
     */
    private fun getEventsByFilter(filter: Filters, locationId: Long): Observable<Items> =
        Observable.combineLatest(
            getNotificationUseCase.execute(filter.count),
            notificationsSection.totalCount(locationId),
            BiFunction { notifications: List<ImpactEvent>, totalCount: Int  ->
                val mapped = mapper.mapList(notifications)
                // The tab filter applies to the display list only. For example, with CRITICAL
                // selected, a Warning event stays in all and is left out of filtered.
                val filtered = mapped.filter { !filter.type.filter(it) }
                // all holds the unfiltered mapped list and is what paging and isLastPage measure.
                // filtered is what the current tab shows.
                val items = Items(
                    filtered = filtered,
                    all = mapped,
                    totalCount = totalCount
                )
                items
            }
        )

    /**
     * Holds the unread count and location from the count stream, the header image, the tab, the
     * two paging flags (loading shows the spinner, loaded records that the local observation has
     * emitted) and the item lists.
     */
    data class State(
        val bellCount: Int = 0,
        val locationId: Long? = null,
        val locationImageUrl: String? = null,
        val selectedTabPosition: Int = 0,
        val loading: Boolean = false,
        val loaded: Boolean = false,
        val items: Items = Items()
    ) {
        // Paging stops when the held list is empty, shorter than one 50-item page, or when all
        // held items reach the total count.
        val isLastPage: Boolean
            get() = items.all.isEmpty() ||
                    items.all.size < 50 ||
                    items.all.size >= items.totalCount
        // Based on the filtered list, so a tab with no matching events shows the placeholder even
        // when other events are held.
        val showPlaceHolder: Boolean
            get() =  items.filtered.isEmpty()
    }

    /**
     * One-off results posted to the screen through postEvent, mostly from clicks and failures.
     */
    sealed class Event {
        data class ScenarioDetails(val scenario: ScenarioListItem) : Event()
        data class DeviceDetails(val device: UIDevice) : Event()
        data class OpenRecord(val event: UIHistoryEvent) : Event()
        object ScenarioNotExists : Event()
        object DeviceNotExists : Event()
        object SomethingWentWrong : Event()
    }

    /**
     * The default count of 50 matches the page cap in getCount and the threshold in isLastPage.
     */
    data class Filters(
        val type: NotificationsType = NotificationsType.ALL,
        val count: Int = 50
    )

    /**
     * totalCount comes from the notifications section's total for the location, not from either
     * list.
     */
    data class Items(
        val filtered: List<UIHistoryEvent> = emptyList(),
        val all: List<UIHistoryEvent> = emptyList(),
        val totalCount: Int = 0
    )

    /**
     * Declaration order is used as the tab index by onTabChanged.
     */
    enum class NotificationsType {
        ALL,
        CRITICAL,
        IMPORTANT;

        /**
         * Returns true for items to drop: ALL keeps everything, CRITICAL keeps only Alarm events
         * and IMPORTANT only Warning events. The caller negates it.
         */
        fun filter(item: UIHistoryEvent): Boolean = when (this) {
            ALL -> false
            CRITICAL -> item.type !is UIHistoryEvent.EventTimeType.Alarm
            IMPORTANT -> item.type !is UIHistoryEvent.EventTimeType.Warning
        }
    }
}

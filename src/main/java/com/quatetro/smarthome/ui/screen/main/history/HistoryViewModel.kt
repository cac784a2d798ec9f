/*
 * Drives the history screen by holding an immutable State, which each user action copies and
 * republishes. After any change to the date, page, filters or alarm mode, updateDataSubscription
 * restarts one events query and one calendar query with the merged filters. Results reach State
 * through handleFilterResult and handleCalendar, and one-shot navigation goes out as Event values.
 * The host calls init(sensorId) to start the first load. While no date is chosen, the first
 * calendar result selects the last day shown and triggers a reload for that day.
 */
package com.quatetro.smarthome.ui.screen.main.history

import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.ScenarioListItem
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.history.UIHistoryEvent
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase
import com.quatetro.smarthome.usecase.history.GetHistoryUICalendarUseCase
import com.quatetro.smarthome.usecase.history.GetHistoryUIEventsUseCase
import com.quatetro.smarthome.usecase.scenarios.GetScenariosUIUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

private const val DEFAULT_ITEMS_COUNT = 50

class HistoryViewModel @Inject constructor(
    private val correctDateFormatter: CorrectDateFormatter,
    getCurrentLocation: GetCurrentLocationUseCase,
    private val getCalendarUseCase: GetHistoryUICalendarUseCase,
    private val getEventsUseCase: GetHistoryUIEventsUseCase,
    private val getDeviceDetails: GetUIDeviceDetailsByIdNullableUseCase,
    private val getListOfSimple: GetScenariosUIUseCase
) : StatefulViewModel<HistoryViewModel.State, HistoryViewModel.Event>() {
    /**
     * A fresh State for the base class; its count of 50 is the page size sent to the events query.
     */
    override val defaultState: State
        get() = State()

    private var calendarDispose: Disposable? = null
    private var eventsDispose: Disposable? = null
    /**
     * Fixed at construction, so the calendar query is always anchored to this moment and does not
     * advance while the ViewModel lives.
     */
    private val nowDate = Date()

    init {
        currentState?.let {
            // The title starts as the month name of the date three days before now, so on the 2nd
            // of a month it shows the previous month.
            putState(it.copy(title = correctDateFormatter.format(Date(nowDate.time - TimeUnit.DAYS.toMillis(3)), "MMMM")))
        }

        ((getCurrentLocation.execute()
                .filter { it.data != null }
                .map { it.data?.pictureUrl to it.data?.name }
                .distinctUntilChanged()).subscribeOnIoObserveOnMain()
                .subscribe({ (locationImageUrl, locationName) ->
                    currentState?.let {
                        // distinctUntilChanged lets only a changed image and name pair through, so
                        // repeated identical location data does not republish state.
                        putState(it.copy(locationImageUrl = locationImageUrl, locationName = locationName))
                    }
                },
                { defaultHandleException(it) })).addToClearedDisposable()
    }

    /**
     * A given sensor id becomes a device_names default filter, which is merged into every later
     * query. With null, no default filter is set.
     */
    fun init(sensorId: String?) {
        sensorId?.let { id ->
            currentState?.let {
                putState(it.copy(defaultFilter = mapOf("device_names" to listOf(id))))
            }
        }
        updateDataSubscription()
    }

    fun onFilterClick() {
        // Only the user-chosen filters are passed, so the default sensor filter is not shown on
        // the filter screen.
        postEvent(Event.OpenFilters(currentStateNotNull.selectedFilters))
    }

    fun showAlarmsOnly(alarmsOnly: Boolean) {
        // Switching mode restarts paging at page 0 and clears the last-page flag before reloading.
        currentState?.let { putState(it.copy(alarmsOnly = alarmsOnly, page = 0, isLastPage = false)) }
        updateDataSubscription()
    }

    fun setTitle(title: String) {
        currentState?.let { putState(it.copy(title = title)) }
    }

    fun onDateSelected(index: Int, date: Date) {
        currentState?.let {
            // The index is kept for the view, while the date drives the events query; paging is
            // reset.
            putState(it.copy(selectedDate = date, selectedIndex = index, page = 0, isLastPage = false))
        }
        updateDataSubscription()
    }

    fun handleEventClick(historyEvent: UIHistoryEvent) {
        // Scenario events start a scenario lookup, and the device lookup below still runs
        // afterwards when the endpoint and device ids are present.
        if (historyEvent.scenarioId != null) {
            handleScenarioClick(historyEvent)
        }
        val newRecord = historyEvent.statusType == UIHistoryEvent.StatusType.NewRecord
        // Events without an endpoint id or a device id end here and post nothing. Otherwise a
        // missing device posts DeviceNotExists, a new record posts OpenRecord, and any other event
        // posts DeviceDetails.
        val endpointId = historyEvent.endpointId ?: return
        val deviceId = historyEvent.deviceId ?: return
        val sensorId = historyEvent.sensorId
        // New records are looked up by endpoint, other events by sensor or device
        (getDeviceDetails.execute(if (newRecord) endpointId else sensorId ?: deviceId).firstOrError().subscribeOnIoObserveOnMain()
            .subscribe({ wrapper ->
                postEvent(
                    wrapper.data?.let { if (newRecord) Event.OpenRecord(historyEvent) else Event.DeviceDetails(it) }
                        ?: Event.DeviceNotExists
                )
            }
            ) { defaultHandleException(it) }).addToClearedDisposable()
    }

    /**
     * Takes the first emission of the scenario list. A list without the matching id makes first
     * throw, and that error, like any other, posts ScenarioNotExists.
     */
    private fun handleScenarioClick(historyEvent: UIHistoryEvent) {
        ((getListOfSimple.execute(null)
                    .map { list ->
                        list.first { it.scenario.id == historyEvent.scenarioId }
                    }
                    .firstOrError()).subscribeOnIoObserveOnMain()
                .subscribe(
                    { postEvent(Event.ScenarioDetails(it)) },
                    { postEvent(Event.ScenarioNotExists) }
                )).addToClearedDisposable()
    }

    fun loadMore(page: Int) {
        // Sets the requested page and the loading flag; handleFilterResult clears the flag when
        // results arrive.
        currentState?.let { putState(it.copy(page = page, loading = true)) }
        updateDataSubscription()
    }

    fun setSelectedFilters(filters: Map<String, List<String>>) {
        // filterCount is the number of filter keys, not of selected values, so {type: [a, b]}
        // counts as 1.
        currentState?.let { putState(it.copy(filterCount = filters.size, selectedFilters = filters)) }
        updateDataSubscription()
    }

    private fun updateDataSubscription() {
        // Both earlier queries are disposed first, so a result from an older request cannot
        // overwrite state from the newer one.
        calendarDispose?.dispose()
        eventsDispose?.dispose()

        // With map plus, a key present in both maps takes the default filter's value. A sensor id
        // set through init therefore keeps its device_names entry even if the user picks other
        // devices.
        val filter = currentStateNotNull.selectedFilters + currentStateNotNull.defaultFilter

        // If no date is selected yet, today is queried; the calendar result may then pick a date
        // and query again.
        eventsDispose = getEventsUseCase.execute(
                currentStateNotNull.selectedDate ?: Date(),
                currentStateNotNull.alarmsOnly,
                currentStateNotNull.page,
                currentStateNotNull.count,
                filter
            ).subscribeOnIoObserveOnMain()
            .subscribe(
                { handleFilterResult(it) },
                { defaultHandleException(it) }
            ).also {
                // Also added to the cleared set, so the subscription is released when the
                // ViewModel is cleared even if no later restart disposes it.
                it.addToClearedDisposable()
            }
        calendarDispose = getCalendarUseCase.execute(nowDate, filter).subscribeOnIoObserveOnMain()
            .subscribe(
                { handleCalendar(it) },
                { defaultHandleException(it) }
            ).also {
                it.addToClearedDisposable()
            }
    }

    /**
     * While no date is selected, this picks the last day of the last week and reloads events for
     * it. That step needs a non-empty list whose last week has days. Later results only replace
     * the calendar.
     */
    private fun handleCalendar(items: List<HistoryWeek>) {
        if (currentState?.selectedDate == null) {
            val date = items.last().days.last().date
            currentState?.let {
                putState(it.copy(selectedDate = date, calendarDays = items))
            }
            updateDataSubscription()
        } else {
            currentState?.let {
                putState(it.copy(calendarDays = items))
            }
        }
    }

    /**
     * isLastPage is set when fewer than 50 items arrive: 37 ends paging, while exactly 50 allows
     * another loadMore. The placeholder shows only for an empty first page, and filtered holds
     * just this page's items.
     */
    private fun handleFilterResult(items: List<UIHistoryEvent>) {
        currentState?.let { oldState ->
            putState(
                oldState.copy(
                    isLastPage = items.isEmpty() || items.size < 50,
                    loading = false,
                    showPlaceHolder = items.isEmpty() && oldState.page == 0,
                    filtered = items
                )
            )
        }
    }

    /**
     * One-shot navigation signals posted to the view.
     */
    sealed class Event {
        data class DeviceDetails(val device: UIDevice) : Event()
        data class ScenarioDetails(val scenario: ScenarioListItem) : Event()
        data class OpenRecord(val event: UIHistoryEvent) : Event()
        object DeviceNotExists : Event()
        object ScenarioNotExists : Event()
        data class OpenFilters(val selectedFilters: Map<String, List<String>>) : Event()
    }

    /**
     * Immutable screen state; each change in this ViewModel goes through copy and putState.
     */
    data class State(
        val locationImageUrl: String? = null,
        val locationName: String? = null,
        val alarmsOnly: Boolean = false,
        val selectedDate: Date? = null,
        val selectedIndex: Int = 0,
        val title: String? = null,
        val page: Int = 0,
        val filterCount: Int = 0,
        val count: Int = 50,
        val isLastPage: Boolean = false,
        val loading: Boolean = false,
        val showPlaceHolder: Boolean = false,
        val clearFilter: Boolean = false,
        val calendarDays: List<HistoryWeek> = emptyList(),
        val filtered: List<UIHistoryEvent> = emptyList(),
        val defaultFilter: Map<String, List<String>> = emptyMap(),
        val selectedFilters: Map<String, List<String>> = emptyMap()
    )
}

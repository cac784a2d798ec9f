/*
 * Runs the scenario list screen: it keeps a State holding the scenario list, the compact-view
 * flag, the loading flag and the chosen filters, and it posts one-off Events for toggle, arm,
 * filter and refresh outcomes. The constructor starts three subscriptions: one for an arm/disarm
 * already running on the current location, one for the scenario list with no filters, and one for
 * the compact-view setting. A tap toggles the scenario. Arm-location scenarios then wait for the
 * location result, and other scenarios report at once. Choosing filters replaces the list
 * subscription, and refresh sets the loading flag for the duration of a data-source refresh.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.list

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.usecase.scenario.ToggleScenarioUseCase
import com.quatetro.domain.usecase.settings.GetCompactViewUseCase
import com.quatetro.domain.usecase.settings.SetCompactViewUseCase
import com.quatetro.domain.util.hasDelay
import com.quatetro.domain.util.isArmLocation
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.ScenarioListItem
import com.quatetro.smarthome.usecase.scenarios.AwaitArmDisarmCurrentLocationUseCase
import com.quatetro.smarthome.usecase.scenarios.GetScenariosUIUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class ScenarioViewModel @Inject constructor(
    private val getListOfSimple: GetScenariosUIUseCase,
    private val toggleScenarioUseCase: ToggleScenarioUseCase,
    private val setCompactViewUseCase: SetCompactViewUseCase,
    private val awaitArmDisarmCurrentLocation: AwaitArmDisarmCurrentLocationUseCase,
    private val scenariosSection: DataSource.ScenariosSection,
    getCompactViewUseCase: GetCompactViewUseCase,
    getCurrentLocation: GetCurrentLocationUseCase
) : StatefulViewModel<ScenarioViewModel.State, ScenarioViewModel.Event>() {

    /**
     * Holds the wait for an arm/disarm result. It is disposed before a new wait starts, so only
     * the latest toggle reports.
     */
    private var pendingArmLocation: Disposable? = null
    /**
     * Holds the live scenario list stream. It is disposed on each filter change so the old
     * filter's list stops overwriting the state.
     */
    private var scenariosDisposable: Disposable? = null

    init {
        // Takes the first emission whose data is non-null and then stops listening. If the stream
        // completes without one, firstOrError raises an error to defaultHandleException.
        getCurrentLocation.execute()
            .filter { it.data != null }
            .map { it.data!! }
            .firstOrError()
            .subscribeOnIoObserveOnMain()
            .subscribe({ location ->
                subToCurrentExecutable(location.id)
            }, ::defaultHandleException)
            .addToClearedDisposable()
        // Starts the list subscription with no filters chosen.
        updateScenariosSubscription(null)
        // LATEST keeps only the newest setting value if emissions arrive faster than the main
        // thread consumes them.
        getCompactViewUseCase.execute()
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOnIoObserveOnMain()
            .subscribe { value ->
                currentState?.let {
                    putState(it.copy(compactView = value))
                }
            }
            .addToClearedDisposable()
    }

    data class State(
        val scenariosSimpleList: List<ScenarioListItem>? = null,
        val compactView: Boolean,
        val loading: Boolean = false,
        val selectedFilters:Map<String, List<String>>? = null
    )

    sealed class Event {

        /**
         * On failure both counts are -1 and success is false.
         */
        data class ArmLocationResult(
            val armedCount: Int,
            val armableCount: Int,
            val success: Boolean
        ) : Event()

        /**
         * isLaunched is the inverse of whether the scenario's status was "ON" before the toggle.
         */
        data class ToggleScenarioResult(
            val success: Boolean,
            val isLaunched: Boolean
        ) : Event()

        data class OpenFiltersScreen(val selectedFilters:Map<String, List<String>>?):Event()
        object SomethingWentWrong : Event()

    }

    override val defaultState: State get() {
        // Starts with no list, compact view off, not loading and no filters.
        return State(null, false, false)
    }

    /**
     * When getCurrentExecutable returns null, nothing is subscribed. Otherwise its outcome is
     * posted as an ArmLocationResult, the same way a fresh toggle is reported.
     */
    private fun subToCurrentExecutable(locationId: Long) {
        awaitArmDisarmCurrentLocation.getCurrentExecutable(locationId)
            ?.subscribeOnIoObserveOnMain()
            ?.subscribe({ location ->
                onArmSuccess(location)
            }, {
                onArmFailed(it)
            })
            ?.addToClearedDisposable()
    }

    fun onActionClick(scenarioListItem: ScenarioListItem) {
        // A scenario whose status is "LOADING" ignores taps, so it cannot be toggled again while
        // one run is in progress.
        if (scenarioListItem.scenario.status == "LOADING") {
            return
        }
        toggleScenarioUseCase.execute(scenarioListItem.scenario)
            .subscribeOnIoObserveOnMain()
            .subscribe({
                onToggleScenarioRequestSuccess(scenarioListItem)
            }, {
                // The failure event is posted before the generic error handling runs.
                onToggleScenarioFailed(scenarioListItem)
                defaultHandleException(it)
            })
            .addToClearedDisposable()
    }

    fun switchCompactView() {
        // Only writes the inverted setting. The state changes later, when the compact-view
        // subscription from init emits.
        setCompactViewUseCase.execute(!currentStateNotNull.compactView)
    }

    fun onFiltersClick(){
        postEvent(Event.OpenFiltersScreen(currentStateNotNull.selectedFilters))
    }

    fun onSelectFilters(filters: Map<String, List<String>>?) {
        updateScenariosSubscription(filters)
    }

    private fun updateScenariosSubscription(filters: Map<String, List<String>>?) {
        // Stops the previous list stream so that two filter results never race for the state.
        scenariosDisposable?.dispose()
        currentState?.let {
            putState(it.copy(selectedFilters = filters))
        }
        scenariosDisposable = getListOfSimple.execute(filters)
            .subscribeOnIoObserveOnMain()
            .subscribe({ list ->
                currentState?.let {
                    putState(it.copy(scenariosSimpleList = list))
                }
            }, ::defaultHandleException)
            .addToClearedDisposable()
    }

    private fun onToggleScenarioRequestSuccess(dto: ScenarioListItem) {
        // An arm-location scenario with a delay, toggled from "OFF", posts no event and starts no
        // wait for the arm result.
        if (dto.scenario.isArmLocation() && dto.scenario.hasDelay() && dto.scenario.status == "OFF") {
            return
        }
        if (dto.scenario.isArmLocation()) {
            awaitForArmDisarmLocationResult(dto)
        } else {
            postScenarioLaunchEvent(true, dto)
        }
    }

    private fun onToggleScenarioFailed(dto: ScenarioListItem) {
        if (dto.scenario.isArmLocation()) {
            postEvent(Event.ArmLocationResult(-1, -1, false))
        } else {
            postScenarioLaunchEvent(false, dto)
        }
    }

    private fun postScenarioLaunchEvent(success: Boolean, dto: ScenarioListItem) {
        // For example, a status of "ON" gives ToggleScenarioResult(success, false), and "OFF"
        // gives ToggleScenarioResult(success, true).
        val isLaunched = dto.scenario.status == "ON"
        postEvent(Event.ToggleScenarioResult(success, !isLaunched))
    }

    private fun awaitForArmDisarmLocationResult(dto: ScenarioListItem) {
        // Cancels any earlier wait so that a stale arm result cannot arrive after the newer one.
        pendingArmLocation?.dispose()
        pendingArmLocation = awaitArmDisarmCurrentLocation.execute(dto.scenario)
            .subscribeOnIoObserveOnMain()
            .subscribe({ location ->
                onArmSuccess(location)
            }, {
                onArmFailed(it)
            })
            .addToClearedDisposable()
    }

    private fun onArmSuccess(location: Location){
        postEvent(Event.ArmLocationResult(location.armedCount, location.armableCount, true))
    }

    private fun onArmFailed(error: Throwable){
        defaultHandleException(error)
        postEvent(Event.ArmLocationResult(-1, -1, false))
    }

    /**
     * Loading is cleared on both success and error. An error posts SomethingWentWrong instead of
     * going through defaultHandleException.
     */
    fun refresh() {
        currentState?.let {
            putState(it.copy(loading = true))
        }
        scenariosSection.refreshScenarios()
            .subscribeOnIoObserveOnMain()
            .subscribe({
                currentState?.let {
                    putState(it.copy(loading = false))
                }
            }, { error ->
                currentState?.let {
                    putState(it.copy(loading = false))
                }
                postEvent(Event.SomethingWentWrong)
            })
            .addToClearedDisposable()
    }

}

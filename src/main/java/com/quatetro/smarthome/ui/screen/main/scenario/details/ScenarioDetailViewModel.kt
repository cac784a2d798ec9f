/*
 * Drives a scenario detail screen by merging the current location stream with a scenario's detail
 * stream into one State, which it publishes with putState. toggleScenario runs the toggle use
 * case. A plain scenario then posts ToggleScenarioResult. An arm-location scenario instead waits
 * for the arm or disarm to finish through AwaitArmDisarmCurrentLocationUseCase and posts
 * ArmLocationResult. Each long-lived subscription is kept in its own Disposable field and disposed
 * before it is replaced, so only one of each kind is live. updateDelay sets the loading flag and
 * can restart the detail subscription under a new scenario id.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.details

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.models.location.Scenario
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.usecase.location.SetCurrentLocationIdUseCase
import com.quatetro.domain.usecase.scenario.ToggleScenarioUseCase
import com.quatetro.domain.util.createArmLocationScenario
import com.quatetro.domain.util.hasDelay
import com.quatetro.domain.util.isArmLocation
import com.quatetro.domain.util.mergeWithLocation
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.common.rvadapter.AbsCardRVAdapter
import com.quatetro.smarthome.models.mapper.toUiDevices
import com.quatetro.smarthome.usecase.scenarios.AwaitArmDisarmCurrentLocationUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

/**
 * The ViewModel is typed by State and Event, and its one-off outcomes go out through postEvent
 * rather than through State.
 */
class ScenarioDetailViewModel @Inject constructor(
    private val scenariosSection: DataSource.ScenariosSection,
    private val getCurrentLocation: GetCurrentLocationUseCase,
    private val setCurrentLocationId: SetCurrentLocationIdUseCase,
    private val toggleScenarioUseCase: ToggleScenarioUseCase,
    private val awaitArmDisarmLocation: AwaitArmDisarmCurrentLocationUseCase
) : StatefulViewModel<ScenarioDetailViewModel.State, ScenarioDetailViewModel.Event>() {

    /**
     * armLocationScenario, armedCount and armableCount are null only before mapToState fills them;
     * mapToState always sets loading to false.
     */
    data class State(
        val scenario: Scenario?,
        val adapterItems: List<AbsCardRVAdapter.AbsItem>,
        val armLocationScenario: Boolean?,
        val loading: Boolean,
        val armedCount: Int?,
        val armableCount: Int?,
        val locationName: String = ""
    )

    /**
     * Events are one-off results for the screen and are not kept in State.
     */
    sealed class Event {
        object SomethingWentWrong : Event()
        data class OpenSettings(val scenario: Scenario) : Event()
        data class ArmLocationResult(
            val armedCount: Int,
            val armableCount: Int,
            val success: Boolean
        ) : Event()

        data class ToggleScenarioResult(val success: Boolean, val isLaunched: Boolean) : Event()
    }

    /**
     * These fields hold the detail subscription, the wait for an arm result after a toggle, and
     * the watch on an already running arm or disarm.
     */
    private var initDisposable: Disposable? = null
    private var pendingArmLocationDisposable: Disposable? = null
    private var currentExecutableDisposable: Disposable? = null

    /**
     * Calls made after a state already exists are ignored, so the live subscription and its state
     * stay in place.
     */
    fun init(scenarioId: String) {
        if (currentState == null) {
            iniInternal(scenarioId)
        }
    }

    /**
     * The previous combined stream is disposed first, so a restart under a new id from updateDelay
     * leaves only one stream writing state.
     */
    private fun iniInternal(scenarioId: String) {
        initDisposable?.dispose()
        initDisposable = Flowable.combineLatest(
            getCurrentLocation.execute(),
            scenariosSection.getScenarioDetails(scenarioId).distinctUntilChanged(),
            BiFunction { location: DataWrapper<Location>, scenario: DataWrapper<Scenario?> ->
                mapToState(scenario, location)
            }
        ).distinctUntilChanged()
            .subscribeOnIoObserveOnMain()
            .subscribe({
                // The arm or disarm watch is started before the new state is published.
                subToCurrentExecutable(it)
                putState(it)
            }, {
                it.printStackTrace()
                defaultHandleException(it)
            })
            .addToClearedDisposable()
    }

    /**
     * Watches an arm or disarm that is already running for the scenario's location. If
     * getCurrentExecutable returns null, nothing is subscribed and the field becomes null.
     */
    private fun subToCurrentExecutable(state: State) {
        if (state.armLocationScenario == true) {
            state.scenario?.let {
                currentExecutableDisposable?.dispose()
                currentExecutableDisposable = awaitArmDisarmLocation.getCurrentExecutable(it.locationId)
                    ?.subscribeOnIoObserveOnMain()
                    ?.subscribe({
                        postArmLocationEvent(it)
                    }, {
                        postArmLocationEvent(null)
                    })?.addToClearedDisposable()
            }

        }
    }

    /**
     * A location with no data throws IllegalStateException, which reaches the error branch of the
     * init subscription. A scenario with no data is replaced by an arm-location scenario built for
     * the current location.
     */
    private fun mapToState(
        scenarioWrapper: DataWrapper<Scenario?>,
        locationWrapper: DataWrapper<Location>
    ): State {
        val location = locationWrapper.data ?: throw IllegalStateException()
        var scenario = scenarioWrapper.data ?: createArmLocationScenario(location.id)

        // A scenario that belongs to another location makes that location the current one.
        if (scenario.locationId != location.id) {
            setCurrentLocationId.execute(scenario.locationId)
        }

        scenario = if (scenario.isArmLocation()) {
            scenario.mergeWithLocation(location)
        } else scenario
        return State(
            scenario,
            scenarioToRVAdapterItem(scenario, location.toUiDevices()),
            scenario.isArmLocation(),
            false,
            location.armedCount,
            location.armableCount,
            location.name
        )
    }

    fun toggleScenario() {
        with(currentStateNotNull) {
            scenario?.apply {
                toggleScenarioUseCase.execute(this)
                    .subscribeOnIoObserveOnMain()
                    .subscribe({ onScenarioToggleSuccess(this) }, { onScenarioToggleFailed(this, it) })
            }
        }
    }

    fun onSettingsClick() {
        currentStateNotNull.scenario?.run {
            postEvent(Event.OpenSettings(this))
        }
    }

    /**
     * For arm-location scenarios, the wait is skipped only when the scenario has a delay and its
     * earlier status was "OFF". For example, with hasDelay true and status "OFF" nothing is
     * posted, while hasDelay false always waits.
     */
    private fun onScenarioToggleSuccess(scenario: Scenario) {
        if (scenario.isArmLocation()) {
            if (!scenario.hasDelay() || scenario.status != "OFF") {
                awaitArmLocationResult(scenario)
            }
        } else {
            postLaunchScenarioEvent(true, scenario)
        }
    }

    /**
     * If either count in the current state is null, the function returns without posting any
     * event.
     */
    private fun onScenarioToggleFailed(scenario: Scenario, e: Throwable) {
        currentState?.run {
            if (armLocationScenario == true) {
                postEvent(
                    Event.ArmLocationResult(
                        currentState?.armedCount ?: return,
                        currentState?.armableCount ?: return,
                        success = false
                    )
                )
            } else if (armLocationScenario == false) {
                postLaunchScenarioEvent(false, scenario)
            }
        }

    }

    private fun postLaunchScenarioEvent(success: Boolean, scenario: Scenario) {
        // The scenario holds the status from before the toggle, so the launched state is the opposite one
        val isLaunched = if (scenario.status == "ON") "OFF" else "ON"
        // For example, an earlier status of "ON" gives "OFF", so isLaunched is false.
        postEvent(Event.ToggleScenarioResult(success, isLaunched == "ON"))
    }

    /**
     * A newer toggle disposes the older wait, so only the latest arm result is reported.
     */
    private fun awaitArmLocationResult(prevStateScenario: Scenario) {
        pendingArmLocationDisposable?.dispose()
        pendingArmLocationDisposable = awaitArmDisarmLocation.execute(prevStateScenario)
            .subscribeOnIoObserveOnMain()
            .subscribe({ postArmLocationEvent(it) }, { postArmLocationEvent(null) })
            .addToClearedDisposable()
    }

    /**
     * A failed or missing result is reported with counts of 0 and 0 and success set to false.
     */
    private fun postArmLocationEvent(location: Location?) {
        if (location != null) {
            postEvent(
                Event.ArmLocationResult(
                    location.armedCount,
                    location.armableCount,
                    success = true
                )
            )
        } else {
            postEvent(Event.ArmLocationResult(0, 0, success = false))
        }
    }

    /**
     * The loading flag is set before the request and cleared on both success and failure.
     */
    fun updateDelay(min: Int, sec: Int, name: String) {
        currentState?.scenario?.let { scenario ->
            currentState?.let { putState(it.copy(loading = true)) }
            scenariosSection.updateDelay(scenario.locationId, scenario.id, min, sec, name)
                .subscribeOnIoObserveOnMain()
                .subscribe({ id ->
                    currentState?.let { putState(it.copy(loading = false)) }
                    // Updating the delay may produce a scenario with a new id
                    if (id != scenario.id) {
                        // The subscription is rebuilt for the returned id so the screen follows
                        // the new scenario.
                        iniInternal(id)
                    }
                }, {
                    currentState?.let { state -> putState(state.copy(loading = false)) }
                    postEvent(Event.SomethingWentWrong)
                    defaultHandleException(it)
                })
                .addToClearedDisposable()
        }
    }
}

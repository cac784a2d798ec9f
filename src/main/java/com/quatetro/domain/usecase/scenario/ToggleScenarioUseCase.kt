/*
 * Toggles a scenario either by arming or disarming the current location or by starting or stopping
 * the scenario itself. execute builds the request through getTriggerRequest, which sends
 * arm-location scenarios to getTriggerArmDisarm and marks the others LOADING before the start or
 * stop call. On any error, the scenario's original status is written back locally.
 */
package com.quatetro.domain.usecase.scenario

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.location.Scenario
import com.quatetro.domain.usecase.location.ArmLocationUseCase
import com.quatetro.domain.usecase.location.DisarmLocationUseCase
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.util.hasDelay
import com.quatetro.domain.util.isArmLocation
import com.quatetro.domain.util.isGeneratedScenarioId

import io.reactivex.Completable

import javax.inject.Inject

class ToggleScenarioUseCase @Inject constructor(
    private val scenariosSection: DataSource.ScenariosSection,
    private val armLocation: ArmLocationUseCase,
    private val disarmLocation: DisarmLocationUseCase,
    private val getCurrentLocation: GetCurrentLocationUseCase,
    private val locationSection: DataSource.LocationSection
) {

    /**
     * doOnError writes back the status held by the passed scenario, so a failed toggle undoes any
     * LOADING mark set earlier.
     */
    fun execute(scenario: Scenario): Completable {
        return getTriggerRequest(scenario)
            .doOnError { scenariosSection.setScenarioLocalStatus(scenario.id, scenario.status) }
    }

    private fun getTriggerRequest(scenario: Scenario): Completable = when {
        scenario.isArmLocation() -> getTriggerArmDisarm(scenario)
        else -> setLoading(scenario).andThen(getTriggerScenario(scenario))
    }

    private fun getTriggerArmDisarm(scenario: Scenario): Completable {
        // Takes the first emission with non-null data; if the source completes without one,
        // firstOrError fails and execute's error handler runs.
        return getCurrentLocation.execute().filter { it.data != null }.map { it.data!! }
            .firstOrError().flatMapCompletable {
                when {
                    // Any armed count above zero disarms, so armedCount 2 disarms and armedCount 0
                    // falls through to the delay check.
                    it.armedCount > 0 -> {
                        locationSection.setLoading(it.id, true)
                        // Disarm the location, then stop the scenario unless its id is generated
                        disarmLocation.execute(it.id).andThen(
                            when {
                                // Generated ids skip the stop call. For other ids a failed stop is
                                // swallowed, so the chain still completes once the disarm has
                                // succeeded.
                                scenario.id.isGeneratedScenarioId() -> Completable.complete()
                                else -> scenariosSection.stopScenario(scenario.id)
                                    .onErrorResumeNext { Completable.complete() }
                            }
                        )
                    }
                    // When scenario has a delay
                    scenario.hasDelay() -> setLoading(scenario).andThen(getTriggerScenario(scenario))
                    // When scenario doesn't have a delay
                    else -> {
                        // Without a delay the location is armed directly, and only the location is
                        // marked loading.
                        locationSection.setLoading(it.id, true)
                        armLocation.execute(it.id)
                    }
                }
            }
    }

    private fun getTriggerScenario(scenario: Scenario): Completable {
        // Only the exact status OFF starts the scenario, and any other value, including LOADING,
        // stops it.
        return when (scenario.status) {
            "OFF" -> scenariosSection.startScenario(scenario.id)
            else -> scenariosSection.stopScenario(scenario.id)
        }
    }

    private fun setLoading(scenario: Scenario): Completable {
        // fromAction runs the local write on subscription, before the start or stop call chained
        // after it with andThen.
        return Completable.fromAction {
            scenariosSection.setScenarioLocalStatus(scenario.id, "LOADING")
        }
    }
}

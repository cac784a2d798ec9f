/*
 * Waits, per location, until the current location's armed state moves away from the state a
 * scenario started from, and shares that wait among callers. execute registers a BehaviorSubject
 * under the location id and subscribes once to the location stream. On the first settled match, or
 * on failure, it pushes the result into the subject, clears the location's loading flag and drops
 * the map entry. getCurrentExecutable exposes a wait that is still pending.
 */
package com.quatetro.smarthome.usecase.scenarios

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.models.location.Scenario
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class AwaitArmDisarmCurrentLocationUseCase @Inject constructor(
    private val getCurrentLocation: GetCurrentLocationUseCase,
    private val locationSection: DataSource.LocationSection,
) {
    /**
     * Holds a subject for a location id only while its wait is pending; both subscribe callbacks
     * remove the entry, so a later execute starts a fresh wait.
     */
    private val subjects: MutableMap<Long, BehaviorSubject<Location>> = mutableMapOf()

    /**
     * Returns null when no wait is pending for the location, otherwise a Single that ends with the
     * same result as the running execute.
     */
    fun getCurrentExecutable(locationId: Long): Single<Location>? {
        return subjects[locationId]?.firstOrError()
    }

    fun execute(prevStateScenario: Scenario): Single<Location> {
        // A second call for the same location joins the running wait instead of subscribing again,
        // even if its scenario status differs.
        if (subjects.containsKey(prevStateScenario.locationId)) {
            return subjects[prevStateScenario.locationId]!!.firstOrError()
        } else {
            val subj = BehaviorSubject.create<Location>()
            var disposable: Disposable? = null
            subjects[prevStateScenario.locationId] = subj

            // Only a match followed by 1 s without another match passes the debounce, and the
            // first such value wins; if none arrives within 12 s of subscribing, timeout fails the
            // chain and the error branch runs.
            disposable = getCurrentLocation
                .execute()
                .filter { checkArmLocationConditions(prevStateScenario, it) }
                .map { it.data!! }
                .debounce(1000L, TimeUnit.MILLISECONDS, Schedulers.io())
                .firstOrError()
                .timeout(12000L, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribe(
                    {
                        // BehaviorSubject keeps this value, so a caller that subscribes to the
                        // returned Single afterwards still receives it.
                        subj.onNext(it)
                        locationSection.setLoading(prevStateScenario.locationId, false)
                        subjects.remove(prevStateScenario.locationId)
                        disposable?.dispose()
                    },
                    {
                        subj.onError(it)
                        locationSection.setLoading(prevStateScenario.locationId, false)
                        subjects.remove(prevStateScenario.locationId)
                        disposable?.dispose()
                    }
                )

            return subj.firstOrError()
        }
    }

    // True once the location's armed state differs from the one the scenario was started from.
    private fun checkArmLocationConditions(prevStateScenario: Scenario, it: DataWrapper<Location>): Boolean {
        // Example: OFF with armedCount 2 gives true, while RUNNING or ON need armedCount 0. Null
        // data gives false for RUNNING and ON, and counts as 0 for OFF, so it is false there too.
        // Any other status never matches, and the wait ends by timeout.
        return when (prevStateScenario.status) {
            "RUNNING" -> it.data?.armedCount == 0
            "ON" -> it.data?.armedCount == 0
            "OFF" -> (it.data?.armedCount ?: 0) > 0
            else -> false
        }
    }
}

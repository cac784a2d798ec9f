/*
 * Builds the scenario list for the screen from the current location and its stored scenarios.
 * execute follows each distinct non-null location, and switchMap drops the previous scenarios
 * subscription whenever the location changes. For each scenarios emission, the newest arm-location
 * scenario, or a created one, is merged with the location. It is then combined with the other
 * scenarios, sorted, mapped to list items and optionally filtered by device.
 */
package com.quatetro.smarthome.usecase.scenarios

import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.util.createArmLocationScenario
import com.quatetro.domain.util.getScenariosSortComparator
import com.quatetro.domain.util.isArmLocation
import com.quatetro.domain.util.mergeWithLocation
import com.quatetro.smarthome.models.ScenarioListItem
import com.quatetro.smarthome.models.mapper.toScenarioListItemDto
import com.quatetro.smarthome.models.mapper.toUiDevices

import io.reactivex.Flowable

import javax.inject.Inject

class GetScenariosUIUseCase @Inject constructor(
    private val scenariosSection: DataSource.ScenariosSection,
    private val getCurrentLocation: GetCurrentLocationUseCase,
    val featureToggleProvider: FeatureToggleProvider
) {
    fun execute(filters: Map<String, List<String>?>?): Flowable<List<ScenarioListItem>> {
        return getLocationDataSource()
            .switchMap { getScenariosDataSource(it, filters) }
    }

    private fun getLocationDataSource(): Flowable<Location> {
        return getCurrentLocation.execute()
            .filter { it.data != null }
            .map { it.data!! }
            .distinctUntilChanged()
    }

    private fun getScenariosDataSource(
        location: Location,
        filters: Map<String, List<String>?>?
    ): Flowable<List<ScenarioListItem>> {
        // Only the device_names key is read; a null map, missing key or null list gives an empty
        // set, which turns filtering off.
        val namesFilterSet = (filters?.get("device_names") ?: listOf()).toSet()
        val uiDevices = location.toUiDevices()
        return scenariosSection.getScenarios(location.id).map {
            val scenarios = it

            // The arm-location entry is the most recently changed one; with none stored, a default
            // is created, so the list holds one arm-location item.
            val locationScenario = scenarios
                .sortedByDescending { s -> s.statusChangedTime }
                .firstOrNull { it.isArmLocation() } ?: createArmLocationScenario(location.id)
            val locationScenarioWithAdressName = locationScenario.mergeWithLocation(location)

            // The toggle check ignores the scenario itself: with templates disabled, every non-arm
            // scenario is dropped and only the arm-location item remains.
            val list = scenarios.asSequence()
                .filter { !it.isArmLocation() }
                .filter { featureToggleProvider.scenarioTemplatesEnabled() }
                .plus(locationScenarioWithAdressName)
                .sortedWith(getScenariosSortComparator())
                .map { it.toScenarioListItemDto(location, uiDevices) }

            // Keeps an item when any of its devices matches by id or uniqueId; e.g. set {"x"}
            // keeps an item with a device whose uniqueId is "x" and drops one with no devices.
            return@map if (namesFilterSet.isNotEmpty()) {
                list.filter { scenario ->
                    scenario.devices.count {
                        namesFilterSet.contains(it?.id) || namesFilterSet.contains(it?.uniqueId)
                    } > 0
                }
            } else {
                list
            }.toList()
        }
    }
}

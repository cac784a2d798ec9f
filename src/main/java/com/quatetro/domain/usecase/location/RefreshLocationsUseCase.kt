/*
 * Forces a fresh fetch of locations into local storage, then refreshes scenarios, and reports only
 * success or failure.
 */
package com.quatetro.domain.usecase.location

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.data.FetchPolicy
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.Location

import io.reactivex.Completable
import io.reactivex.Flowable

import javax.inject.Inject

class RefreshLocationsUseCase @Inject constructor(
    private val locationSection: DataSource.LocationSection,
    private val scenariosSection: DataSource.ScenariosSection
) {

    /**
     * Takes only the first response. An error inside the wrapper is rethrown as a stream error, a
     * stream that ends with no item fails, and scenarios refresh only after a successful first
     * response.
     */
    fun execute(): Completable =
        locationSection.getLocations(FetchPolicy.UPDATE_LOCAL)
            .flatMap { response ->
                if (response.error != null) Flowable.error(response.error) else Flowable.just(
                    response
                )
            }
            .firstOrError()
            .ignoreElement()
            .andThen(scenariosSection.refreshScenarios())
}

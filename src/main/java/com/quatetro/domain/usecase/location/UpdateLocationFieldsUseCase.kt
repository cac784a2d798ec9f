/*
 * Saves a location's name and its optional time zone, passed through as is, and then runs a full
 * refresh of locations and scenarios. The Completable fails if either step fails, and the refresh
 * never runs after a failed update.
 */
package com.quatetro.domain.usecase.location

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.extra.TimeZoneDto

import io.reactivex.Completable

import javax.inject.Inject

class UpdateLocationFieldsUseCase @Inject constructor(
    private val locationSection: DataSource.LocationSection,
    private val refreshLocationsUseCase: RefreshLocationsUseCase
) {

    fun execute(locationId: Long, name: String, timeZoneDto: TimeZoneDto?): Completable =
        locationSection.updateLocation(locationId, name, timeZoneDto)
            .andThen(refreshLocationsUseCase.execute())
}

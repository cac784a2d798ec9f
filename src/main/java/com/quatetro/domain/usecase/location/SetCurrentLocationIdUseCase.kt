/*
 * Stores the given id as the current location by delegating to the data source, and returns
 * whatever that call returns.
 */
package com.quatetro.domain.usecase.location

import com.quatetro.domain.contract.data.DataSource

import javax.inject.Inject

class SetCurrentLocationIdUseCase @Inject constructor(private val locationsSection: DataSource.LocationSection) {

    fun execute(locationId: Long) = locationsSection.setCurrentLocationId(locationId)
}

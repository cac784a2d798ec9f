/*
 * Passes a device id straight to the location data source and returns its Flowable of that
 * device's location, with no error handling or caching added.
 */
package com.quatetro.domain.usecase.location

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.location.Location

import io.reactivex.Flowable

import javax.inject.Inject

class GetLocationForDeviceUseCase @Inject constructor(private val locationSections: DataSource.LocationSection) {

    fun execute(deviceId: String): Flowable<Location> {
        return locationSections.getLocationForDevice(deviceId)
    }
}

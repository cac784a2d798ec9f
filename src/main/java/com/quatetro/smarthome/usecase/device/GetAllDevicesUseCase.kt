/*
 * Turns each emission of all locations into one flat list of their UI devices, in the order of the
 * locations.
 */
package com.quatetro.smarthome.usecase.device

import com.quatetro.domain.usecase.location.GetLocationsUseCase
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.mapper.toUiDevices
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetAllDevicesUseCase @Inject constructor(
    private val getLocationUseCase: GetLocationsUseCase
) {

    fun execute(): Flowable<List<UIDevice>> {
        // This flatMap is Kotlin's list flatMap, not Rx: it joins the lists within one emission.
        return getLocationUseCase.execute()
            .map { locationList -> locationList.flatMap { it.toUiDevices() } }
    }

}

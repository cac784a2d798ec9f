/*
 * Moves a device via setNewLocationToDevice, then, after it completes, records the same locationId
 * with patchDeviceLocation, whose argument order is swapped.
 */
package com.quatetro.domain.usecase.device

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Completable
import javax.inject.Inject

class SetDeviceLocationUseCase @Inject constructor(
    private val deviceSection: DataSource.DeviceSection
) {

    fun execute(locationId: Long, deviceEndpointId: String): Completable =
        deviceSection.setNewLocationToDevice(deviceEndpointId, locationId)
            .doOnComplete { deviceSection.patchDeviceLocation(locationId, deviceEndpointId) }

}

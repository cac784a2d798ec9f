/*
 * Renames a device by sending the new name through patchDeviceValue under DeviceFields.NAME, then
 * passing the same name to patchDeviceName only once that Completable completes.
 */
package com.quatetro.domain.usecase.device

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.data.DataSource.DeviceSection.DeviceFields
import io.reactivex.Completable
import javax.inject.Inject

class RenameDeviceUseCase @Inject constructor(
    private val deviceSection: DataSource.DeviceSection
) {

    fun execute(deviceEndpointId: String, deviceName: String): Completable =
        deviceSection.patchDeviceValue(
            deviceEndpointId,
            DeviceFields.NAME,
            deviceName
        )
            .doOnComplete { deviceSection.patchDeviceName(deviceName, deviceEndpointId) }

}

package com.quatetro.domain.usecase.device

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.util.isQuatetroDevice

import io.reactivex.Completable

import javax.inject.Inject

class DisconnectDeviceUseCase @Inject constructor(
    private val deviceSection: DataSource.DeviceSection
){
    /**
     * Devices that are online and pass isQuatetroDevice are factory reset before being marked
     * inactive.
     */
    fun execute(deviceEndpointId: String): Completable =
        deviceSection.getDeviceByEndpointId(deviceEndpointId).firstOrError()
            .flatMapCompletable { device ->
                if (device.online && device.isQuatetroDevice()) {
                    // If the factory reset fails, the device is still marked inactive
                    factoryReset(device.endpointId)
                        .andThen(reactivateDevice(device.endpointId))
                        .onErrorResumeNext { reactivateDevice(device.endpointId) }
                } else {
                    // Offline devices, and those failing isQuatetroDevice, skip the reset and are
                    // only marked inactive.
                    reactivateDevice(device.endpointId)
                }
            }

    internal fun factoryReset(deviceEndpointId: String): Completable =
        deviceSection.invokeFactoryReset(deviceEndpointId)


    /**
     * Sets the device status to inactive. Every path through execute ends with this call.
     */
    internal fun reactivateDevice(deviceEndpointId: String): Completable =
        deviceSection.setDeviceStatusInactive(deviceEndpointId)

}

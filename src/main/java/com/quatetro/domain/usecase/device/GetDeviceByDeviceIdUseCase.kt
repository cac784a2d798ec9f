/*
 * Exposes the device data section's stream of the device with the given device id, unchanged, as a
 * Flowable of Device.
 */
package com.quatetro.domain.usecase.device

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.location.Device

import io.reactivex.Flowable

import javax.inject.Inject

class GetDeviceByDeviceIdUseCase @Inject constructor(
    private val deviceSection: DataSource.DeviceSection
) {
    fun execute(deviceId: String): Flowable<Device> =
        deviceSection.getDevice(deviceId)
}

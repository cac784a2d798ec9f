/*
 * Exposes the device data section's stream of the sensor with the given id; the disconnect and
 * rename flows use it to resolve sensor records.
 */
package com.quatetro.domain.usecase.device

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.location.Sensor

import io.reactivex.Flowable

import javax.inject.Inject

class GetSensorByDeviceIdUseCase @Inject constructor(
    private val deviceSection: DataSource.DeviceSection
) {
    fun execute(deviceId: String): Flowable<Sensor> =
        deviceSection.getSensor(deviceId)
}

/*
 * Renames one sensor of a device: patchSensorValue writes SensorFields.NAME for the endpoint and
 * sensor pair, and only its completion triggers patchSensorName, which takes the value before the
 * sensor id.
 */
package com.quatetro.domain.usecase.device

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.data.DataSource.DeviceSection.SensorFields
import io.reactivex.Completable
import javax.inject.Inject

class RenameSensorUseCase @Inject constructor(
    private val deviceSection: DataSource.DeviceSection
) {

    fun execute(deviceEndpointId: String, sensorId: String, value: String): Completable =
        deviceSection.patchSensorValue(
            deviceEndpointId,
            sensorId,
            SensorFields.NAME,
            value
        ).doOnComplete { deviceSection.patchSensorName(value, sensorId) }

}

/*
 * Asks the device data section to disconnect one sensor, identified by its device endpoint id and
 * sensor id, and returns that operation's completion.
 */
package com.quatetro.domain.usecase.device

import com.quatetro.domain.contract.data.DataSource

import io.reactivex.Completable

import javax.inject.Inject

class DisconnectSensorUseCase @Inject constructor(
    private val deviceSection: DataSource.DeviceSection,
) {

    fun execute(deviceEndpointId: String, sensorId: String): Completable =
        deviceSection.disconnectSensor(deviceEndpointId, sensorId)
}

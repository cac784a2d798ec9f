/*
 * Disconnects a sensor or a device by id, chosen by its DeviceType. The id is first resolved to
 * one record through the matching lookup. Only that record's endpoint data is then passed to the
 * matching disconnect use case.
 */
package com.quatetro.domain.usecase.device

import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.util.isSensor

import io.reactivex.Completable

import javax.inject.Inject

class DisconnectAnyDeviceUseCase @Inject constructor(
    private val disconnectDevice: DisconnectDeviceUseCase,
    private val disconnectSensor: DisconnectSensorUseCase,
    private val getDeviceById: GetDeviceByDeviceIdUseCase,
    private val getSensorById: GetSensorByDeviceIdUseCase
) {
    fun execute(deviceType: DeviceType, id: String): Completable =
        if (deviceType.isSensor()) disconnectSensorFlow(id) else disconnectDeviceFlow(id)

    /**
     * firstOrError takes a single snapshot of the sensor stream, so later emissions are ignored;
     * an empty stream fails with NoSuchElementException and nothing is disconnected.
     */
    private fun disconnectSensorFlow(sensorId: String): Completable =
        getSensorById.execute(sensorId).firstOrError()
            .flatMapCompletable {
                // The sensor's own endpoint id and id come from the resolved record, not from the
                // caller.
                disconnectSensor.execute(it.endpointId, it.id)
            }

    private fun disconnectDeviceFlow(deviceId: String): Completable =
        getDeviceById.execute(deviceId).firstOrError()
            .flatMapCompletable {
                disconnectDevice.execute(it.endpointId)
            }
}

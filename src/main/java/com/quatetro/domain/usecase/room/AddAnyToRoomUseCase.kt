/*
 * Puts a sensor or a device into a room. The current location id is read first, and isSensor then
 * picks the path. Sensors are looked up and added under that location, while devices are looked
 * up, detached from any current room and added under their own stored location id. Each step waits
 * for the previous one, and any error fails the whole Completable.
 */
package com.quatetro.domain.usecase.room

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.location.Device
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class AddAnyToRoomUseCase @Inject constructor(
    private val locationSection: DataSource.LocationSection,
    private val deviceSection: DataSource.DeviceSection,
    private val roomSection: DataSource.RoomSection
) {

    fun execute(isSensor: Boolean, roomId: String, deviceId: String): Completable {
        // firstOrError takes only the first location emission, and a stream that ends empty fails
        // with NoSuchElementException.
        return locationSection.getCurrentLocationId()
            .map { it.data }
            .firstOrError()
            .flatMapCompletable { locationId ->
                addAny(isSensor, locationId, roomId, deviceId)
            }
    }

    private fun addAny(isSensor: Boolean, locationId: Long, roomId: String, deviceId: String): Completable {
        return if (isSensor) {
            addSensor(locationId, roomId, deviceId)
        } else {
            addDevice(roomId, deviceId)
        }
    }

    private fun addSensor(locationId: Long, roomId: String, deviceId: String): Completable {
        return deviceSection.getSensor(deviceId)
            .firstOrError()
            .flatMapCompletable { sensor ->
                roomSection.addSensorToRoom(locationId, roomId, sensor.endpointId, sensor.id)
            }
    }

    private fun addDevice(roomId: String, deviceId: String): Completable {
        // The current location id is not used on this path, because the device's own locationId
        // drives both the removal and the addition.
        return deviceSection.getDevice(deviceId)
            .firstOrError()
            .flatMap { removeDeviceFromRoom(it) }
            .flatMapCompletable { device ->
                roomSection.addDeviceToRoom(device.locationId, roomId, device.endpointId)
            }
    }

    // Detaches the device from its current room first, if it is in one.
    private fun removeDeviceFromRoom(device: Device): Single<Device> {
        val roomId = device.roomId
        return if (roomId.isNullOrBlank()) {
            Single.just(device)
        } else {
            roomSection.removeDeviceFromRoom(device.locationId, device.roomId, device.endpointId)
                .toSingle { device }
        }
    }

}

/*
 * Detaches a device or sensor from whatever room it is in within the current location. execute
 * takes one snapshot of the current location id, then removeAnyFromRoom picks the sensor or device
 * path by type. Each path reads the item once to learn its room and endpoint, and both paths
 * finish as a no-op when the item has no room. The chain errors if the location stream or the item
 * stream completes without emitting, because every read goes through firstOrError.
 */
package com.quatetro.domain.usecase.room

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.usecase.device.GetDeviceByDeviceIdUseCase
import com.quatetro.domain.usecase.device.GetSensorByDeviceIdUseCase
import com.quatetro.domain.util.isSensor
import io.reactivex.Completable
import javax.inject.Inject

class RemoveAnyFromRoomUseCase @Inject constructor(
    private val locationSection: DataSource.LocationSection,
    private val roomSection: DataSource.RoomSection,
    private val getDeviceById: GetDeviceByDeviceIdUseCase,
    private val getSensorById: GetSensorByDeviceIdUseCase
) {
    fun execute(deviceType: DeviceType, deviceId: String): Completable =
        locationSection.getCurrentLocationId()
            .firstOrError()
            .flatMapCompletable {
                // A missing location id completes without touching any room, rather than failing.
                if (it.data != null) removeAnyFromRoom(
                    deviceType = deviceType,
                    locationId = it.data,
                    deviceId = deviceId
                ) else Completable.complete()
            }


    /**
     * Sensor types are looked up through the sensor use case and also pass the sensor's own id;
     * every other type is removed by endpoint alone.
     */
    private fun removeAnyFromRoom(deviceType: DeviceType, locationId: Long, deviceId: String) = when {
        deviceType.isSensor() -> removeSensorFromRoom(locationId = locationId, deviceId = deviceId)
        else -> removeDeviceFromRoom(locationId = locationId, deviceId = deviceId)
    }

    /**
     * firstOrError takes the sensor as it is now; later updates to it are ignored.
     */
    private fun removeSensorFromRoom(locationId: Long, deviceId: String) = getSensorById
        .execute(deviceId)
        .firstOrError()
        .flatMapCompletable {
            removeSensor(
                locationId = locationId,
                roomId = it.roomId,
                endpointId = it.endpointId,
                deviceId = it.id
            )
        }

    // A sensor that is not assigned to any room has nothing to remove
    private fun removeSensor(locationId: Long, roomId: String?, endpointId: String, deviceId: String) = roomId?.let {
        roomSection.removeSensorFromRoom(
            locationId = locationId,
            roomId = it,
            endpointId = endpointId,
            sensorId = deviceId
        )
    } ?: Completable.complete()

    /**
     * This has the same shape as the sensor path, but the device removal needs only the room and
     * endpoint ids.
     */
    private fun removeDeviceFromRoom(locationId: Long, deviceId: String) = getDeviceById
        .execute(deviceId)
        .firstOrError()
        .flatMapCompletable {
            removeDevice(
                locationId = locationId,
                roomId = it.roomId,
                endpoint = it.endpointId
            )
        }

    // A device that is not assigned to any room has nothing to remove
    private fun removeDevice(locationId: Long, roomId: String?, endpoint: String) = roomId?.let {
        roomSection.removeDeviceFromRoom(
            locationId = locationId,
            roomId = it,
            endpointId = endpoint
        )
    } ?: Completable.complete()
}

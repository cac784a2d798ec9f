/*
 * Applies optional settings to a newly added sensor: a name, an image and a room. Each null
 * argument becomes an already-complete step, and the three steps run one after another in that
 * order.
 */
package com.quatetro.domain.usecase.pairing

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.usecase.device.RenameSensorUseCase
import com.quatetro.domain.usecase.device.SetSensorImageUseCase
import io.reactivex.Completable
import javax.inject.Inject

class AddSensorUseCase @Inject constructor(
    private val renameSensor: RenameSensorUseCase,
    private val setSensorImage: SetSensorImageUseCase,
    private val roomSection: DataSource.RoomSection
) {

    fun execute(
        deviceId: String,
        endpointId: String,
        locationId: Long,
        deviceName: String?,
        imageUri: String?,
        roomId: String?
    ): Completable {
        val setName = deviceName?.let { renameSensor.execute(endpointId, deviceId, it) } ?: Completable.complete()
        val setImage = imageUri?.let { setSensorImage.execute(deviceId, it) } ?: Completable.complete()
        val setRoomPart = roomId?.let { setRoom(locationId, it, endpointId, deviceId) } ?: Completable.complete()
        // andThen subscribes to each step only after the previous one completes, so a rename error
        // skips the image and room steps. For example, with the name null and image and room set,
        // setSensorImage runs first and addSensorToRoom runs second.
        return setName.andThen(setImage).andThen(setRoomPart)
    }

    private fun setRoom(locationId: Long, roomId: String, endpointId: String, deviceId: String) = roomSection.addSensorToRoom(
        locationId, roomId, endpointId, deviceId
    )
}

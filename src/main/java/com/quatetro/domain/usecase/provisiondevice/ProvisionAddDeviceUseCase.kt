/*
 * Applies the optional provisioning settings of a newly added device by chaining four device use
 * cases into one Completable. Each nullable argument maps to one step, and a null argument becomes
 * an already completed step, so callers can pass only the settings they have.
 */
package com.quatetro.domain.usecase.provisiondevice

import com.quatetro.domain.models.device.SetDeviceRoomParam
import com.quatetro.domain.usecase.device.RenameDeviceUseCase
import com.quatetro.domain.usecase.device.SetDeviceImageUseCase
import com.quatetro.domain.usecase.device.SetDeviceLocationUseCase
import com.quatetro.domain.usecase.device.SetDeviceRoomUseCase
import io.reactivex.Completable
import javax.inject.Inject

class ProvisionAddDeviceUseCase @Inject constructor(
    private val setDeviceNameUseCase: RenameDeviceUseCase,
    private val setDeviceLocationUseCase: SetDeviceLocationUseCase,
    private val setDeviceImageUseCase: SetDeviceImageUseCase,
    private val setDeviceRoomUseCase: SetDeviceRoomUseCase,
) {

    fun execute(
        endpointId: String,
        locationId: Long?,
        deviceName: String?,
        imageUri: String?,
        roomParams: SetDeviceRoomParam?) : Completable {
        val setName = deviceName?.let { setDeviceNameUseCase.execute(endpointId, it) } ?: Completable.complete()
        val setLocation = locationId?.let { setDeviceLocationUseCase.execute(it, endpointId) } ?: Completable.complete()
        val setImage = imageUri?.let { setDeviceImageUseCase.execute(endpointId, imageUri) } ?: Completable.complete()
        val setRoom = roomParams?.let { setDeviceRoomUseCase.execute(roomParams) } ?: Completable.complete()
        // Steps run strictly in the order name, location, image, room; if one errors, the later
        // ones are never subscribed and the returned Completable fails with that error.
        return setName
            .andThen(setLocation)
            .andThen(setImage)
            .andThen(setRoom)
    }
}

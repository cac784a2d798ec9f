/*
 * Sets an image on either a sensor or a device, with the isSensor flag choosing the path.
 */
package com.quatetro.domain.usecase.device

import io.reactivex.Completable
import javax.inject.Inject

class SetAnyDeviceImageUseCase @Inject constructor(
    private val setDeviceImageUseCase: SetDeviceImageUseCase,
    private val setSensorImageUseCase: SetSensorImageUseCase,
    private val getDeviceById: GetDeviceByDeviceIdUseCase
) {

    fun execute(id: String, isSensor: Boolean, imageUri: String): Completable =
        if (isSensor) setSensorImageUseCase.execute(id, imageUri)
        else getDeviceById.execute(id).firstOrError().flatMapCompletable {
            setDeviceImageUseCase.execute(it.endpointId, imageUri)
        }

}

/*
 * Renames a sensor or a device by id. The id is resolved once through the matching lookup. The
 * record's endpoint id, plus the sensor id for sensors, is then passed with the new name to the
 * matching rename use case. An empty lookup fails via firstOrError.
 */
package com.quatetro.domain.usecase.device

import io.reactivex.Completable

import javax.inject.Inject

class RenameAnyDeviceTypeUseCase @Inject constructor(
    private val renameDeviceUseCase: RenameDeviceUseCase,
    private val renameSensorUseCase: RenameSensorUseCase,
    private val getDeviceUseCase: GetDeviceByDeviceIdUseCase,
    private val getSensorUseCase: GetSensorByDeviceIdUseCase
) {
    fun execute(isSensor: Boolean, id: String, name: String): Completable =
        if (isSensor) renameSensorFlow(id, name) else renameDeviceFlow(id, name)

    private fun renameDeviceFlow(id: String, name: String): Completable =
        getDeviceUseCase.execute(id).firstOrError()
            .flatMapCompletable {
                renameDeviceUseCase.execute(it.endpointId, name)
            }

    private fun renameSensorFlow(id: String, name: String): Completable =
        getSensorUseCase.execute(id).firstOrError()
            .flatMapCompletable {
                renameSensorUseCase.execute(it.endpointId, it.id, name)
            }
}

/*
 * Resets a sensor to its default state: resetSensorDefaultStateRemote runs first, then the first
 * sensor from getSensor is passed with its model to resetSensorDefaultStateLocal and mapped into a
 * ResetSensorResult.
 */
package com.quatetro.domain.usecase.device

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.provision.ResetSensorResult
import io.reactivex.Single
import javax.inject.Inject

class ResetSensorDefaultStateUseCase @Inject constructor(
    private val deviceSection: DataSource.DeviceSection
) {

    fun execute(endpointId: String, sensorId: String): Single<ResetSensorResult> =
        deviceSection.resetSensorDefaultStateRemote(endpointId, sensorId)
            .andThen(deviceSection.getSensor(sensorId)).firstOrError()
            .doOnSuccess { deviceSection.resetSensorDefaultStateLocal(sensorId, it.model) }
            .map {
                ResetSensorResult(
                    it.id,
                    it.endpointId,
                    it.model,
                    null,
                    null,
                    null
                )
            }

}

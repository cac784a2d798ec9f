/*
 * Reads presets from the server sensor data loaded for an endpoint, emitting an empty list when
 * that data holds no presets.
 */
package com.quatetro.domain.usecase.presets

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.location.Preset

import io.reactivex.Single

import javax.inject.Inject

class GetPresetsListUseCase @Inject constructor(private val presetsRepository: DataSource.DeviceSection) {
    fun execute(endpointId: String): Single<List<Preset>> =
        presetsRepository.loadServerSensors(endpointId)
            .map { it.presets ?: listOf() }
}

/*
 * Returns the list of stored presets for the given camera endpoint straight from the camera data
 * source, unchanged.
 */
package com.quatetro.domain.usecase.camera

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.CameraPreset
import io.reactivex.Single
import javax.inject.Inject

class GetCameraPresetsUseCase @Inject constructor(
    private val cameraSection: DataSource.CameraSection
) {

    fun execute(deviceEndpointId: String): Single<List<CameraPreset>> =
        cameraSection.getPresets(deviceEndpointId)
}

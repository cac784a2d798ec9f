/*
 * Returns the camera's current position for the given endpoint id straight from the camera data
 * source, with no fallback or transformation.
 */
package com.quatetro.domain.usecase.camera

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.Coordinate
import io.reactivex.Single
import javax.inject.Inject

class GetCameraCurrentPositionUseCase @Inject constructor(
    private val cameraSection: DataSource.CameraSection
) {

    fun execute(deviceEndpointId: String): Single<Coordinate> =
        cameraSection.getCameraPosition(deviceEndpointId)
}

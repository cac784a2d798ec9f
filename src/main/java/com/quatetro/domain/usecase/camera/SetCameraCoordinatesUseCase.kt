/*
 * Sends an absolute move to x and y without reading the current position first, unlike the
 * relative move. It emits the coordinate the camera section returns.
 */
package com.quatetro.domain.usecase.camera

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.Coordinate
import com.quatetro.domain.models.camera.MoveCameraAction
import io.reactivex.Single
import javax.inject.Inject

class SetCameraCoordinatesUseCase @Inject constructor(
    private val cameraSection: DataSource.CameraSection
) {

    fun execute(deviceEndpointId: String, x: Int, y: Int): Single<Coordinate> =
        cameraSection.moveCamera(deviceEndpointId, MoveCameraAction(x, y))
}

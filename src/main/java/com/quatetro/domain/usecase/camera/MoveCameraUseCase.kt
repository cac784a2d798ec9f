/*
 * Moves a camera by a relative offset. It reads the current position, adds dx and dy to get an
 * absolute target, and sends that target as a move command. It emits the coordinate the move call
 * returns.
 */
package com.quatetro.domain.usecase.camera

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.Coordinate
import com.quatetro.domain.models.camera.MoveCameraAction
import io.reactivex.Single
import javax.inject.Inject

class MoveCameraUseCase @Inject constructor(
    private val cameraSection: DataSource.CameraSection
) {

    /**
     * For example, a current position of (10, 5) with dx = -3 and dy = 2 gives the target (7, 7).
     */
    fun execute(
        deviceEndpointId: String, dx: Int, dy: Int
    ): Single<Coordinate> =
        cameraSection.getCameraPosition(deviceEndpointId) // actual first
            .map { MoveCameraAction(it.x + dx, it.y + dy) } // then desired
            .flatMap {
                // last actual with known MoveCameraAction
                cameraSection.moveCamera(deviceEndpointId, it)
            }
}

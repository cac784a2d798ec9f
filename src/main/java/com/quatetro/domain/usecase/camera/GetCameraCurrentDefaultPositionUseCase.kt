/*
 * Reads a camera's configuration and returns its default motor position. It falls back to (0, 0)
 * both when no default is set and when the configuration request fails.
 */
package com.quatetro.domain.usecase.camera

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.Coordinate
import io.reactivex.Single
import javax.inject.Inject

class GetCameraCurrentDefaultPositionUseCase @Inject constructor(
    private val cameraSection: DataSource.CameraSection
) {

    fun execute(deviceEndpointId: String): Single<Coordinate> =
        cameraSection.getConfiguration(deviceEndpointId)
            .map { it.defaultMotorPosition ?: Coordinate(0, 0) }
            .onErrorResumeNext { Single.just(Coordinate(0, 0)) }
}

/*
 * Passes an endpoint id to the camera section's stopAllVideo call and returns its Completable as
 * is, adding no threading.
 */
package com.quatetro.smarthome.usecase.video

import com.quatetro.domain.contract.data.DataSource

import io.reactivex.Completable

import javax.inject.Inject

class StopAllVideosUseCase @Inject constructor(
    private val cameraSection: DataSource.CameraSection
) {
    fun execute(endpointId: String): Completable =
        cameraSection.stopAllVideo(endpointId)
}

/*
 * Passes the start-video parameters unchanged to the camera section of the data source. It returns
 * that call's Single without adding logic or threading.
 */
package com.quatetro.smarthome.usecase.video

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.StartVideoParam
import com.quatetro.domain.models.video.StartVideoResult

import io.reactivex.Single

import javax.inject.Inject

class StartVideoUseCase @Inject constructor(
    private val cameraSection: DataSource.CameraSection
) {
    fun execute(param: StartVideoParam): Single<StartVideoResult> =
        cameraSection.startVideo(param)
}

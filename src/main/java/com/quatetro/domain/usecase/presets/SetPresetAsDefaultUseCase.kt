/*
 * Marks one preset as current by copying every preset with isCurrent true only at the given x and
 * y, then saving the list. It then tells the camera section the default position. The saved list
 * is emitted only after that Completable completes, so a failure in either step fails the result.
 */
package com.quatetro.domain.usecase.presets

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.CameraPreset

import io.reactivex.Single

import javax.inject.Inject

class SetPresetAsDefaultUseCase @Inject constructor(private val cameraSection: DataSource.CameraSection) {

    fun execute(
        endpointId: String,
        presetX: Int,
        presetY: Int,
        presets: List<CameraPreset>? = null
    ): Single<List<CameraPreset>> = getPresets(endpointId, presets)
        .flatMap { loadedPresets ->
            loadedPresets.map { preset ->
                preset.copy(isCurrent = preset.x == presetX && preset.y == presetY)
            }.run {
                cameraSection.savePresets(endpointId, this)
            }
        }.flatMap { savedPresets ->
            cameraSection.setDefaultPreset(endpointId, presetX, presetY)
                .toSingle { savedPresets }
        }


    /**
     * Uses the caller's list when one is given, as CreatePresetUseCase does, so a freshly saved
     * list is not fetched again.
     */
    private fun getPresets(deviceEndpointId: String, presets: List<CameraPreset>?): Single<List<CameraPreset>> =
        if (presets != null) Single.just(presets) else cameraSection.getPresets(deviceEndpointId)
}

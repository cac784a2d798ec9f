/*
 * Deletes camera presets by loading them, dropping every preset at exactly the given x and y, and
 * saving the rest, then emits the saved list. If nothing matches, the unchanged list is saved
 * again.
 */
package com.quatetro.domain.usecase.presets

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.CameraPreset

import io.reactivex.Single

import javax.inject.Inject

class DeletePresetUseCase @Inject constructor(private val cameraSection: DataSource.CameraSection) {
    fun execute(deviceEndpointId: String, presetX: Int, presetY: Int): Single<List<CameraPreset>> =
        cameraSection.getPresets(deviceEndpointId)
            .map { presets -> presets.filterNot { it.x == presetX && it.y == presetY } }
            .flatMap { parsedPresets -> cameraSection.savePresets(deviceEndpointId, parsedPresets) }
}

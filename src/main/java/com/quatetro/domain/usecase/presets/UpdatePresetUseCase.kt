/*
 * Renames the camera preset at a given x/y position. It loads the device's presets, swaps the
 * first match for a renamed copy and saves the list, emitting what the save returns.
 */
package com.quatetro.domain.usecase.presets

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.CameraPreset
import io.reactivex.Single
import javax.inject.Inject

class UpdatePresetUseCase @Inject constructor(
    private val cameraSection: DataSource.CameraSection
) {

    fun execute(deviceEndpointId: String, presetX: Int, presetY: Int, newName: String): Single<List<CameraPreset>> {
        return cameraSection.getPresets(deviceEndpointId)
            .flatMap { presets ->
                val targetPreset = presets.find { it.x == presetX && it.y == presetY } ?: error("Cannot find preset")
                // The identity filter drops only the found entry, and the renamed copy is appended
                // at the end.
                val filtered = presets.filter { it !== targetPreset }
                val updatedPresets = filtered + targetPreset.copy(name = newName)
                cameraSection.savePresets(deviceEndpointId, updatedPresets)
            }
    }
}

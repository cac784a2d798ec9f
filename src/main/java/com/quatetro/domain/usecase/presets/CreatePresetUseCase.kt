/*
 * Creates a camera preset at the camera's current position. Position and existing presets are
 * fetched in parallel, and a preset already at that spot aborts with PresetAlreadyExistsException.
 * Otherwise the image is uploaded if bytes were given, and the new preset is appended and saved.
 * If it is the only preset, it is also made the default.
 */
package com.quatetro.domain.usecase.presets

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.CameraPreset
import com.quatetro.domain.models.camera.Coordinate
import com.quatetro.domain.models.files.UploadImageResult

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject

@Suppress("IMPLICIT_BOXING_IN_IDENTITY_EQUALS")
class CreatePresetUseCase @Inject constructor(
    private val cameraSection: DataSource.CameraSection,
    private val uploadImageSection: DataSource.UploadImageSection,
    private val defaultPreset: SetPresetAsDefaultUseCase
) {
    fun execute(deviceEndpointId: String, presetName: String, imageBytes: ByteArray): Single<List<CameraPreset>> =
        Single.zip(
            cameraSection.getCameraPosition(deviceEndpointId),
            cameraSection.getPresets(deviceEndpointId),
            BiFunction<Coordinate, List<CameraPreset>, Pair<Coordinate, List<CameraPreset>>> { position, presets ->
                presets.firstOrNull { it.x == position.x && it.y == position.y }?.let {
                    // Matches on exact x and y. Throwing inside the zip function turns the Single
                    // into an error, so nothing is uploaded or saved.
                    throw PresetAlreadyExistsException(it.name.orEmpty())
                }
                position to presets
            }
        ).flatMap { (coordinate, presets) ->
            uploadImage(coordinate, deviceEndpointId, presets, imageBytes)
        }.flatMap { (cameraCoordinates, presets, image) ->
            createNewPreset(presetName, deviceEndpointId, cameraCoordinates, presets, image.path)
        }

    private fun createNewPreset(
        presetName: String,
        deviceEndpointId: String,
        cameraCoordinates: Coordinate,
        presets: List<CameraPreset>,
        imagePath: String
    ): Single<List<CameraPreset>> =
        presets.plus(CameraPreset(presetName, imagePath, cameraCoordinates.x, cameraCoordinates.y))
            .run { cameraSection.savePresets(deviceEndpointId, this) }
            .flatMap {
                // A saved list of size 1 means the new preset is the first one, for example an
                // empty list plus the new preset, so it becomes the default. Longer lists are
                // returned as saved.
                when (it.size) {
                    1 -> defaultPreset.execute(deviceEndpointId, cameraCoordinates.x, cameraCoordinates.y, it)
                    else -> Single.just(it)
                }
            }

    /**
     * Uploads only when imageBytes is non-empty and otherwise passes a placeholder result. In both
     * cases it carries the coordinate and presets forward in a Triple, so the next flatMap has all
     * three values.
     */
    private fun uploadImage(
        coordinate: Coordinate,
        deviceEndpointId: String,
        presets: List<CameraPreset>,
        imageBytes: ByteArray
    ): Single<Triple<Coordinate, List<CameraPreset>, UploadImageResult>> = if (imageBytes.isNotEmpty())
        uploadImageSection.uploadForPreset(deviceEndpointId, imageBytes)
            .map { Triple(coordinate, presets, it) }
    else Single.just(Triple(coordinate, presets, UploadImageResult("")))
}

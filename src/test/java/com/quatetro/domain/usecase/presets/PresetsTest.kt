/*
 * Tests CreatePresetUseCase and SetPresetAsDefaultUseCase against one camera fake. The fake always
 * reports the position 3, 4 and records every list that is saved and every position set as
 * default.
 */
package com.quatetro.domain.usecase.presets

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.fake
import com.quatetro.domain.models.camera.CameraPreset
import com.quatetro.domain.models.camera.Coordinate
import com.quatetro.domain.models.files.UploadImageResult
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A camera preset is saved at the camera's current position; the first one becomes the default.
 */
class PresetsTest {

    /**
     * Each list passed to savePresets as its second argument, in call order.
     */
    private val saved = mutableListOf<List<CameraPreset>>()
    /**
     * The positions passed to setDefaultPreset, built from its second and third arguments.
     */
    private val defaults = mutableListOf<Coordinate>()

    private fun camera(presets: List<CameraPreset>) = fake<DataSource.CameraSection>(
        "getCameraPosition" to { Single.just(Coordinate(3, 4)) },
        "getPresets" to { Single.just(presets) },
        "savePresets" to { args -> @Suppress("UNCHECKED_CAST") val list = args[1] as List<CameraPreset>; saved += list; Single.just(list) },
        "setDefaultPreset" to { args -> defaults += Coordinate(args[1] as Int, args[2] as Int); Completable.complete() }
    )

    private fun createPreset(camera: DataSource.CameraSection, image: ByteArray) = CreatePresetUseCase(
        camera,
        fake("uploadForPreset" to { Single.just(UploadImageResult("presets/1.jpg")) }),
        SetPresetAsDefaultUseCase(camera)
    ).execute("cam1", "Door", image)

    @Test
    fun firstPresetIsSavedAtTheCameraPositionAndBecomesTheDefault() {
        val presets = createPreset(camera(emptyList()), byteArrayOf(1)).blockingGet()

        // With no presets yet, the new preset is marked current and its position goes to
        // setDefaultPreset exactly once.
        assertEquals(listOf(CameraPreset("Door", "presets/1.jpg", 3, 4, isCurrent = true)), presets)
        assertEquals(presets, saved.last())
        assertEquals(listOf(Coordinate(3, 4)), defaults)
    }

    @Test
    fun laterPresetsKeepTheDefaultAndAPositionTakesOnePreset() {
        val home = CameraPreset("Home", "", 0, 0, isCurrent = true)
        // With an empty image the new preset's image path stays empty. The existing current preset
        // keeps the default, so setDefaultPreset is not called.
        val presets = createPreset(camera(listOf(home)), ByteArray(0)).blockingGet()
        assertEquals(listOf(home, CameraPreset("Door", "", 3, 4)), presets)
        assertEquals(emptyList<Coordinate>(), defaults)

        saved.clear()
        // A preset already at position 3, 4 makes creation fail with PresetAlreadyExistsException
        // carrying the name Door, and nothing is saved.
        createPreset(camera(listOf(CameraPreset("Door", "", 3, 4))), ByteArray(0)).test()
            .assertError { it is PresetAlreadyExistsException && it.name == "Door" }
        assertEquals(emptyList<List<CameraPreset>>(), saved)
    }

    @Test
    fun choosingADefaultClearsTheOthers() {
        val presets = listOf(CameraPreset("A", x = 1, y = 1, isCurrent = true), CameraPreset("B", x = 2, y = 2))

        // Choosing 2, 2 as default sets isCurrent on B only and clears it on A, and that position
        // is what setDefaultPreset receives.
        val result = SetPresetAsDefaultUseCase(camera(presets)).execute("cam1", 2, 2).blockingGet()

        assertEquals(listOf(false, true), result.map(CameraPreset::isCurrent))
        assertEquals(listOf(Coordinate(2, 2)), defaults)
    }
}

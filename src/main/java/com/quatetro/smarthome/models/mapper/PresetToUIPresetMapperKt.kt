package com.quatetro.smarthome.models.mapper

import com.quatetro.domain.models.camera.CameraPreset
import com.quatetro.domain.models.camera.Coordinate
import com.quatetro.smarthome.models.UIPreset

/**
 * Builds a UI preset from a camera preset; a null name becomes an empty string.
 */
fun CameraPreset.toUIPreset() = UIPreset(
    imagePath = imagePath,
    coordinate = Coordinate(x, y),
    name = name.orEmpty()
)

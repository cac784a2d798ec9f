/*
 * Named camera preset holding its Coordinate and an optional image path.
 */
package com.quatetro.smarthome.models

import com.quatetro.domain.models.camera.Coordinate

data class UIPreset(
    val name: String,
    val imagePath: String?,
    val coordinate: Coordinate,
)

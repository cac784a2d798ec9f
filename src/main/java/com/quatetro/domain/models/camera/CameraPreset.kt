/*
 * Preset value with nullable name and image path, and x and y defaulting to zero.
 */
package com.quatetro.domain.models.camera

data class CameraPreset(
    val name: String? = null,
    val imagePath: String? = null,
    val x: Int = 0,
    val y: Int = 0,
    val isCurrent: Boolean = false,
)

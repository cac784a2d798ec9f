/*
 * Holds one camera preset's name, image path, integer x and y position, and whether it is the
 * current preset.
 */
package com.quatetro.data.remote.impl.rest.response

data class CameraPresetItem(
    val name: String,
    val imagePath: String,
    val x: Int,
    val y: Int,
    val isCurrent: Boolean,
)

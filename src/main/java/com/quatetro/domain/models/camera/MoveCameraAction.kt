/*
 * Immutable pair of integer x and y values, both required.
 */
package com.quatetro.domain.models.camera

data class MoveCameraAction(
    val x: Int,
    val y: Int
)

package com.quatetro.domain.models.camera

/**
 * A camera motor position; presets match it by equality.
 */
data class Coordinate(
    val x: Int,
    val y: Int
)

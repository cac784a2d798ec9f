/*
 * Holds a camera move step of 30 and a step timeout of 500.
 */
package com.quatetro.domain.appconfig

object Camera {
    const val MOVE_CAMERA_STEP = 30
    const val MOVE_CAMERA_STEP_TIMEOUT = 500L
}

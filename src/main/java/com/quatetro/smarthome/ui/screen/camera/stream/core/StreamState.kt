/*
 * Immutable snapshot of a camera stream's status: every flag defaults to false, and
 * encodingProgress stays null until given a value.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.core

data class StreamState(
    val connecting: Boolean = false,
    val connected: Boolean = false,
    val disconnected: Boolean = false,
    val recording: Boolean = false,
    val pause: Boolean = false,
    val mute: Boolean = false,
    val hideControls: Boolean = false,
    val encodingProgress: Float? = null,
)

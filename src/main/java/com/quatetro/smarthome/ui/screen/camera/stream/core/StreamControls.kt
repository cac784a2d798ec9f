/*
 * Declares the playback, recording, snapshot and extra actions for a camera stream; takeSnapShot
 * delivers a ByteArray through a Single, with quality defaulting to 20.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.core

import io.reactivex.Single

interface StreamControls {
    /** --- Pause, hide controls --- */
    fun pauseVideo()
    fun hideControls()

    /** --- Record video --- */
    fun startRecord()
    fun stopRecord()
    fun isRecording(): Boolean
    fun isSavingRecord(): Boolean

    /** --- Photo capture --- */
    fun takeSnapShot(quality: Int = 20): Single<ByteArray>

    /** --- Misc actions --- */
    fun rotate()
    fun mute()
}

/*
 * Hooks the audio device module's playback output only while at least one callback is registered,
 * so output samples reach the attached recorders.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.core.record

import org.webrtc.audio.JavaAudioDeviceModule
import org.webrtc.audio.WebRtcAudioTrackUtils

class OutputAudioSamplesInterceptor(
    private val audioDeviceModule: JavaAudioDeviceModule
) : AudioSamplesInterceptor() {

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    override fun attachCallback(id: Int, callback: JavaAudioDeviceModule.SamplesReadyCallback) {
        // Only the first attach installs the hook; later attaches just add to the map.
        if (callbacks.isEmpty()) {
            WebRtcAudioTrackUtils.attachOutputCallback(this, audioDeviceModule)
        }
        super.attachCallback(id, callback)
    }

    override fun detachCallback(id: Int) {
        super.detachCallback(id)
        // Removing the last callback removes the playback hook.
        if (callbacks.isEmpty()) {
            WebRtcAudioTrackUtils.detachOutputCallback(audioDeviceModule)
        }
    }
}

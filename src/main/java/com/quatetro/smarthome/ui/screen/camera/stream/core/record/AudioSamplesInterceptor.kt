/*
 * Fans each block of WebRTC audio samples out to every callback registered by id, with the map
 * guarded by its own lock.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.core.record

import org.webrtc.audio.JavaAudioDeviceModule

open class AudioSamplesInterceptor : JavaAudioDeviceModule.SamplesReadyCallback {

    protected val callbacks = HashMap<Int, JavaAudioDeviceModule.SamplesReadyCallback>()

    override fun onWebRtcAudioRecordSamplesReady(audioSamples: JavaAudioDeviceModule.AudioSamples) {
        // Iterates over a copy made under the lock, so callbacks may attach or detach during
        // delivery, and the lock is not held while they run.
        for (callback in synchronized(callbacks) { HashMap(callbacks) }) {
            callback.value.onWebRtcAudioRecordSamplesReady(audioSamples)
        }
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    open fun attachCallback(id: Int, callback: JavaAudioDeviceModule.SamplesReadyCallback) {
        // Attaching with an id already in use replaces the earlier callback.
        synchronized(callbacks) { callbacks[id] = callback }
    }

    open fun detachCallback(id: Int) {
        synchronized(callbacks) { callbacks.remove(id) }
    }
}

/*
 * Records a WebRTC video track, plus audio when an interceptor is given, into a file through a
 * VideoAudioFileRenderer. startRecording creates the parent folders and attaches the renderer as a
 * video sink and as the audio callback under id 0. stopRecording detaches both, releases the
 * renderer with an encoding progress callback, and clears the state.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.core.record

import com.quatetro.smarthome.utils.video.EglUtils
import java.io.File
import java.io.IOException
import org.webrtc.VideoTrack

class MediaRecorder(
    private val videoTrack: VideoTrack,
    private val audioInterceptor: AudioSamplesInterceptor?
) {

    private var videoFileRenderer: VideoAudioFileRenderer? = null
    var file: File? = null
        private set

    @Throws(IOException::class, IllegalAccessException::class, NoSuchFieldException::class)
    fun startRecording(file: File) {
        file.parentFile?.mkdirs()
        this.file = file

        val videoFileRenderer = VideoAudioFileRenderer(
            EglUtils.baseContext,
            file.absolutePath
        )

        videoTrack.addSink(videoFileRenderer)
        // The id is fixed at 0, so another recorder sharing this interceptor would replace this
        // callback.
        audioInterceptor?.attachCallback(0, videoFileRenderer)
        this.videoFileRenderer = videoFileRenderer
    }

    fun stopRecording(encodingProgress: ((Float) -> Unit)? = null) {
        // When nothing is recording, removing the absent id and skipping the null renderer do
        // nothing, leaving only the field resets.
        audioInterceptor?.detachCallback(0)
        videoFileRenderer?.let {
            videoTrack.removeSink(it)
            // Without a progress callback the renderer is released with a no-op callback
            it.release(encodingProgress ?: {})
        }

        // Clears file and renderer once the renderer, if any, has been released.
        file = null
        videoFileRenderer = null
    }
}

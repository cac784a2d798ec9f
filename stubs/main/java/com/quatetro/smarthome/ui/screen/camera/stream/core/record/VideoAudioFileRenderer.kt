// Stand-in for the app's recorder of a WebRTC camera stream into a video file (the video track's
// frames as its sink, the played audio as samples, encoded off the caller's thread). The WebRTC
// engine it serves is not rebuilt and its stand-in (org.webrtc) delivers no frames or samples and
// runs no codec, so the file is created and closed, and holds nothing.
package com.quatetro.smarthome.ui.screen.camera.stream.core.record

import org.webrtc.EglBase
import org.webrtc.VideoSink
import org.webrtc.audio.JavaAudioDeviceModule
import java.io.File
import java.io.FileOutputStream

/**
 * Records a stream into the file at outputPath: the video track's frames come in as its sink and
 * the played audio as samples. release() finishes the file off the caller's thread and reports
 * the encoding progress, 1F when the file is complete.
 */
class VideoAudioFileRenderer(
    private val sharedContext: EglBase.Context,
    outputPath: String
) : VideoSink, JavaAudioDeviceModule.SamplesReadyCallback {

    private val output = FileOutputStream(File(outputPath))

    override fun onWebRtcAudioRecordSamplesReady(samples: JavaAudioDeviceModule.AudioSamples) {
    }

    fun release(encodingProgress: (Float) -> Unit) {
        Thread {
            output.close()
            encodingProgress(1F)
        }.start()
    }
}

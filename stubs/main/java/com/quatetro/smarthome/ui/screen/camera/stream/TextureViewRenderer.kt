// Stand-in for the app's video renderer of a camera stream: the TextureView that a WebRTC video
// track draws into (its sink, so a snapshot is the view's bitmap). The WebRTC engine it serves is
// not rebuilt and its stand-in (org.webrtc) delivers no frames, so this view keeps its settings and
// draws nothing itself.
package com.quatetro.smarthome.ui.screen.camera.stream

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import org.webrtc.EglBase
import org.webrtc.RendererCommon
import org.webrtc.VideoSink

class TextureViewRenderer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextureView(context, attrs), VideoSink {

    private var eglContext: EglBase.Context? = null
    private var rendererEvents: RendererCommon.RendererEvents? = null
    private var scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL

    fun init(sharedContext: EglBase.Context?, rendererEvents: RendererCommon.RendererEvents?) {
        this.eglContext = sharedContext
        this.rendererEvents = rendererEvents
    }

    fun setScalingType(scalingType: RendererCommon.ScalingType) {
        this.scalingType = scalingType
    }

    /**
     * Drops the EGL context and callbacks; init must run again before the view is reused.
     */
    fun release() {
        eglContext = null
        rendererEvents = null
    }
}

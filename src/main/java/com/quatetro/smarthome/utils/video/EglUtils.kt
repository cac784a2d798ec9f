/*
 * Holds a single WebRTC EGL base context, created lazily on first access and shared after that.
 */
package com.quatetro.smarthome.utils.video

import org.webrtc.EglBase

object EglUtils {

    val baseContext: EglBase.Context by lazy {
        EglBase.create().eglBaseContext
    }
}

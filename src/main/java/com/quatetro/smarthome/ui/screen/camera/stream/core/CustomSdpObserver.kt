/*
 * Wraps SDP create and set callbacks, passing only a successfully created description on to an
 * optional lambda.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.core

import com.quatetro.domain.util.simpleTag
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

open class CustomSdpObserver(
    logTag: String,
    private val onSuccess: ((SessionDescription) -> Unit)? = null
) : SdpObserver {
    private var tag = "WEB_RTC"

    init {
        tag = "$tag $logTag"
    }

    override fun onCreateSuccess(sessionDescription: SessionDescription) {
        // Null by default, so observers built only for setting descriptions forward nothing here.
        onSuccess?.invoke(sessionDescription)
        simpleTag
    }

    override fun onSetSuccess() {
        simpleTag
    }

    override fun onCreateFailure(error: String) {
        simpleTag
    }

    override fun onSetFailure(error: String) {
        simpleTag
    }
}

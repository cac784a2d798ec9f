/*
 * Contract for binding a TextureViewRenderer to a stream's video and releasing it again.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.core

import com.quatetro.smarthome.ui.screen.camera.stream.TextureViewRenderer

interface StreamVideoHolder {
    val isAttached: Boolean
    fun attachVideoView(view: TextureViewRenderer)
    fun detachVideo()
}

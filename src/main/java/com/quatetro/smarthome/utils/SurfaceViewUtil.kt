/*
 * Runs a callback on a TextureView once its surface exists. It runs at once if the surface is
 * already there, otherwise on the first availability event.
 */
package com.quatetro.smarthome.utils

import android.graphics.SurfaceTexture
import android.view.TextureView

fun TextureView.onTextureAvailable(callback: TextureView.() -> Unit) {
    if (isAvailable) {
        callback()
        return
    }
    // This replaces any listener already set on the view.
    surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            //ignore
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            // ignore
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            return false
        }

        override fun onSurfaceTextureAvailable(
            surface: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            // Clearing the listener before the callback means it fires only once per registration.
            this@onTextureAvailable.surfaceTextureListener = null
            this@onTextureAvailable.callback()
        }
    }

}

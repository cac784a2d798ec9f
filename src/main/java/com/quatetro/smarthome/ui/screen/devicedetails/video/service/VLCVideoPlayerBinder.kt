/*
 * Gives a bound client access to the video player service by forwarding attach, detach and resize
 * calls for the surface to it.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.service

import android.os.Binder
import android.view.TextureView

import java.lang.ref.WeakReference

import org.videolan.libvlc.IVLCVout

class VLCVideoPlayerBinder(
    service: VLCVideoPlayerService
): Binder() {

    /**
     * The service is held weakly so the binder does not keep it alive. Once the service is
     * collected, every call does nothing.
     */
    private val serviceRef: WeakReference<VLCVideoPlayerService> = WeakReference(service)
    private val service: VLCVideoPlayerService?
        get() = serviceRef.get()

    fun attachSurfaceView(videoView: TextureView, layoutListener: IVLCVout.OnNewVideoLayoutListener) {
        service?.attachSurfaceView(videoView, layoutListener)
    }

    fun detachSurfaceView() {
        service?.detachSurfaceView()
    }

    fun updateSize(videoView: TextureView) {
        service?.updateSize(videoView)
    }
}

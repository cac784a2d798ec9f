/*
 * An Android service that plays video through an injected VLC media player, driven by events from
 * a shared state holder. After onCreate injects its dependencies, it subscribes to the state
 * holder's event stream and routes each event to a play, pause, stop or volume action. It also
 * sends the player's own events back to the state holder. Bound clients use the binder to attach,
 * detach or resize the TextureView surface. Teardown is split between onDestroy and stopVideo,
 * which use the stop and destroyed flags so that the VLC objects are released by whichever of the
 * two finishes last.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.service

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.view.TextureView
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VlcMediaPlayer
import com.quatetro.smarthome.utils.video.createLocalVideoFileDescriptor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import org.videolan.libvlc.IVLCVout
import org.videolan.libvlc.LibVLC

class VLCVideoPlayerService : Service() {
    @Inject
    lateinit var libVLC: LibVLC

    @Inject
    lateinit var stateHolder: VLCVideoPlayerStateHolder

    @Inject
    lateinit var vlcMediaPlayer: VlcMediaPlayer

    private lateinit var binder: VLCVideoPlayerBinder
    private val destroyDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * True only while stopVideo is inside vlcMediaPlayer.stop(). If onDestroy sees it set, it
     * leaves the release to stopVideo.
     */
    @Volatile
    private var stop = false

    // Set when the service is destroyed. A stopVideo() running at that moment releases the player.
    @Volatile
    private var destroyed = false

    override fun onBind(intent: Intent): IBinder {
        log("onBind()")
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        log("onUnbind()")
        // Returning true asks the system to call onRebind, rather than onBind, when clients bind
        // again later.
        return true
    }

    override fun onCreate() {
        super.onCreate()
        log("onCreate()")

        (applicationContext as QuatetroApp)
            .appComponent.inject(this)

        binder = VLCVideoPlayerBinder(this)
        // Each subscription goes into destroyDisposables, so onDestroy can cancel them all in one
        // call.
        stateHolder.eventsObservable
            .subscribe(
                {
                    onEvent(it)
                },
                {
                    onError(it)
                }
            )
            .also {
                addToDestroyDisposables(it)
            }
        vlcMediaPlayer.videoPlayerEventsObservable
            .subscribe(
                {
                    stateHolder.onVLCVideoPlayerEvent(it)
                },
                {
                    onError(it)
                }
            )
            .also {
                addToDestroyDisposables(it)
            }
    }

    override fun onDestroy() {
        log("onDestroy()")

        // Subscriptions are disposed before the release step, so no further event reaches onEvent
        // while the player is being freed.
        destroyDisposables.dispose()
        stateHolder.onDestroy()

        // The lock is shared with stopVideo. If a stop is in progress, release is skipped here and
        // done by stopVideo once its stop call returns.
        synchronized(this) {
            destroyed = true
            if (!stop) {
                libVLC.release()
                vlcMediaPlayer.detachSurfaceView()
                vlcMediaPlayer.release()
            }
        }

        super.onDestroy()
    }

    /**
     * The player's stop call runs outside the lock. The two locked blocks around it decide which
     * side releases the VLC objects.
     */
    private fun stopVideo() {
        synchronized(this) {
            // Once the service is destroyed, onDestroy has already released the player, so it must
            // not be stopped.
            if (destroyed) return
            stop = true
        }
        vlcMediaPlayer.stop()

        // Destroy arrived during the stop call. onDestroy skipped release because stop was true,
        // so it is done here instead.
        synchronized(this) {
            if (destroyed) {
                libVLC.release()
                vlcMediaPlayer.detachSurfaceView()
                vlcMediaPlayer.release()
            }

            stop = false
        }
    }

    fun attachSurfaceView(
        videoView: TextureView,
        layoutListener: IVLCVout.OnNewVideoLayoutListener
    ) {
        // Any failure to attach is caught, so the service keeps running without a video surface.
        try {
            vlcMediaPlayer.attachSurfaceView(videoView, layoutListener)
        } catch (e: Throwable) {
            getSimpleTag()
        }
    }

    fun detachSurfaceView() {
        vlcMediaPlayer.detachSurfaceView()
    }

    fun updateSize(videoView: TextureView) {
        vlcMediaPlayer.updateSize(videoView)
    }

    private fun onEvent(event: VLCVideoPlayerStateHolder.Event) {
        log("onEvent(event: ${event.javaClass.simpleName})")

        // Each state-holder event maps to exactly one player action. StopVideoEvent takes the
        // locked teardown path in stopVideo.
        when (event) {
            is VLCVideoPlayerStateHolder.Event.PlayStreamVideoEvent -> {
                playStream(event)
            }
            is VLCVideoPlayerStateHolder.Event.PlayLocalVideoEvent -> {
                playLocalFile(event)
            }
            is VLCVideoPlayerStateHolder.Event.StopVideoEvent -> {
                stopVideo()
            }
            is VLCVideoPlayerStateHolder.Event.TurnOnSoundEvent -> {
                turnOnSound()
            }
            is VLCVideoPlayerStateHolder.Event.TurnOffSoundEvent -> {
                turnOffSound()
            }
            is VLCVideoPlayerStateHolder.Event.PauseVideoEvent -> {
                pause()
            }
            is VLCVideoPlayerStateHolder.Event.PlayVideoEvent -> {
                play()
            }
        }
    }

    private fun playStream(event: VLCVideoPlayerStateHolder.Event.PlayStreamVideoEvent) {
        val uri = Uri.parse(event.streamLink)
        vlcMediaPlayer.playRemoteVideo(uri)
    }

    private fun playLocalFile(event: VLCVideoPlayerStateHolder.Event.PlayLocalVideoEvent) {
        // The local path is opened as a file descriptor, and the player reads from that descriptor
        // rather than from the path.
        val fileDescriptor = createLocalVideoFileDescriptor(
            this,
            event.videoFilePath
        )
        vlcMediaPlayer.playLocalVideo(fileDescriptor)
    }

    private fun turnOnSound() {
        // Turning sound on and off sets the volume to 100 and 0.
        vlcMediaPlayer.setVolume(100)
    }

    private fun turnOffSound() {
        vlcMediaPlayer.setVolume(0)
    }

    private fun pause() {
        vlcMediaPlayer.pause()
    }

    private fun play() {
        vlcMediaPlayer.play()
    }

    private fun onError(throwable: Throwable) {
        getSimpleTag()
    }

    private fun addToDestroyDisposables(disposable: Disposable) {
        destroyDisposables.add(disposable)
    }

    companion object {
        private fun log(msg: String) {
            getSimpleTag()
        }
    }
}

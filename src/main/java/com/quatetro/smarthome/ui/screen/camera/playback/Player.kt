/*
 * Wraps a LibVLC media player for record playback and republishes its native events as two Rx
 * streams: a playback state and a time/length timeline. The MediaPlayer event listener feeds both
 * subjects, and stop() resets them, whether it is called directly or triggered by stopped,
 * end-of-media or error events. Callers attach a TextureView, start a Uri with playUri, control
 * playback with pause, switchPlay and seekTo, and finish with release, which frees both the player
 * and the LibVLC instance.
 */
package com.quatetro.smarthome.ui.screen.camera.playback

import android.content.Context
import android.net.Uri
import android.view.TextureView

import com.quatetro.domain.models.video.PlayerState
import com.quatetro.domain.models.video.PlayerTimeline
import com.quatetro.smarthome.utils.onTextureAvailable

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer

class Player(context: Context) {
    /**
     * The "-vvv" option asks LibVLC for verbose logging.
     */
    private val libVlc = LibVLC(context, arrayListOf("-vvv"))
    private var currentUri: Uri? = null

    /**
     * A BehaviorSubject replays its latest value, so a new subscriber immediately sees Stopped
     * before any event arrives.
     */
    private val stateSubject: BehaviorSubject<PlayerState> =
        BehaviorSubject.createDefault(PlayerState.Stopped)
    val state: Observable<PlayerState> = stateSubject

    /**
     * The (-1, -1) value marks that no TimeChanged event has happened yet; stop later publishes
     * (0, 0) instead.
     */
    private val timelineSubject: BehaviorSubject<PlayerTimeline> =
        BehaviorSubject.createDefault(PlayerTimeline(-1, -1))
    val timeline: Observable<PlayerTimeline> = timelineSubject

    private val mediaPlayerListener: MediaPlayer.EventListener =
        MediaPlayer.EventListener { event ->
            when (event.type) {
                MediaPlayer.Event.Opening -> stateSubject.onNext(PlayerState.Loading)
                MediaPlayer.Event.Playing -> stateSubject.onNext(PlayerState.Playing)
                MediaPlayer.Event.Paused -> stateSubject.onNext(PlayerState.Paused)
                MediaPlayer.Event.Stopped,
                MediaPlayer.Event.EndReached,
                MediaPlayer.Event.EncounteredError,
                -> stop()
                MediaPlayer.Event.TimeChanged -> timelineSubject.onNext(
                    PlayerTimeline(player.time, player.length)
                )
                else -> {
                }
            }
        }

    /**
     * The listener above reads player only when an event fires, so it can be declared before this
     * property is assigned in init.
     */
    lateinit var player: MediaPlayer

    init {
        player = MediaPlayer(libVlc)
        player.setEventListener(mediaPlayerListener)
        player.setAspectRatio("16:9")
        player.setScale(0f)
    }

    /**
     * Returns early if views are already attached, so repeated calls do not re-attach. Otherwise
     * it waits for the texture to become available before wiring the view.
     */
    fun attachSurfaceView(surfaceView: TextureView) {
        if (player.vlcVout.areViewsAttached()) {
            return
        }

        surfaceView.onTextureAvailable {
            player.vlcVout.setVideoView(surfaceView)
            player.vlcVout.setWindowSize(surfaceView.width, surfaceView.height)
            player.vlcVout.attachViews { vRef, w, h, s, z, widthVisible, heightVisible ->
                updateSize(surfaceView)
            }
            // Re-seeks to the current time so playback resumes at the same point after the surface
            // is recreated.
            if(player.time >0) seekTo(player.time)
        }
    }

    private fun updateSize(surfaceView: TextureView) {
        player.vlcVout.setWindowSize(surfaceView.width, surfaceView.height)
    }

    fun playUri(uri: Uri) {
        // Calling again with the same Uri does not restart playback; release clears currentUri.
        if (currentUri == uri) {
            return
        }
        currentUri = uri
        player.media = Media(libVlc, uri).apply {
            // Hardware decoding is turned off for this media.
            setHWDecoderEnabled(false, false)
        }
        player.play()
    }

    fun seekTo(time: Long) {
        // Converts milliseconds to LibVLC's 0..1 position; for example, 30000 into a 120000 length
        // gives 0.25.
        player.position = time.toFloat() / player.length
    }

    fun stop() {
        stateSubject.onNext(PlayerState.Stopped)
        timelineSubject.onNext(PlayerTimeline(0L, 0L))
        // When no media state has been reached, the native stop is skipped, but the reset values
        // above are still published.
        if (player.playerState != Media.State.NothingSpecial)
            player.stop()
    }

    fun pause() {
        player.pause()
    }

    fun release() {
        currentUri = null
        player.release()
        libVlc.release()
    }

    fun isReady() = player.isSeekable

    fun switchPlay() {
        if (player.isPlaying)
            player.pause()
        else player.play()
    }
}

/*
 * Wraps a single LibVLC MediaPlayer for video playback and publishes its state changes as a
 * stream. The init block creates the player, registers the event listener and fixes aspect ratio
 * and scale. Each native event goes through VideoEventsMapper, which can read current time and
 * length back through the provider. Events other than NonTrackableEvent go into a BehaviorSubject.
 * Video appears only once a TextureView is attached, and release() frees the native player, so it
 * comes last.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.player

import android.net.Uri
import android.view.TextureView
import com.quatetro.domain.models.video.VideoPlayerEvent
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.utils.video.VideoEventsMapper
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.io.FileDescriptor
import org.videolan.libvlc.IVLCVout
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer

class VlcMediaPlayer(
    private val libVlc: LibVLC,
) {

    /**
     * The getters read player only when the mapper asks for them, which happens after init has
     * assigned player.
     */
    private val videoPlayerInfoProvider = object : VideoEventsMapper.VideoPlayerInfoProvider {
        override val currentTime: Long get() = player.time
        override val totalTime: Long get() = player.length
    }

    private val eventsMapper: VideoEventsMapper = VideoEventsMapper(
        videoPlayerInfoProvider = videoPlayerInfoProvider
    )

    /**
     * Created with no initial value, so a subscriber sees nothing until the first trackable event,
     * then the latest one on subscribe.
     */
    private val eventsSubject: BehaviorSubject<VideoPlayerEvent> = BehaviorSubject.create()

    val videoPlayerEventsObservable: Observable<VideoPlayerEvent>
        get() = eventsSubject

    private val mediaPlayerListener = object : MediaPlayer.EventListener {

        override fun onEvent(event: MediaPlayer.Event) {
            val vpEvent: VideoPlayerEvent = eventsMapper.map(event.type)
            // Mapped events with no meaning for the UI are dropped here rather than emitted.
            if (vpEvent != VideoPlayerEvent.NonTrackableEvent) {
                eventsSubject.onNext(vpEvent)
            }
        }
    }

    private lateinit var player: MediaPlayer

    init {
        player = MediaPlayer(libVlc)
        player.setEventListener(mediaPlayerListener)
        player.setAspectRatio("16:9")
        // In LibVLC a scale of 0 fits the video to the window size instead of using a fixed zoom.
        player.setScale(0f)
    }

    fun attachSurfaceView(surfaceView: TextureView, layoutListener: IVLCVout.OnNewVideoLayoutListener) {
        // Returns early on repeated calls, so the window size is not refreshed here; use
        // updateSize for that.
        if(player.vlcVout.areViewsAttached()) return
        log("attachSurfaceView(), attachView")
        log("-- setWindowSize(surfaceView.width = ${surfaceView.width}, surfaceView.height = ${surfaceView.height})")
        player.vlcVout.setVideoView(surfaceView)
        // Takes the view's current pixel size, which is 0x0 if the view has not been laid out yet.
        player.vlcVout.setWindowSize(surfaceView.width, surfaceView.height)
        player.vlcVout.attachViews(layoutListener)
        log("attachSurfaceView(), -- complete!")
    }

    fun detachSurfaceView() {
        player.vlcVout.detachViews()
        log("detachSurfaceView")
    }

    fun updateSize(surfaceView: TextureView) {
        player.vlcVout.setWindowSize(surfaceView.width, surfaceView.height)
    }

    fun playRemoteVideo(uri: Uri) {
        log("playRemoteVideo()")
        player.media = baseInit(Media(libVlc, uri))
        player.play()
    }

    fun playLocalVideo(fd: FileDescriptor) {
        log("playLocalVideo()")
        player.media = baseInit(Media(libVlc, fd))
        player.play()
    }


    fun release() {
        log("release()")
        player.release()
    }

    fun play() {
        log("play()")
        player.play()
    }

    fun pause() {
        log("pause()")
        player.pause()
    }

    fun stop() {
        log("stop()")
        player.stop()
    }

    fun setVolume(volume: Long) {
        // A Long beyond the Int range is truncated by toInt().
        player.volume = volume.toInt()
    }

    companion object {
        private fun baseInit(media: Media): Media {
            // Every media created through the play methods gets hardware decoding turned off.
            media.setHWDecoderEnabled(false, false)
            return media
        }

        // Only the tag is resolved; the message is not written anywhere.
        private fun log(msg: String) {
            getSimpleTag()
        }
    }

}

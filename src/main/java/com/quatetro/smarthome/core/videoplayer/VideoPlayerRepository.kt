/*
 * Holds shared video playback state and relays events, with camera screen events and player events
 * each going to their own PublishSubject. The started flag and play mode come from camera events,
 * the playing-now flag from player events, and the last player event is kept for later reads. Each
 * handler updates state before emitting, so subscribers that query it inside onNext see the new
 * values. PublishSubject replays nothing, so a late subscriber misses earlier events.
 */
package com.quatetro.smarthome.core.videoplayer

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.video.CameraScreenEvent
import com.quatetro.domain.models.video.VideoPlayerEvent
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class VideoPlayerRepository @Inject constructor() : DataSource.VideoPlayerSection {

    private val cameraVideoEventsSubject: PublishSubject<CameraScreenEvent> = PublishSubject.create()
    private val videoPlayerEventsSubject: PublishSubject<VideoPlayerEvent> = PublishSubject.create()
    private var currentVideoPlayerEvent: VideoPlayerEvent? = null

    private var videoPlayStarted: Boolean = false
    private var videoPlayingNow: Boolean = false
    private var currPlayMode: CameraScreenEvent.PlayMode? = null

    /**
     * Throws until a PlayMode event has set the mode.
     */
    override fun getCurrentPlayMode(): CameraScreenEvent.PlayMode =
        currPlayMode ?: error("Set current play mode before work with video!")
    override fun isVideoStarted(): Boolean = videoPlayStarted
    override fun isVideoPlayingNow(): Boolean = videoPlayingNow
    override fun getCameraScreenEventsObservable(): PublishSubject<CameraScreenEvent> = cameraVideoEventsSubject
    override fun getVideoPlayerEventsObservable(): PublishSubject<VideoPlayerEvent> = videoPlayerEventsSubject


    override fun onCameraVideoEvent(event: CameraScreenEvent) {
        updateState(event)
        cameraVideoEventsSubject.onNext(event)
    }

    override fun onVideoPlayerEvent(event: VideoPlayerEvent) {
        // Stored first, so the getter already returns this event while subscribers handle it.
        currentVideoPlayerEvent = event
        updateState(event)
        videoPlayerEventsSubject.onNext(event)
    }

    override fun getLastVideoPlayerEvent(): VideoPlayerEvent? {
        return currentVideoPlayerEvent
    }

    private fun updateState(event: CameraScreenEvent) {
        // Camera events not listed here leave the state unchanged.
        when (event) {
            is CameraScreenEvent.PlayVideoClick,
            is CameraScreenEvent.PlayLocalFileVideo -> videoPlayStarted = true
            is CameraScreenEvent.StopVideo -> {
                // Stopping also clears playing-now, which is otherwise set only by player events.
                videoPlayStarted = false
                videoPlayingNow = false
            }
            is CameraScreenEvent.PlayMode -> currPlayMode = event
        }
    }

    private fun updateState(event: VideoPlayerEvent) {
        // Player events not listed here leave videoPlayingNow unchanged.
        when (event) {
            is VideoPlayerEvent.VideoPlaying -> videoPlayingNow = true
            is VideoPlayerEvent.VideoPaused,
            VideoPlayerEvent.VideoStopped -> videoPlayingNow = false
        }
    }

}

/*
 * Translates libVLC MediaPlayer event codes into domain VideoPlayerEvent values. Playing, opening
 * and paused map directly. The three ending codes (end reached, error and stopped) all become
 * VideoStopped, and any code not listed becomes NonTrackableEvent. For time changes, the mapper
 * reads the current and total time from the injected provider at the moment of mapping and
 * converts both to seconds.
 */
package com.quatetro.smarthome.utils.video

import com.quatetro.domain.models.mapper.Mapper
import com.quatetro.domain.models.video.VideoPlayerEvent

import org.videolan.libvlc.MediaPlayer

class VideoEventsMapper(
    private val videoPlayerInfoProvider: VideoPlayerInfoProvider
) : Mapper<Int, VideoPlayerEvent>() {

    /**
     * Both times pass through prepareVideoTimeInSeconds, so they are expected in milliseconds, and
     * they are read only when a TimeChanged code arrives.
     */
    interface VideoPlayerInfoProvider {
        val currentTime: Long
        val totalTime: Long
    }

    override fun map(from: Int): VideoPlayerEvent = when(from) {
        MediaPlayer.Event.Playing -> VideoPlayerEvent.VideoPlaying
        MediaPlayer.Event.Opening -> VideoPlayerEvent.VideoLoading
        MediaPlayer.Event.Paused -> VideoPlayerEvent.VideoPaused
        MediaPlayer.Event.EndReached, MediaPlayer.Event.EncounteredError, MediaPlayer.Event.Stopped -> VideoPlayerEvent.VideoStopped
        MediaPlayer.Event.TimeChanged -> createVideoTimeChanged()
        else -> VideoPlayerEvent.NonTrackableEvent
    }

    /**
     * For example, a currentTime of 12500 and a totalTime of 60000 give VideoTimeChanged(12, 60);
     * a time of zero or less passes through unchanged.
     */
    private fun createVideoTimeChanged() = VideoPlayerEvent.VideoTimeChanged(
        videoPlayerInfoProvider.currentTime.prepareVideoTimeInSeconds(),
        videoPlayerInfoProvider.totalTime.prepareVideoTimeInSeconds()
    )
}

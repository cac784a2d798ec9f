/*
 * A sealed set of player events: four state changes, a time update, and one event for anything not
 * tracked.
 */
package com.quatetro.domain.models.video

sealed class VideoPlayerEvent {
    object VideoLoading : VideoPlayerEvent()        // Видео загружается
    object VideoPlaying : VideoPlayerEvent()        // Видео воспроизводится
    object VideoPaused : VideoPlayerEvent()         // Видео на паузе
    object VideoStopped : VideoPlayerEvent()        // Видео остановлено

    /**
     * Carries both the position and the total length, so one event is enough to compute progress.
     */
    data class VideoTimeChanged(
        val currentTime: Long,
        val totalTimeLength: Long
    ) : VideoPlayerEvent()

    object NonTrackableEvent : VideoPlayerEvent()
}

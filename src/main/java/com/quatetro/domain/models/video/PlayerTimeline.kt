package com.quatetro.domain.models.video

/**
 * Data class, so two timelines with the same position and duration compare equal.
 */
data class PlayerTimeline(
    val currentTime: Long,   // Текущая позиция воспроизведения
    val duration: Long      // Длительность видео
)

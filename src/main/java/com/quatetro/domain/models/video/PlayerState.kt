package com.quatetro.domain.models.video

/**
 * Four singleton states, so a when over them needs no else branch.
 */
sealed class PlayerState {
    object Loading : PlayerState()           // Видео загружается
    object Playing : PlayerState()           // Видео воспроизводится
    object Paused : PlayerState()            // Видео на паузе
    object Stopped : PlayerState()           // Видео остановлено
}

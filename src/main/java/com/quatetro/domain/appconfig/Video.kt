/*
 * Fixed video settings: aspect ratio, muted and full volume, default scale.
 */
package com.quatetro.domain.appconfig

object Video {
    const val ASPECT_RATIO = "16:9"
    const val SOUND_OFF_VOLUME = 0L
    const val SOUND_ON_VOLUME = 100L
    const val VIDEO_PLAYER_DEFAULT_SCALE = 0f
}

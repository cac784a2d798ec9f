/*
 * Reports the music stream volume, as a fraction of its maximum, each time a system setting
 * changes. The observer registers itself when constructed, so callers must call detach to stop it;
 * callbacks arrive through a main-looper handler.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.core

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings

class VolumeObserver(
    val context: Context,
    val volumeListener: (Float) -> Unit
): ContentObserver(Handler(Looper.getMainLooper())) {

    private val audio: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    init {
        // Descendant notifications are enabled, so any change under system settings fires
        // onChange, not only volume changes.
        context.applicationContext.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            this
        )
    }

    fun detach() {
        context.applicationContext.contentResolver.unregisterContentObserver(this)
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        volumeListener(volume())
    }

    fun volume(): Float {
        val currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
        val maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        // With a current volume of 5 and a maximum of 15, this returns about 0.33.
        return currentVolume / maxVolume
    }
}

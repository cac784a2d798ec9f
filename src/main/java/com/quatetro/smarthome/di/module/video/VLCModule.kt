/*
 * Dagger module that builds a LibVLC engine from the injected Context and provides the VLC player
 * and its state holder on top of it.
 */
package com.quatetro.smarthome.di.module.video

import android.content.Context
import com.quatetro.smarthome.common.mvvm.BaseStateHolder
import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VlcMediaPlayer
import com.quatetro.smarthome.ui.screen.devicedetails.video.service.VLCVideoPlayerStateHolder
import dagger.Module
import dagger.Provides
import org.videolan.libvlc.LibVLC

@Module
class VLCModule {

	/**
	 * Has no scope annotation, so each injection point that needs LibVLC gets a fresh engine.
	 */
	@Provides
	internal fun provideLibVlc(
			context: Context
	): LibVLC {
		// Uses the application context so the engine is not tied to whichever context was
		// injected.
		return LibVLC(context.applicationContext)
	}

	@Provides
	fun provideVLCVideoPlayerStateHolder(holder: VLCVideoPlayerStateHolder): BaseStateHolder {
		return holder
	}

	@Provides
	fun provideVlcMediaPlayer(libVLC: LibVLC) : VlcMediaPlayer {
		return VlcMediaPlayer(libVLC)
	}
}

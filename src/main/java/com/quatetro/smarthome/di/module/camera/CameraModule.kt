package com.quatetro.smarthome.di.module.camera

import android.content.Context
import com.quatetro.smarthome.ui.screen.camera.stream.core.StreamController
import com.quatetro.smarthome.ui.screen.camera.stream.core.StreamControllerImpl
import com.quatetro.smarthome.usecase.video.LocalDataVideoInteractor
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CameraModule {

    /**
     * Singleton, so every screen shares one controller. The server list is fixed here; the setting
     * (JVM system property) "quatetro.stun.host" replaces its host.
     */
    @Provides
    @Singleton
    fun provideStreamController(
        context: Context,
        localeDataInteractor: LocalDataVideoInteractor
    ): StreamController = StreamControllerImpl(context, listOf("stun:${System.getProperty("quatetro.stun.host") ?: "stun.vendor.example"}:3478"), localeDataInteractor)

}

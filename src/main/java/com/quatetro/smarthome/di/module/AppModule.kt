/*
 * Dagger module built around the one app instance passed to its constructor; it exposes that
 * instance and app-wide helpers as singletons, and the logout router is built from the Context
 * bound here.
 */
package com.quatetro.smarthome.di.module

import android.app.Application
import android.content.Context
import com.quatetro.domain.contract.util.LogoutRouter
import com.quatetro.domain.contract.util.TimeUtil
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.navigation.BroadcastLogoutRouter
import com.quatetro.smarthome.utils.TimeUtilImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val app: QuatetroApp) {

    @Provides
    @Singleton
    fun provideApplication(): Application = app

    @Provides
    @Singleton
    fun provideContext(): Context = app.applicationContext

    @Singleton
    @Provides
    fun provideTimeUtil(): TimeUtil = TimeUtilImpl

    @Singleton
    @Provides
    fun provideLogoutRouter(context: Context): LogoutRouter = BroadcastLogoutRouter(context)
}

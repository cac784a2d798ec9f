/*
 * The Android application class, which owns the lazily built Dagger component and starts app-wide
 * services. attachBaseContext runs first and creates the shared LocalizationManager before the
 * base context is attached. onCreate then builds the component through its first use, sets up
 * OneSignal push handling, installs a global RxJava error handler, starts the web socket and event
 * sync, and finally initialises Amplitude analytics.
 */
package com.quatetro.smarthome

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.onesignal.OneSignal
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.di.component.DaggerAppComponent
import com.quatetro.smarthome.di.module.AppModule
import com.quatetro.smarthome.notification.NotificationOpenListener
import com.quatetro.smarthome.ui.screen.debugpanel.debuglang.LocalizationManager
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase
import com.quatetro.smarthome.utils.amplitude.initAmplitude
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

class QuatetroApp : Application() {

    /**
     * Built on first access, which happens in onCreate once the application context is attached.
     */
    val appComponent: AppComponent by lazy {
        DaggerAppComponent.builder()
            .appModule(
                AppModule(
                    this@QuatetroApp
                )
            ).build()
    }

    override fun onCreate() {
            super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // This first read of appComponent is what creates the component.
        initOneSignal(appComponent.provideUiDeviceUseCase())
        initGlobalRxErrorHandler()
        appComponent.provideWebSocketStartUseCase().execute()
        appComponent.provideEventsSyncSection().startSync()
        initAmplitude(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        val message = "System is running low on memory"
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Assigned in attachBaseContext; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var localizationManager: LocalizationManager
    }

    override fun attachBaseContext(base: Context) {
        localizationManager = LocalizationManager(base)
        super.attachBaseContext(base)
        // MultiDex needs the base context attached, so it comes after the super call.
        MultiDex.install(this)
    }

    private fun initGlobalRxErrorHandler() {
        // Undeliverable interruptions are ignored, every other error is rethrown
        RxJavaPlugins.setErrorHandler(Consumer { e ->
            if (e is UndeliverableException && e.cause is InterruptedException) {
                this@QuatetroApp.getSimpleTag()
                return@Consumer
            }
            throw e
        })
    }

    private fun initOneSignal(getDeviceUseCase: GetUIDeviceDetailsByIdNullableUseCase) {
        // Notifications are shown even while the app is in the foreground, and opened ones go to
        // the listener with the device lookup use case.
        OneSignal.startInit(this)
            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .unsubscribeWhenNotificationsAreDisabled(true)
            .setNotificationOpenedHandler(NotificationOpenListener(this, getDeviceUseCase))
            .init()
    }
}

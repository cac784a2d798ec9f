/*
 * Maps domain-level contracts to the app's concrete implementations for the Dagger graph. Most
 * providers return their injected argument typed as the interface, so the graph supplies the
 * implementation and the module only fixes which type answers each contract. Most bindings are
 * @Singleton, so one instance per component is shared by every consumer; the settings and
 * default-config bindings are unscoped. FeatureToggleProvider and ApiEnvironmentProvider are not
 * built here but are taken from the singleton AppConfigManager, so both depend on that binding.
 */
package com.quatetro.smarthome.di.module.data

import com.quatetro.domain.appconfig.ApiEnvironmentProvider
import com.quatetro.domain.appconfig.AppConfigManager
import com.quatetro.domain.appconfig.DefaultConfigProvider
import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.domain.appconfig.ProductFlavorDataProvider
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.permission.PermissionProvider
import com.quatetro.domain.contract.scheduler.SchedulerProvider
import com.quatetro.domain.contract.settings.SettingsProvider
import com.quatetro.smarthome.core.config.AndroidDefaultConfigProvider
import com.quatetro.smarthome.core.config.QuatetroAppConfigManager
import com.quatetro.smarthome.core.config.QuatetroProductFlavorDataProvider
import com.quatetro.smarthome.core.permission.QuatetroPermissionProvider
import com.quatetro.smarthome.core.phonedata.PhoneDataProvider
import com.quatetro.smarthome.core.phonedata.impl.AndroidPhoneDataProvider
import com.quatetro.smarthome.core.remotedatabase.RemoteLogDataBase
import com.quatetro.smarthome.core.remotedatabase.impl.FirebaseRemoteLogDataBase
import com.quatetro.smarthome.core.scheduler.SchedulerProviderImpl
import com.quatetro.smarthome.core.settings.QuatetroSettingsProvider
import com.quatetro.smarthome.core.videoplayer.VideoPlayerRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class UtilDataObjectsModule {

    /**
     * Singleton scope means every PermissionProvider consumer in the component receives the same
     * instance.
     */
    @Provides
    @Singleton
    fun provideQuatetroPermissionProvider(impl: QuatetroPermissionProvider): PermissionProvider = impl

    /**
     * Unscoped, so each consumer may get its own QuatetroSettingsProvider instance.
     */
    @Provides
    fun bindQuatetroSettingsProvider(impl: QuatetroSettingsProvider): SettingsProvider = impl

    @Provides
    @Singleton
    fun provideAppConfigProvider(impl: QuatetroAppConfigManager): AppConfigManager = impl

    /**
     * Also unscoped, so each request may create a new AndroidDefaultConfigProvider unless that
     * class declares its own scope.
     */
    @Provides
    fun bindDefaultConfigProvider(provider: AndroidDefaultConfigProvider): DefaultConfigProvider = provider

    @Provides
    @Singleton
    fun provideSchedulerProvider(impl: SchedulerProviderImpl) : SchedulerProvider = impl

    /**
     * The result of getFeatureToggleProvider is cached by the singleton scope, so the manager is
     * asked only once per component and later requests get that same object.
     */
    @Provides
    @Singleton
    fun provideFeatureToggleProvider(manager: AppConfigManager): FeatureToggleProvider = manager.getFeatureToggleProvider()

    /**
     * Binds the whole ApiEnvironmentProvider obtained from the config manager, not a single URL;
     * WebSocketModule passes this binding to the socket interactor.
     */
    @Provides
    @Singleton
    fun provideApiBaseUrlProvider(appConfigManager: AppConfigManager): ApiEnvironmentProvider = appConfigManager.getApiEnvProvider()

    /**
     * Exposes the video player repository under the DataSource.VideoPlayerSection contract, shared
     * as one instance.
     */
    @Provides
    @Singleton
    fun provideVideoPlayerSection(impl: VideoPlayerRepository): DataSource.VideoPlayerSection = impl

    @Provides
    @Singleton
    fun provideAppDataProvider(impl: QuatetroProductFlavorDataProvider): ProductFlavorDataProvider = impl

    @Provides
    @Singleton
    fun bindRemoteLogDataBase(impl: FirebaseRemoteLogDataBase): RemoteLogDataBase = impl

    @Provides
    @Singleton
    fun bindPhoneDataProvider(impl: AndroidPhoneDataProvider) : PhoneDataProvider = impl
}

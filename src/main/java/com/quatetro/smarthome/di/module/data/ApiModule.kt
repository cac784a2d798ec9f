/*
 * Turns one injected Retrofit into typed service proxies, one provider per API interface. The
 * first ten providers are @Singleton, so each component reuses a single proxy for them. The other
 * thirteen are unscoped, so Retrofit.create runs again on every injection. All proxies share the
 * same Retrofit, so its base URL, HTTP client and converters apply to every service.
 */
package com.quatetro.smarthome.di.module.data

import com.quatetro.data.remote.impl.rest.api.AuthApi
import com.quatetro.data.remote.impl.rest.api.CameraApi
import com.quatetro.data.remote.impl.rest.api.DeviceApi
import com.quatetro.data.remote.impl.rest.api.HistoryApi
import com.quatetro.data.remote.impl.rest.api.HumidityApi
import com.quatetro.data.remote.impl.rest.api.LocationApi
import com.quatetro.data.remote.impl.rest.api.MediaApi
import com.quatetro.data.remote.impl.rest.api.MiniRelayApi
import com.quatetro.data.remote.impl.rest.api.PairingApi
import com.quatetro.data.remote.impl.rest.api.PowerPlugApi
import com.quatetro.data.remote.impl.rest.api.ProvisionApi
import com.quatetro.data.remote.impl.rest.api.RedAtomApi
import com.quatetro.data.remote.impl.rest.api.RoomApi
import com.quatetro.data.remote.impl.rest.api.RouterApi
import com.quatetro.data.remote.impl.rest.api.ScenarioApi
import com.quatetro.data.remote.impl.rest.api.SchedulersApi
import com.quatetro.data.remote.impl.rest.api.StatisticApi
import com.quatetro.data.remote.impl.rest.api.StreamApi
import com.quatetro.data.remote.impl.rest.api.SubscriptionApi
import com.quatetro.data.remote.impl.rest.api.TimeZoneApi
import com.quatetro.data.remote.impl.rest.api.TuyaApi
import com.quatetro.data.remote.impl.rest.api.UploadImageApi
import com.quatetro.data.remote.impl.rest.api.UserApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ApiModule {

    /**
     * Scoped providers start here; each cached proxy lives as long as the component that holds it.
     */
    @Singleton
    @Provides
    fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    @Singleton
    @Provides
    fun provideLocationApi(retrofit: Retrofit): LocationApi = retrofit.create(LocationApi::class.java)

    @Singleton
    @Provides
    fun provideProvisionApi(retrofit: Retrofit): ProvisionApi = retrofit.create(ProvisionApi::class.java)

    @Singleton
    @Provides
    fun providePairingApi(retrofit: Retrofit): PairingApi = retrofit.create(PairingApi::class.java)

    @Singleton
    @Provides
    fun provideUploadImageApi(retrofit: Retrofit): UploadImageApi = retrofit.create(UploadImageApi::class.java)

    @Singleton
    @Provides
    fun provideMediaApi(retrofit: Retrofit): MediaApi = retrofit.create(MediaApi::class.java)

    @Singleton
    @Provides
    fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

    @Singleton
    @Provides
    fun provideSubscriptionApi(retrofit: Retrofit): SubscriptionApi = retrofit.create(SubscriptionApi::class.java)

    @Singleton
    @Provides
    fun provideCameraApi(retrofit: Retrofit): CameraApi = retrofit.create(CameraApi::class.java)

    /**
     * This is the last scoped binding. Moving a provider across this boundary changes whether the
     * classes that inject it share one proxy.
     */
    @Singleton
    @Provides
    fun provideRouterApi(retrofit: Retrofit): RouterApi = retrofit.create(RouterApi::class.java)

    /**
     * Nothing from here on is scoped. A new proxy per injection stays cheap because Retrofit
     * caches parsed method metadata in the Retrofit instance, not in the proxy.
     */
    @Provides
    fun provideDeviceApi(retrofit: Retrofit): DeviceApi = retrofit.create(DeviceApi::class.java)

    @Provides
    fun provideRoomApi(retrofit: Retrofit): RoomApi = retrofit.create(RoomApi::class.java)

    @Provides
    fun providePowerPlugApi(retrofit: Retrofit): PowerPlugApi = retrofit.create(PowerPlugApi::class.java)

    @Provides
    fun provideStatisticApi(retrofit: Retrofit): StatisticApi = retrofit.create(StatisticApi::class.java)

    @Provides
    fun provideHistoryApi(retrofit: Retrofit): HistoryApi = retrofit.create(HistoryApi::class.java)

    @Provides
    fun provideRedAtomApi(retrofit: Retrofit): RedAtomApi = retrofit.create(RedAtomApi::class.java)

    @Provides
    fun provideStreamApi(retrofit: Retrofit): StreamApi = retrofit.create(StreamApi::class.java)

    @Provides
    fun provideTimeZoneApi(retrofit: Retrofit): TimeZoneApi = retrofit.create(TimeZoneApi::class.java)

    @Provides
    fun provideScenarioApi(retrofit: Retrofit): ScenarioApi = retrofit.create(ScenarioApi::class.java)

    /**
     * Dagger keys this binding by its return type, TuyaApi; the method name plays no part in which
     * requests receive it.
     */
    @Provides
    fun provideHeaterApi(retrofit: Retrofit): TuyaApi = retrofit.create(TuyaApi::class.java)

    @Provides
    fun provideHumidityApi(retrofit: Retrofit): HumidityApi = retrofit.create(HumidityApi::class.java)

    @Provides
    fun provideSchedulersApi(retrofit: Retrofit): SchedulersApi = retrofit.create(SchedulersApi::class.java)

    /**
     * This binding is likewise keyed by MiniRelayApi, whatever the method is called.
     */
    @Provides
    fun provideSMiniRelayApi(retrofit: Retrofit): MiniRelayApi = retrofit.create(MiniRelayApi::class.java)
}

/*
 * Tells Dagger how to build each DataSource section interface the domain layer asks for, each
 * backed by a data-layer repository. Most providers call a repository constructor with injected
 * REST APIs, database DAOs, token and preference helpers and use cases, while the last group only
 * re-exposes repositories Dagger already builds itself. Some sections take other sections as
 * input, so Dagger creates ImageSection before UploadImageSection, and LocationSection before
 * EventsSyncSection, which comes before NotificationsSection. Providers marked @Singleton hand out
 * one shared instance for the component's lifetime; unmarked ones build a new repository for every
 * injection.
 */
package com.quatetro.smarthome.di.module.data

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.quatetro.data.datasource.sections.HeaterRepository
import com.quatetro.data.datasource.sections.HumidityRepository
import com.quatetro.data.datasource.sections.LocationRepository
import com.quatetro.data.datasource.sections.MiniRelayRepository
import com.quatetro.data.datasource.sections.NetworkStatusRepository
import com.quatetro.data.datasource.sections.PairingRepository
import com.quatetro.data.datasource.sections.PowerPlugRepository
import com.quatetro.data.datasource.sections.RedAtomRepository
import com.quatetro.data.datasource.sections.RouterRepository
import com.quatetro.data.datasource.sections.ScenariosRepository
import com.quatetro.data.datasource.sections.SchedulersRepository
import com.quatetro.data.datasource.sections.SettingsRepository
import com.quatetro.data.datasource.sections.StatisticsRepository
import com.quatetro.data.datasource.sections.TimeZoneRepository
import com.quatetro.data.datasource.sections.UserRepository
import com.quatetro.data.datasource.sections.auth.AuthRepository
import com.quatetro.data.datasource.sections.camera.CameraRepository
import com.quatetro.data.datasource.sections.camera.RecordRepository
import com.quatetro.data.datasource.sections.device.DeviceRepository
import com.quatetro.data.datasource.sections.history.EventsSyncRepository
import com.quatetro.data.datasource.sections.history.HistoryRepository
import com.quatetro.data.datasource.sections.notifications.NotificationsRepository
import com.quatetro.data.datasource.sections.provision.ProvisionRepository
import com.quatetro.data.datasource.sections.room.RoomRepository
import com.quatetro.data.datasource.sections.stream.StreamRepository
import com.quatetro.data.datasource.sections.uploadimages.UploadImageRepository
import com.quatetro.data.local.CurrentLocationIdProvider
import com.quatetro.data.local.CurrentUserProvider
import com.quatetro.data.local.SubscriptionProvider
import com.quatetro.data.local.database.dao.EventDao
import com.quatetro.data.local.database.dao.LocationDao
import com.quatetro.data.local.database.dao.NotificationsDao
import com.quatetro.data.local.database.dao.RecordsDao
import com.quatetro.data.local.database.dao.RoomDao
import com.quatetro.data.local.database.dao.SensorDao
import com.quatetro.data.local.database.dao.UserAccountDao
import com.quatetro.data.remote.impl.rest.api.AuthApi
import com.quatetro.data.remote.impl.rest.api.CameraApi
import com.quatetro.data.remote.impl.rest.api.DeviceApi
import com.quatetro.data.remote.impl.rest.api.HistoryApi
import com.quatetro.data.remote.impl.rest.api.LocationApi
import com.quatetro.data.remote.impl.rest.api.MediaApi
import com.quatetro.data.remote.impl.rest.api.MiniRelayApi
import com.quatetro.data.remote.impl.rest.api.PairingApi
import com.quatetro.data.remote.impl.rest.api.PowerPlugApi
import com.quatetro.data.remote.impl.rest.api.ProvisionApi
import com.quatetro.data.remote.impl.rest.api.RoomApi
import com.quatetro.data.remote.impl.rest.api.StatisticApi
import com.quatetro.data.remote.impl.rest.api.SubscriptionApi
import com.quatetro.data.remote.impl.rest.api.TuyaApi
import com.quatetro.data.remote.impl.rest.api.UploadImageApi
import com.quatetro.data.remote.impl.rest.api.UserApi
import com.quatetro.data.token.SubscriptionsTokenStorage
import com.quatetro.data.websocket.WebSocketInteractor
import com.quatetro.domain.appconfig.ApiEnvironmentProvider
import com.quatetro.domain.appconfig.ProductFlavorDataProvider
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.token.TokenManager
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.usecase.location.GetLocationsUseCase
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.utils.ImageRepository

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

@Module
class SectionsModule {

    /**
     * UserRepository receives both the user and subscription APIs, their local providers and the
     * account DAO; as a singleton, every consumer shares the same instance and any state it holds.
     */
    @Provides
    @Singleton
    fun provideUserSection(
        userApi: UserApi,
        subscriptionApi: SubscriptionApi,
        currentUserProvider: CurrentUserProvider,
        subscriptionProvider: SubscriptionProvider,
        userAccountDao: UserAccountDao
    ): DataSource.UserSection {
        return UserRepository(
            userApi,
            subscriptionApi,
            currentUserProvider,
            subscriptionProvider,
            userAccountDao,
        )
    }

    @Provides
    @Singleton
    fun provideAuthSection(
        authApi: AuthApi,
        apiEnvironment: ApiEnvironmentProvider,
        tokenManager: TokenManager,
        subscriptionTokenStorage: SubscriptionsTokenStorage,
        @Named("CLEAN_OK_HTTP") okHttpClient: OkHttpClient,
        gson: Gson,
    ): DataSource.AuthSection {
        return AuthRepository(
            authApi,
            apiEnvironment,
            tokenManager,
            subscriptionTokenStorage,
            okHttpClient,
            gson
        )
    }

    @Provides
    @Singleton
    fun provideProvisionSection(
        provisionApi: ProvisionApi
    ): DataSource.ProvisionSection {
        return ProvisionRepository(
            provisionApi
        )
    }

    @Provides
    @Singleton
    fun providePairingSection(
        pairingApi: PairingApi,
        webSocketInteractor: WebSocketInteractor
    ): DataSource.PairingSection {
        return PairingRepository(
            pairingApi,
            webSocketInteractor
        )
    }

    /**
     * Depends on the ImageSection interface, so Dagger resolves provideImageSection first; since
     * both are singletons, uploads reuse the one ImageRepository every other consumer gets.
     */
    @Provides
    @Singleton
    fun provideUploadImageSection(
        uploadImageApi: UploadImageApi,
        imageSection: DataSource.ImageSection
    ): DataSource.UploadImageSection {
        return UploadImageRepository(
            uploadImageApi,
            imageSection
        )
    }

    /**
     * ImageRepository is a singleton, so it holds the injected Context for the component's whole
     * lifetime.
     */
    @Provides
    @Singleton
    fun provideImageSection(
        context: Context
    ): DataSource.ImageSection = ImageRepository(context)

    @Provides
    @Singleton
    fun provideLocationSection(
        locationApi: LocationApi,
        locationsDao: LocationDao,
        eventDao: EventDao,
        currentLocationIdProvider: CurrentLocationIdProvider,
        mediaApi: MediaApi,
        correctDateFormatter: CorrectDateFormatter
    ): DataSource.LocationSection {
        return LocationRepository(
            locationApi,
            locationsDao,
            eventDao,
            currentLocationIdProvider,
            mediaApi,
            correctDateFormatter
        )
    }

    /**
     * No scope annotation, so every injection point gets its own RoomRepository and nothing held
     * inside one instance is visible to another; the camera, power plug, statistics, heater and
     * mini relay providers below are unscoped in the same way.
     */
    @Provides
    fun provideRoomSection(
        roomApi: RoomApi,
        roomDao: RoomDao,
        sensorDao: SensorDao,
        locationsDao: LocationDao
    ): DataSource.RoomSection {
        return RoomRepository(
            roomApi,
            roomDao,
            sensorDao,
            locationsDao
        )
    }
    /**
     * Takes the OkHttpClient qualified "PROGRESS_INTERCEPTOR", a different binding from the auth
     * section's client, along with DeviceApi, MediaApi and the API environment; the qualifier text
     * must match its provider exactly.
     */
    @Provides
    @Singleton
    fun provideRecordSection(
        mediaApi: MediaApi,
        deviceApi: DeviceApi,
        recordsDao: RecordsDao,
        @Named("PROGRESS_INTERCEPTOR") okHttpClient: OkHttpClient,
        correctDateFormatter: CorrectDateFormatter,
        apiEnvironment: ApiEnvironmentProvider,
        context: Context
    ): DataSource.RecordSection {
        return RecordRepository(
            mediaApi,
            deviceApi,
            recordsDao,
            okHttpClient,
            correctDateFormatter,
            apiEnvironment,
            context
        )
    }

    /**
     * This binds DataSource.DeviceSection; Dagger keys bindings by return type, so callers inject
     * DeviceSection and the method name never appears at injection sites.
     */
    @Singleton
    @Provides
    fun providePresetSection(
        remote: DeviceApi,
        dao: LocationDao,
        sensorDao: SensorDao,
    ): DataSource.DeviceSection {
        return DeviceRepository(remote, dao, sensorDao)
    }

    /**
     * HistoryRepository is built from EventDao alone, with no API, while EventsSyncSection below
     * combines the same DAO type with HistoryApi.
     */
    @Provides
    @Singleton
    fun provideHistorySection(
        dao: EventDao
    ): DataSource.HistorySection {
        return HistoryRepository(dao)
    }

    /**
     * Needs LocationSection and is itself needed by NotificationsSection; these sections must not
     * come to depend on each other in a loop, since Dagger rejects dependency cycles at compile
     * time.
     */
    @Provides
    @Singleton
    fun provideHistorySyncSection(
        eventDao: EventDao,
        historyApi: HistoryApi,
        getCurrentUserUseCase: GetCurrentUserUseCase,
        webSocket: WebSocketInteractor,
        locationSection: DataSource.LocationSection,
        correctDateFormatter: CorrectDateFormatter,
    ): DataSource.EventsSyncSection {
        // Named arguments keep each dependency tied to its constructor parameter even if parameter
        // order changes; the use case goes to the parameter called currentUser.
        return EventsSyncRepository(
            eventDao = eventDao,
            historyApi = historyApi,
            locationSection = locationSection,
            currentUser = getCurrentUserUseCase,
            webSocket = webSocket,
            correctDateFormatter = correctDateFormatter,
        )
    }

    @Provides
    fun provideCameraSection(
        remote: CameraApi,
        deviceApi: DeviceApi,
        locationsDao: LocationDao
    ): DataSource.CameraSection {
        return CameraRepository(
            remote,
            deviceApi,
            locationsDao
        )
    }

    @Provides
    fun providePowerPlugSection(
        remote: PowerPlugApi,
        remoteTuya: TuyaApi,
        sensorDao: SensorDao,
        getCurrentLocation: GetCurrentLocationUseCase
    ): DataSource.PowerPlugSection {
        return PowerPlugRepository(
            remote,
            remoteTuya,
            sensorDao,
            getCurrentLocation
        )
    }

    @Provides
    fun provideStatisticsSection(
        remote: StatisticApi
    ): DataSource.StatisticsSection {
        return StatisticsRepository(remote)
    }

    @Provides
    fun provideHeaterSection(
        remote: TuyaApi,
        locationsDao: LocationDao
    ): DataSource.HeaterSection {
        return HeaterRepository(
            remote,
            locationsDao
        )
    }

    @Provides
    fun provideMiniRelaySection(
        remote: MiniRelayApi
    ): DataSource.MiniRelaySection {
        return MiniRelayRepository(
            remote
        )
    }

    /**
     * NotificationsRepository depends on EventsSyncSection, so creating it also creates the sync
     * repository and, through that, the location repository, if they do not exist yet.
     */
    @Provides
    @Singleton
    fun provideNotificationsSection(
        dao: NotificationsDao,
        historyApi: HistoryApi,
        eventsSyncSection: DataSource.EventsSyncSection,
        getLocationsUseCase: GetLocationsUseCase
    ): DataSource.NotificationsSection {
        return NotificationsRepository(dao,
            historyApi,
            eventsSyncSection,
            getLocationsUseCase
        )
    }

    /**
     * The qualifier references the constant in SharedPreferencesModule, so this receives that
     * module's settings preferences singleton, and changing the constant's value keeps both sides
     * in step.
     */
    @Provides
    @Singleton
    fun provideSettingSection(
        @Named(SharedPreferencesModule.SETTINGS_SHARED_PREFERENCES_NAME) sharedPreferences: SharedPreferences,
        flavorDataProvider: ProductFlavorDataProvider
    ): DataSource.SettingSection {
        return SettingsRepository(sharedPreferences, flavorDataProvider)
    }

    @Provides
    @Singleton
    fun provideRedAtomSection(
        repository: RedAtomRepository
    ): DataSource.RedAtomSection = repository

    @Provides
    @Singleton
    fun provideRouterSection(
        repository: RouterRepository
    ): DataSource.RouterSection = repository


    @Provides
    @Singleton
    fun provideStreamSection(
        repository: StreamRepository
    ): DataSource.StreamSection = repository

    @Provides
    @Singleton
    fun provideTimeZoneSection(
        repository: TimeZoneRepository
    ): DataSource.TimeZoneSection = repository

    @Provides
    @Singleton
    fun provideNetworkStatusSection(
        repository: NetworkStatusRepository
    ): DataSource.NetworkStatusSection = repository
    @Provides
    @Singleton
    fun provideScenariosSection(
        repository: ScenariosRepository
    ): DataSource.ScenariosSection = repository

    /**
     * The interface is SchedulerSection, singular, which is the type injection sites must request.
     */
    @Provides
    @Singleton
    fun provideSchedulersSection(
        repository: SchedulersRepository
    ): DataSource.SchedulerSection = repository

    @Provides
    @Singleton
    fun provideHumiditySection(
        repository: HumidityRepository
    ): DataSource.HumiditySection = repository
}

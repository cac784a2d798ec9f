/*
 * Builds the data layer by hand for tests. One environment, token store and preferences feed two
 * OkHttp clients and a Retrofit instance, which in turn feed the auth, user, location, device and
 * power-plug repositories and the WebSocket mediator. Every URL and client credential comes from
 * the BackendStandIn passed in, so all traffic goes to it. Fields are initialized top to bottom,
 * so each may use only those above it. close must run after each test to stop socket observation
 * and OkHttp's dispatcher threads.
 */
package com.quatetro.backend

import android.content.Context
import com.quatetro.data.datasource.RxSocketDatabaseMediator
import com.quatetro.data.datasource.sections.LocationRepository
import com.quatetro.data.datasource.sections.PowerPlugRepository
import com.quatetro.data.datasource.sections.UserRepository
import com.quatetro.data.datasource.sections.auth.AuthRepository
import com.quatetro.data.datasource.sections.device.DeviceRepository
import com.quatetro.data.datasource.sections.history.EventsSyncRepository
import com.quatetro.data.local.database.DaoProvider
import com.quatetro.data.local.sharedpreference.SharedPreferencesProvider
import com.quatetro.data.local.sharedpreference.SubscriptionsTokenSharedPreferencesProvider
import com.quatetro.data.local.sharedpreference.TokenSharedPreferencesProvider
import com.quatetro.data.remote.impl.rest.api.AuthApi
import com.quatetro.data.remote.impl.rest.api.HistoryApi
import com.quatetro.data.remote.impl.rest.api.LocationApi
import com.quatetro.data.remote.impl.rest.api.MediaApi
import com.quatetro.data.remote.impl.rest.api.PowerPlugApi
import com.quatetro.data.remote.impl.rest.api.DeviceApi
import com.quatetro.data.remote.impl.rest.api.SubscriptionApi
import com.quatetro.data.remote.impl.rest.api.TuyaApi
import com.quatetro.data.remote.impl.rest.api.UserApi
import com.quatetro.data.remote.impl.rest.interceptor.AuthTokenInterceptor
import com.quatetro.data.remote.impl.rest.interceptor.BaseApiUrlInterceptor
import com.quatetro.data.remote.impl.util.PreferencesUtil
import com.quatetro.data.remote.impl.util.init
import com.quatetro.data.token.TokenManagerImpl
import com.quatetro.data.websocket.OkHttpWebSocketInteractor
import com.quatetro.domain.appconfig.ApiEnvironmentProvider
import com.quatetro.domain.contract.util.LogoutRouter
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase
import com.quatetro.domain.util.JsonUtil
import com.quatetro.domain.util.date.CorrectDateFormatter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's data layer joined as its Dagger modules join it (NetworkModule, InterceptorsModule,
 * ApiModule, SharedPreferencesModule, DaoModule, WebSocketModule, SectionsModule), talking to the
 * back-end stand-in.
 */
class AppDataLayer(backend: BackendStandIn, context: Context) {

    /** ApiEnvironmentProviderImpl's reading of backend.xml, with the stand-in's own port. */
    val environment = object : ApiEnvironmentProvider {
        // The provision URL reuses the API URL, so REST and provisioning calls reach the same
        // server.
        override fun provideApiUrl() = backend.apiUrl
        override fun provideAuthApiUrl() = backend.authUrl
        override fun provideProvisionUrl() = backend.apiUrl
        override fun provideWebSocketUrl() = backend.webSocketUrl
        override fun getTenantId() = "quatetro"
        override fun getClientId() = BackendStandIn.CLIENT_ID
        override fun getClientSecret() = BackendStandIn.CLIENT_SECRET
    }

    /**
     * Counts logout calls from the only user of logoutRouter, AuthTokenInterceptor; a test expects
     * it to stay 0 after a token refresh.
     */
    var logouts = 0
    private val logoutRouter = object : LogoutRouter {
        override fun logout() {
            logouts++
        }
    }

    /**
     * The token manager here and the SubscriptionsTokenSharedPreferencesProvider given to
     * AuthRepository both get their SharedPreferences from
     * PreferencesUtil.provideTokenSharedPreferences.
     */
    val tokenManager = TokenManagerImpl(TokenSharedPreferencesProvider(PreferencesUtil.provideTokenSharedPreferences(context)))
    /**
     * One provider is passed twice to UserRepository and once to LocationRepository, so they share
     * a single preferences store.
     */
    private val userPreferences = SharedPreferencesProvider(PreferencesUtil.provideUserSharedPreferences(context))
    /**
     * Tests also read these DAOs directly to check what the repositories stored.
     */
    val daoProvider = DaoProvider(context)

    private val gson = JsonUtil.gson
    /**
     * The client for authorized calls. It carries AuthTokenInterceptor, built with the token
     * manager, environment, logout router and Gson, plus BaseApiUrlInterceptor. It backs both
     * Retrofit and the WebSocket, and pingInterval makes OkHttp ping an open socket every 30
     * seconds.
     */
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .init(AuthTokenInterceptor(tokenManager, environment, logoutRouter, gson), BaseApiUrlInterceptor(environment))
        .pingInterval(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()
    /**
     * A second client with only the base-URL interceptor and no retry on connection failure; only
     * AuthRepository receives it.
     */
    private val cleanOkHttpClient = OkHttpClient.Builder().init(BaseApiUrlInterceptor(environment)).retryOnConnectionFailure(false).build()
    /**
     * The base URL is read once here, and every API interface below is created from this instance,
     * so all REST calls share okHttpClient, Gson conversion and RxJava 2 return types.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(environment.provideApiUrl())
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * One formatter, built with an empty map, is shared by LocationRepository and
     * EventsSyncRepository.
     */
    private val dateFormatter = CorrectDateFormatter(context, emptyMap())

    val auth = AuthRepository(
        retrofit.create(AuthApi::class.java), environment, tokenManager,
        SubscriptionsTokenSharedPreferencesProvider(PreferencesUtil.provideTokenSharedPreferences(context)), cleanOkHttpClient, gson,
    )
    val users = UserRepository(
        retrofit.create(UserApi::class.java), retrofit.create(SubscriptionApi::class.java), userPreferences, userPreferences,
        daoProvider.getUserAccountsDao(),
    )
    val locations = LocationRepository(
        retrofit.create(LocationApi::class.java), daoProvider.getLocationsDao(), daoProvider.getEventDao(), userPreferences,
        retrofit.create(MediaApi::class.java), dateFormatter,
    )
    /**
     * DeviceRepository, PowerPlugRepository and socketMediator all receive a sensor DAO from the
     * same daoProvider.
     */
    val devices = DeviceRepository(retrofit.create(DeviceApi::class.java), daoProvider.getLocationsDao(), daoProvider.getSensorDao())
    /**
     * GetCurrentLocationUseCase wraps the locations repository above, so locations must be
     * declared before this field.
     */
    val powerPlugs = PowerPlugRepository(
        retrofit.create(PowerPlugApi::class.java), retrofit.create(TuyaApi::class.java), daoProvider.getSensorDao(),
        GetCurrentLocationUseCase(locations),
    )

    /**
     * The socket shares okHttpClient, and with it that client's interceptors and ping interval.
     */
    val webSocket = OkHttpWebSocketInteractor(okHttpClient, environment)
    /**
     * The mediator gets the sensor, location and event DAOs plus an EventsSyncRepository. That
     * repository uses the same webSocket instance and reads the current user through
     * GetCurrentUserUseCase over users.
     */
    val socketMediator = RxSocketDatabaseMediator(
        webSocket, daoProvider.getSensorDao(), daoProvider.getLocationsDao(), daoProvider.getEventDao(),
        EventsSyncRepository(
            daoProvider.getEventDao(), retrofit.create(HistoryApi::class.java), locations, GetCurrentUserUseCase(users), webSocket,
            dateFormatter,
        ),
    )

    /**
     * Stops the mediator's observation, then shuts down the dispatcher's executor so its threads
     * end; tearDown calls this once after each test.
     */
    fun close() {
        socketMediator.stopObserve()
        okHttpClient.dispatcher.executorService.shutdown()
    }
}

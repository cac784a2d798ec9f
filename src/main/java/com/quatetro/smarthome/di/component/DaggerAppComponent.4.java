package com.quatetro.smarthome.di.component;

import android.content.Context;

import com.google.gson.Gson;
import com.quatetro.data.datasource.sections.NetworkStatusRepository;
import com.quatetro.data.datasource.sections.NetworkStatusRepository_Factory;
import com.quatetro.data.datasource.sections.ScenariosRepository_Factory;
import com.quatetro.data.local.database.dao.NotificationsDao;
import com.quatetro.data.remote.impl.rest.api.AuthApi;
import com.quatetro.data.remote.impl.rest.api.HistoryApi;
import com.quatetro.data.remote.impl.rest.api.LocationApi;
import com.quatetro.data.remote.impl.rest.api.MediaApi;
import com.quatetro.data.remote.impl.rest.interceptor.AuthTokenInterceptor;
import com.quatetro.data.remote.impl.rest.interceptor.BaseApiUrlInterceptor;
import com.quatetro.data.token.TokenManagerImpl_Factory;
import com.quatetro.domain.appconfig.ApiEnvironmentProvider;
import com.quatetro.domain.appconfig.AppConfigManager;
import com.quatetro.domain.appconfig.DefaultConfigProvider;
import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.resource.SpecialStringProvider;
import com.quatetro.domain.contract.token.TokenManager;
import com.quatetro.domain.contract.util.LogoutRouter;
import com.quatetro.domain.usecase.app.GetAppVersionNameUseCase;
import com.quatetro.domain.usecase.app.GetAppVersionNameUseCase_Factory;
import com.quatetro.domain.usecase.applaunch.LaunchAppUseCase;
import com.quatetro.domain.usecase.applaunch.LaunchAppUseCase_Factory;
import com.quatetro.domain.usecase.auth.GetRegisterStatusUseCase;
import com.quatetro.domain.usecase.auth.GetRegisterStatusUseCase_Factory;
import com.quatetro.domain.usecase.auth.IsAuthorizedUseCase;
import com.quatetro.domain.usecase.auth.IsAuthorizedUseCase_Factory;
import com.quatetro.domain.usecase.auth.LoginUseCase;
import com.quatetro.domain.usecase.auth.LoginUseCase_Factory;
import com.quatetro.domain.usecase.location.CreateLocationUseCase;
import com.quatetro.domain.usecase.location.CreateLocationUseCase_Factory;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase_Factory;
import com.quatetro.domain.usecase.location.GetLocationsUseCase;
import com.quatetro.domain.usecase.location.GetLocationsUseCase_Factory;
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase_Factory;
import com.quatetro.domain.usecase.location.SetCurrentLocationIdUseCase_Factory;
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountListUseCase;
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountListUseCase_Factory;
import com.quatetro.domain.usecase.user.AddUserAccountUseCase;
import com.quatetro.domain.usecase.user.AddUserAccountUseCase_Factory;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase_Factory;
import com.quatetro.domain.usecase.user.GetUserAccountsUseCase;
import com.quatetro.domain.usecase.user.GetUserAccountsUseCase_Factory;
import com.quatetro.domain.usecase.user.UpdateUserAccountUseCase_Factory;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.domain.util.date.CorrectDateFormatter_Factory;
import com.quatetro.domain.util.date.DateFormatter;
import com.quatetro.smarthome.core.config.AndroidDefaultConfigProvider;
import com.quatetro.smarthome.core.config.AndroidDefaultConfigProvider_Factory;
import com.quatetro.smarthome.core.config.QuatetroAppConfigManager;
import com.quatetro.smarthome.core.config.QuatetroAppConfigManager_Factory;
import com.quatetro.smarthome.core.config.QuatetroProductFlavorDataProvider_Factory;
import com.quatetro.smarthome.core.scheduler.SchedulerProviderImpl_Factory;
import com.quatetro.smarthome.di.module.AppModule;
import com.quatetro.smarthome.di.module.AppModule_ProvideContextFactory;
import com.quatetro.smarthome.di.module.AppModule_ProvideLogoutRouterFactory;
import com.quatetro.smarthome.di.module.FilterModule;
import com.quatetro.smarthome.di.module.camera.CameraModule;
import com.quatetro.smarthome.di.module.data.ApiModule;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideAuthApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideHistoryApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideLocationApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideMediaApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideScenarioApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideSubscriptionApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideUploadImageApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideUserApiFactory;
import com.quatetro.smarthome.di.module.data.DaoModule;
import com.quatetro.smarthome.di.module.data.DaoModule_ProvideNotificationsDaoFactory;
import com.quatetro.smarthome.di.module.data.DaoModule_ProvideScenarioDaoFactory;
import com.quatetro.smarthome.di.module.data.DaoModule_ProvideUserAccountsDaoFactory;
import com.quatetro.smarthome.di.module.data.DaoModule_ProvidesAppDatabaseFactory;
import com.quatetro.smarthome.di.module.data.DaoModule_ProvidesLocationDaoFactory;
import com.quatetro.smarthome.di.module.data.DaoModule_ProvidesNotificationEventDaoFactory;
import com.quatetro.smarthome.di.module.data.InterceptorsModule;
import com.quatetro.smarthome.di.module.data.InterceptorsModule_ProvideAuthTokenInterceptorFactory;
import com.quatetro.smarthome.di.module.data.InterceptorsModule_ProvideBaseApiUrlInterceptorFactory;
import com.quatetro.smarthome.di.module.data.NetworkModule;
import com.quatetro.smarthome.di.module.data.NetworkModule_ProvideCleanOkHttpClientFactory;
import com.quatetro.smarthome.di.module.data.NetworkModule_ProvideGsonConverterFactoryFactory;
import com.quatetro.smarthome.di.module.data.NetworkModule_ProvideGsonFactory;
import com.quatetro.smarthome.di.module.data.NetworkModule_ProvideHttpLogInterceptorFactory;
import com.quatetro.smarthome.di.module.data.NetworkModule_ProvideOkHttpClientFactory;
import com.quatetro.smarthome.di.module.data.NetworkModule_ProvideRetrofitFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideAuthSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideHistorySyncSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideImageSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideLocationSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideNetworkStatusSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideNotificationsSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideScenariosSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideSettingSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideUploadImageSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideUserSectionFactory;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule_ProvideSettingsSharedPreferencesFactory;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule_ProvideSharedPreferencesProviderFactory;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule_ProvideSubscriptionsTokenStorageFactory;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule_ProvideTokenSharedPreferencesFactory;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule_ProvideTokenStorageFactory;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule_ProvideUserSharedPreferencesFactory;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule_BindDefaultConfigProviderFactory;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule_ProvideApiBaseUrlProviderFactory;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule_ProvideAppConfigProviderFactory;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule_ProvideAppDataProviderFactory;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule_ProvideSchedulerProviderFactory;
import com.quatetro.smarthome.di.module.data.WebSocketModule;
import com.quatetro.smarthome.di.module.data.WebSocketModule_ProvideWebSocketInteractorFactory;
import com.quatetro.smarthome.di.module.resource.ResourceProviderModule;
import com.quatetro.smarthome.di.module.resource.ResourceProviderModule_ProvideProvisionStringProviderFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvideDateFormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvideDateTimeShort24FormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvideDateTimeShort24MonthFullFormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvideDayOfMonthFormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvideMonthDayFormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvideMonthDayWeekFormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvideMonthDaysFormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvideMonthFormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvideMonthFullDayFormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvideMonthShortDayFormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvideMonthShortDayWeekFormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvideMonthShortDayYearFormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvideTime12FormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvideTime24FormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvideTimeDayMonthFullFormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvidesCameraEventDateFormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvidesDateFormatStringProviderFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvidesFullDateFormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvidesFullFileDateFormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvidesFullMillisDateFormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvidesLastEvent12DateFormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvidesLastEvent24DateFormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvidesMediaDateFormatterFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule_ProvidesStatisticsDateFormatterFactory;
import com.quatetro.smarthome.di.module.video.VLCModule;
import com.quatetro.smarthome.ui.screen.splash.SplashViewModel_Factory;
import com.quatetro.smarthome.usecase.device.GetAllDevicesForCurrentLocationUseCase;
import com.quatetro.smarthome.usecase.device.GetAllDevicesForCurrentLocationUseCase_Factory;
import com.quatetro.smarthome.usecase.device.GetAllDevicesUseCase;
import com.quatetro.smarthome.usecase.device.GetAllDevicesUseCase_Factory;
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase;
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase_Factory;
import com.quatetro.smarthome.usecase.pushnotifications.OneSignalRegisterPushNotificationUseCase;
import com.quatetro.smarthome.usecase.pushnotifications.OneSignalRegisterPushNotificationUseCase_Factory;
import com.quatetro.smarthome.usecase.remoteconfig.LoadRemoteConfigUseCase;
import com.quatetro.smarthome.usecase.remoteconfig.LoadRemoteConfigUseCase_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the application object graph as one Provider per binding. A provider wrapped in
 * DoubleCheck.provider builds its object on the first get() and returns that same instance for the
 * life of this component. The others call their factory again on every get(), so each caller gets
 * a new object.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<AddUserAccountUseCase> addUserAccountUseCaseProvider;
    private Provider<AndroidDefaultConfigProvider> androidDefaultConfigProvider;
    private Provider<DefaultConfigProvider> bindDefaultConfigProvider;
    private Provider<TokenManager> bindTokenManagerProvider;
    private Provider<CorrectDateFormatter> correctDateFormatterProvider;
    private Provider<CreateLocationUseCase> createLocationUseCaseProvider;
    private Provider<GetAllDevicesForCurrentLocationUseCase> getAllDevicesForCurrentLocationUseCaseProvider;
    private Provider<GetAllDevicesUseCase> getAllDevicesUseCaseProvider;
    private Provider<GetAppVersionNameUseCase> getAppVersionNameUseCaseProvider;
    private Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;
    private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
    private Provider<GetLocationsUseCase> getLocationsUseCaseProvider;
    private Provider<GetRegisterStatusUseCase> getRegisterStatusUseCaseProvider;
    private Provider<GetUIDeviceDetailsByIdNullableUseCase> getUIDeviceDetailsByIdNullableUseCaseProvider;
    private Provider<GetUnReadNotificationsCountListUseCase> getUnReadNotificationsCountListUseCaseProvider;
    private Provider<GetUserAccountsUseCase> getUserAccountsUseCaseProvider;
    private Provider<IsAuthorizedUseCase> isAuthorizedUseCaseProvider;
    private Provider<LaunchAppUseCase> launchAppUseCaseProvider;
    private Provider<LoadRemoteConfigUseCase> loadRemoteConfigUseCaseProvider;
    private Provider<LoginUseCase> loginUseCaseProvider;
    /**
     * Maps a lookup key to a formatter provider rather than to a formatter, so a formatter is only
     * built when its key is asked for.
     */
    private Provider<Map<String, Provider<DateFormatter>>> mapOfStringAndProviderOfDateFormatterProvider;
    private Provider<NetworkStatusRepository> networkStatusRepositoryProvider;
    private Provider<OneSignalRegisterPushNotificationUseCase> oneSignalRegisterPushNotificationUseCaseProvider;
    private Provider<QuatetroAppConfigManager> quatetroAppConfigManagerProvider;
    private Provider<ApiEnvironmentProvider> provideApiBaseUrlProvider;
    private Provider<AppConfigManager> provideAppConfigProvider;
    private Provider<ProductFlavorDataProvider> provideAppDataProvider;
    private Provider<AuthApi> provideAuthApiProvider;
    private Provider<DataSource.AuthSection> provideAuthSectionProvider;
    private Provider<AuthTokenInterceptor> provideAuthTokenInterceptorProvider;
    private Provider<BaseApiUrlInterceptor> provideBaseApiUrlInterceptorProvider;
    private Provider<OkHttpClient> provideCleanOkHttpClientProvider;
    private Provider<Context> provideContextProvider;
    private Provider<DateFormatter> provideDateFormatterProvider;
    private Provider<DateFormatter> provideDateTimeShort24FormatterProvider;
    private Provider<DateFormatter> provideDateTimeShort24MonthFullFormatterProvider;
    private Provider<DateFormatter> provideDayOfMonthFormatterProvider;
    private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;
    private Provider<Gson> provideGsonProvider;
    private Provider<HistoryApi> provideHistoryApiProvider;
    private Provider<DataSource.EventsSyncSection> provideHistorySyncSectionProvider;
    private Provider<HttpLoggingInterceptor> provideHttpLogInterceptorProvider;
    private Provider<DataSource.ImageSection> provideImageSectionProvider;
    private Provider<LocationApi> provideLocationApiProvider;
    private Provider<DataSource.LocationSection> provideLocationSectionProvider;
    private Provider<LogoutRouter> provideLogoutRouterProvider;
    private Provider<MediaApi> provideMediaApiProvider;
    private Provider<DateFormatter> provideMonthDayFormatterProvider;
    private Provider<DateFormatter> provideMonthDayWeekFormatterProvider;
    private Provider<DateFormatter> provideMonthDaysFormatterProvider;
    private Provider<DateFormatter> provideMonthFormatterProvider;
    private Provider<DateFormatter> provideMonthFullDayFormatterProvider;
    private Provider<DateFormatter> provideMonthShortDayFormatterProvider;
    private Provider<DateFormatter> provideMonthShortDayWeekFormatterProvider;
    private Provider<DateFormatter> provideMonthShortDayYearFormatterProvider;
    private Provider<DataSource.NetworkStatusSection> provideNetworkStatusSectionProvider;
    private Provider<NotificationsDao> provideNotificationsDaoProvider;
    private Provider<DataSource.NotificationsSection> provideNotificationsSectionProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<SpecialStringProvider> provideProvisionStringProvider;

    // Builds the providers of the object graph from the given modules.
    private void initialize(final AppModule appModule, final SectionsModule sectionsModule, final NetworkModule networkModule, final WebSocketModule webSocketModule, final ApiModule apiModule, final InterceptorsModule interceptorsModule, final ResourceProviderModule resourceProviderModule, final SharedPreferencesModule sharedPreferencesModule, final UtilDataObjectsModule utilDataObjectsModule, final DaoModule daoModule, final DateFormatterModule dateFormatterModule, final FilterModule filterModule, final CameraModule cameraModule, final VLCModule vLCModule) {
        // Every factory below captures the Provider reference it is given at create() time, not
        // the field. So each field must be assigned before any line that passes it on. Moving a
        // line above the providers it uses would hand that factory a null provider, which fails on
        // the first get() instead of here. The Context is memoized, so every Context consumer
        // below shares one instance.
        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModule));
        // Unscoped, so each get() builds a new repository. The only consumer is the memoized
        // section on the next line, so in practice one repository is built.
        this.networkStatusRepositoryProvider = NetworkStatusRepository_Factory.create(this.provideContextProvider);
        this.provideNetworkStatusSectionProvider = DoubleCheck.provider(SectionsModule_ProvideNetworkStatusSectionFactory.create(sectionsModule, this.networkStatusRepositoryProvider));
        // The flavor data factory is unscoped, but wrapping the module binding in DoubleCheck
        // makes ProductFlavorDataProvider a single shared instance.
        this.provideAppDataProvider = DoubleCheck.provider(UtilDataObjectsModule_ProvideAppDataProviderFactory.create(utilDataObjectsModule, QuatetroProductFlavorDataProvider_Factory.create()));
        // The token preferences feed both the token storage here and the subscriptions token
        // storage further down, so both read and write the same preferences instance.
        this.provideTokenSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideTokenSharedPreferencesFactory.create(sharedPreferencesModule, this.provideContextProvider));
        this.provideTokenStorageProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideTokenStorageFactory.create(sharedPreferencesModule, this.provideTokenSharedPreferencesProvider));
        // Kept as a separate unscoped provider so that the TokenManager binding on the next line
        // can memoize it. Anything that reads tokenManagerImplProvider directly would get a fresh
        // TokenManagerImpl, not the shared one.
        this.tokenManagerImplProvider = TokenManagerImpl_Factory.create(this.provideTokenStorageProvider);
        this.bindTokenManagerProvider = DoubleCheck.provider(this.tokenManagerImplProvider);
        this.androidDefaultConfigProvider = AndroidDefaultConfigProvider_Factory.create(this.provideContextProvider);
        // Not memoized, so a new DefaultConfigProvider is made per get(). It is only reached
        // through provideAppConfigProvider, which is memoized, so it is built once along that
        // path.
        this.bindDefaultConfigProvider = UtilDataObjectsModule_BindDefaultConfigProviderFactory.create(utilDataObjectsModule, this.androidDefaultConfigProvider);
        this.provideSettingsSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideSettingsSharedPreferencesFactory.create(sharedPreferencesModule, this.provideContextProvider));
        this.provideSettingSectionProvider = DoubleCheck.provider(SectionsModule_ProvideSettingSectionFactory.create(sectionsModule, this.provideSettingsSharedPreferencesProvider, this.provideAppDataProvider));
        // Unscoped. The single AppConfigManager instance comes from the memoized provider on the
        // next line, not from this factory.
        this.quatetroAppConfigManagerProvider = QuatetroAppConfigManager_Factory.create(this.bindDefaultConfigProvider, this.provideAppDataProvider, this.provideSettingSectionProvider);
        this.provideAppConfigProvider = DoubleCheck.provider(UtilDataObjectsModule_ProvideAppConfigProviderFactory.create(utilDataObjectsModule, this.quatetroAppConfigManagerProvider));
        // The base URL provider wraps the memoized AppConfigManager. The interceptors, Retrofit,
        // the web socket and the auth section all see the same environment through it.
        this.provideApiBaseUrlProvider = DoubleCheck.provider(UtilDataObjectsModule_ProvideApiBaseUrlProviderFactory.create(utilDataObjectsModule, this.provideAppConfigProvider));
        this.provideLogoutRouterProvider = DoubleCheck.provider(AppModule_ProvideLogoutRouterFactory.create(appModule, this.provideContextProvider));
        // Gson is unscoped. The auth token interceptor, the converter factory and the auth section
        // each get their own Gson from separate get() calls.
        this.provideGsonProvider = NetworkModule_ProvideGsonFactory.create(networkModule);
        // Unscoped interceptor. The memoized OkHttpClient below asks for it once, so one instance
        // ends up in that client. It depends on the shared TokenManager, base URL provider and
        // logout router.
        this.provideAuthTokenInterceptorProvider = InterceptorsModule_ProvideAuthTokenInterceptorFactory.create(interceptorsModule, this.bindTokenManagerProvider, this.provideApiBaseUrlProvider, this.provideLogoutRouterProvider, this.provideGsonProvider);
        this.provideBaseApiUrlInterceptorProvider = InterceptorsModule_ProvideBaseApiUrlInterceptorFactory.create(interceptorsModule, this.provideApiBaseUrlProvider);
        this.provideHttpLogInterceptorProvider = NetworkModule_ProvideHttpLogInterceptorFactory.create(networkModule);
        // Client used by Retrofit and the web socket. It is the only client given the auth token
        // interceptor.
        this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModule, this.provideAppDataProvider, this.provideAuthTokenInterceptorProvider, this.provideBaseApiUrlInterceptorProvider, this.provideHttpLogInterceptorProvider));
        this.provideGsonConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideGsonConverterFactoryFactory.create(networkModule, this.provideGsonProvider));
        // Memoized, so every Api provider below is built from this one Retrofit, and through it
        // the authenticated client and the shared base URL.
        this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModule, this.provideOkHttpClientProvider, this.provideGsonConverterFactoryProvider, this.provideApiBaseUrlProvider));
        this.provideAuthApiProvider = DoubleCheck.provider(ApiModule_ProvideAuthApiFactory.create(apiModule, this.provideRetrofitProvider));
        // Built on the same token preferences as provideTokenStorageProvider.
        this.provideSubscriptionsTokenStorageProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideSubscriptionsTokenStorageFactory.create(sharedPreferencesModule, this.provideTokenSharedPreferencesProvider));
        // Second client that gets the base URL and logging interceptors but not the auth token
        // interceptor. Only the auth section receives it. Both clients are built with the same
        // interceptor providers, but each get() on those providers yields a new interceptor.
        this.provideCleanOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideCleanOkHttpClientFactory.create(networkModule, this.provideAppDataProvider, this.provideBaseApiUrlInterceptorProvider, this.provideHttpLogInterceptorProvider));
        // The auth section receives both the authenticated path, through AuthApi and Retrofit, and
        // the client without the token interceptor.
        this.provideAuthSectionProvider = DoubleCheck.provider(SectionsModule_ProvideAuthSectionFactory.create(sectionsModule, this.provideAuthApiProvider, this.provideApiBaseUrlProvider, this.bindTokenManagerProvider, this.provideSubscriptionsTokenStorageProvider, this.provideCleanOkHttpClientProvider, this.provideGsonProvider));
        // Use-case providers without DoubleCheck build a new use case per injection. They hold no
        // shared state of their own beyond the memoized sections they are given.
        this.isAuthorizedUseCaseProvider = IsAuthorizedUseCase_Factory.create(this.provideAuthSectionProvider);
        this.provideSchedulerProvider = DoubleCheck.provider(UtilDataObjectsModule_ProvideSchedulerProviderFactory.create(utilDataObjectsModule, SchedulerProviderImpl_Factory.create()));
        this.loadRemoteConfigUseCaseProvider = LoadRemoteConfigUseCase_Factory.create(this.provideAppConfigProvider, this.provideSchedulerProvider);
        this.provideUserApiProvider = DoubleCheck.provider(ApiModule_ProvideUserApiFactory.create(apiModule, this.provideRetrofitProvider));
        this.provideSubscriptionApiProvider = DoubleCheck.provider(ApiModule_ProvideSubscriptionApiFactory.create(apiModule, this.provideRetrofitProvider));
        this.provideUserSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideUserSharedPreferencesFactory.create(sharedPreferencesModule, this.provideContextProvider));
        this.provideSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideSharedPreferencesProviderFactory.create(sharedPreferencesModule, this.provideUserSharedPreferencesProvider));
        // The database is memoized, so the unscoped DAO providers below all come from one database
        // instance even though each get() asks it for a DAO again.
        this.providesAppDatabaseProvider = DoubleCheck.provider(DaoModule_ProvidesAppDatabaseFactory.create(daoModule, this.provideContextProvider));
        this.provideUserAccountsDaoProvider = DaoModule_ProvideUserAccountsDaoFactory.create(daoModule, this.providesAppDatabaseProvider);
        // The same shared preferences provider fills two parameters of the user section, so both
        // arguments are the same memoized instance.
        this.provideUserSectionProvider = DoubleCheck.provider(SectionsModule_ProvideUserSectionFactory.create(sectionsModule, this.provideUserApiProvider, this.provideSubscriptionApiProvider, this.provideSharedPreferencesProvider, this.provideSharedPreferencesProvider, this.provideUserAccountsDaoProvider));
        this.provideNotificationsDaoProvider = DaoModule_ProvideNotificationsDaoFactory.create(daoModule, this.providesAppDatabaseProvider);
        // HistoryApi is not memoized, unlike the other Api providers. Each get() creates it again
        // from the shared Retrofit. Its consumers, the history sync and notifications sections,
        // are memoized, so each of them holds its own instance.
        this.provideHistoryApiProvider = ApiModule_ProvideHistoryApiFactory.create(apiModule, this.provideRetrofitProvider);
        this.providesNotificationEventDaoProvider = DaoModule_ProvidesNotificationEventDaoFactory.create(daoModule, this.providesAppDatabaseProvider);
        this.getCurrentUserUseCaseProvider = GetCurrentUserUseCase_Factory.create(this.provideUserSectionProvider);
        // The web socket uses the authenticated OkHttpClient and the same base URL provider as
        // Retrofit.
        this.provideWebSocketInteractorProvider = DoubleCheck.provider(WebSocketModule_ProvideWebSocketInteractorFactory.create(webSocketModule, this.provideOkHttpClientProvider, this.provideApiBaseUrlProvider));
        this.provideLocationApiProvider = DoubleCheck.provider(ApiModule_ProvideLocationApiFactory.create(apiModule, this.provideRetrofitProvider));
        this.providesLocationDaoProvider = DaoModule_ProvidesLocationDaoFactory.create(daoModule, this.providesAppDatabaseProvider);
        this.provideMediaApiProvider = DoubleCheck.provider(ApiModule_ProvideMediaApiFactory.create(apiModule, this.provideRetrofitProvider));
        // Unscoped. Each formatter below receives its own string provider when it is built.
        this.providesDateFormatStringProvider = DateFormatterModule_ProvidesDateFormatStringProviderFactory.create(dateFormatterModule, this.provideContextProvider);
        this.providesFullDateFormatterProvider = DateFormatterModule_ProvidesFullDateFormatterFactory.create(dateFormatterModule, this.providesDateFormatStringProvider);
        this.providesFullFileDateFormatterProvider = DateFormatterModule_ProvidesFullFileDateFormatterFactory.create(dateFormatterModule, this.providesDateFormatStringProvider);
        this.providesFullMillisDateFormatterProvider = DateFormatterModule_ProvidesFullMillisDateFormatterFactory.create(dateFormatterModule, this.providesDateFormatStringProvider);
        this.providesLastEvent24DateFormatterProvider = DateFormatterModule_ProvidesLastEvent24DateFormatterFactory.create(dateFormatterModule, this.providesDateFormatStringProvider);
        this.providesLastEvent12DateFormatterProvider = DateFormatterModule_ProvidesLastEvent12DateFormatterFactory.create(dateFormatterModule, this.providesDateFormatStringProvider);
        this.provideMonthFormatterProvider = DateFormatterModule_ProvideMonthFormatterFactory.create(dateFormatterModule, this.providesDateFormatStringProvider);
        this.provideMonthFullDayFormatterProvider = DateFormatterModule_ProvideMonthFullDayFormatterFactory.create(dateFormatterModule, this.providesDateFormatStringProvider);
        this.provideMonthShortDayFormatterProvider = DateFormatterModule_ProvideMonthShortDayFormatterFactory.create(dateFormatterModule, this.providesDateFormatStringProvider);
        this.provideMonthShortDayYearFormatterProvider = DateFormatterModule_ProvideMonthShortDayYearFormatterFactory.create(dateFormatterModule, this.providesDateFormatStringProvider);
        // The formatter providers are unscoped. Each lookup through the map builds a new
        // DateFormatter unless the consumer keeps the one it got.
        this.provideDateFormatterProvider = DateFormatterModule_ProvideDateFormatterFactory.create(dateFormatterModule, this.providesDateFormatStringProvider);
        this.provideDayOfMonthFormatterProvider = DateFormatterModule_ProvideDayOfMonthFormatterFactory.create(dateFormatterModule, this.providesDateFormatStringProvider);
        this.provideDateTimeShort24MonthFullFormatterProvider = DateFormatterModule_ProvideDateTimeShort24MonthFullFormatterFactory.create(dateFormatterModule, this.providesDateFormatStringProvider);
        this.provideTime24FormatterProvider = DateFormatterModule_ProvideTime24FormatterFactory.create(dateFormatterModule, this.providesDateFormatStringProvider);
        this.provideTime12FormatterProvider = DateFormatterModule_ProvideTime12FormatterFactory.create(dateFormatterModule, this.providesDateFormatStringProvider);
        this.provideDateTimeShort24FormatterProvider = DateFormatterModule_ProvideDateTimeShort24FormatterFactory.create(dateFormatterModule, this.providesDateFormatStringProvider);
        this.provideMonthDayFormatterProvider = DateFormatterModule_ProvideMonthDayFormatterFactory.create(dateFormatterModule, this.providesDateFormatStringProvider);
        this.provideMonthDaysFormatterProvider = DateFormatterModule_ProvideMonthDaysFormatterFactory.create(dateFormatterModule, this.providesDateFormatStringProvider);
        this.provideMonthDayWeekFormatterProvider = DateFormatterModule_ProvideMonthDayWeekFormatterFactory.create(dateFormatterModule, this.providesDateFormatStringProvider);
        this.provideMonthShortDayWeekFormatterProvider = DateFormatterModule_ProvideMonthShortDayWeekFormatterFactory.create(dateFormatterModule, this.providesDateFormatStringProvider);
        this.provideTimeDayMonthFullFormatterProvider = DateFormatterModule_ProvideTimeDayMonthFullFormatterFactory.create(dateFormatterModule, this.providesDateFormatStringProvider);
        // These three formatters are built from the module alone and do not use the localized
        // format strings.
        this.providesMediaDateFormatterProvider = DateFormatterModule_ProvidesMediaDateFormatterFactory.create(dateFormatterModule);
        this.providesStatisticsDateFormatterProvider = DateFormatterModule_ProvidesStatisticsDateFormatterFactory.create(dateFormatterModule);
        this.providesCameraEventDateFormatterProvider = DateFormatterModule_ProvidesCameraEventDateFormatterFactory.create(dateFormatterModule);
        // The capacity of 23 equals the number of put() calls below, so adding or removing a
        // formatter means changing this number too. Keys are either the literal pattern string or
        // a named key such as "LAST_EVENT_FORMATTER_24". Consumers must look up exactly these
        // strings.
        this.mapOfStringAndProviderOfDateFormatterProvider = MapProviderFactory.<String, DateFormatter>builder(23).put("yyyy-MM-dd'T'HH:mm:ss'Z'", this.providesFullDateFormatterProvider).put("yyyy-MM-dd-HH-mm-ss", this.providesFullFileDateFormatterProvider).put("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", this.providesFullMillisDateFormatterProvider).put("LAST_EVENT_FORMATTER_24", this.providesLastEvent24DateFormatterProvider).put("LAST_EVENT_FORMATTER_12", this.providesLastEvent12DateFormatterProvider).put("MMMM", this.provideMonthFormatterProvider).put("d MMMM", this.provideMonthFullDayFormatterProvider).put("d MMM", this.provideMonthShortDayFormatterProvider).put("d MMM yyyy", this.provideMonthShortDayYearFormatterProvider).put("yyyy-MM-dd", this.provideDateFormatterProvider).put("dd", this.provideDayOfMonthFormatterProvider).put("dd MMMM HH:mm", this.provideDateTimeShort24MonthFullFormatterProvider).put("HH:mm", this.provideTime24FormatterProvider).put("h:mm a", this.provideTime12FormatterProvider).put("dd MMM HH:mm", this.provideDateTimeShort24FormatterProvider).put("COMPLEX_MONTH_DAY_FORMATTER", this.provideMonthDayFormatterProvider).put("dd.MM", this.provideMonthDaysFormatterProvider).put("EEEE, dd.MM", this.provideMonthDayWeekFormatterProvider).put("EEEE, dd MMM", this.provideMonthShortDayWeekFormatterProvider).put("HH:mm, dd MMM yyyy", this.provideTimeDayMonthFullFormatterProvider).put("MEDIA_FORMATTER", this.providesMediaDateFormatterProvider).put("STATISTICS_FORMATTER", this.providesStatisticsDateFormatterProvider).put("CAMERA_EVENT_FORMATTER", this.providesCameraEventDateFormatterProvider).build();
        // One shared CorrectDateFormatter holds the whole formatter map. The location and history
        // sync sections both use this instance.
        this.correctDateFormatterProvider = DoubleCheck.provider(CorrectDateFormatter_Factory.create(this.provideContextProvider, this.mapOfStringAndProviderOfDateFormatterProvider));
        // The location section must be assigned before history sync, notifications and all
        // location use cases below, because they capture this provider.
        this.provideLocationSectionProvider = DoubleCheck.provider(SectionsModule_ProvideLocationSectionFactory.create(sectionsModule, this.provideLocationApiProvider, this.providesLocationDaoProvider, this.providesNotificationEventDaoProvider, this.provideSharedPreferencesProvider, this.provideMediaApiProvider, this.correctDateFormatterProvider));
        // Depends on the location section and on the memoized web socket. This must come before
        // the notifications section, which captures it.
        this.provideHistorySyncSectionProvider = DoubleCheck.provider(SectionsModule_ProvideHistorySyncSectionFactory.create(sectionsModule, this.providesNotificationEventDaoProvider, this.provideHistoryApiProvider, this.getCurrentUserUseCaseProvider, this.provideWebSocketInteractorProvider, this.provideLocationSectionProvider, this.correctDateFormatterProvider));
        // GetLocationsUseCase is memoized, unlike most use cases here. The notifications section
        // and GetAllDevicesUseCase share one instance.
        this.getLocationsUseCaseProvider = DoubleCheck.provider(GetLocationsUseCase_Factory.create(this.provideLocationSectionProvider));
        this.provideNotificationsSectionProvider = DoubleCheck.provider(SectionsModule_ProvideNotificationsSectionFactory.create(sectionsModule, this.provideNotificationsDaoProvider, this.provideHistoryApiProvider, this.provideHistorySyncSectionProvider, this.getLocationsUseCaseProvider));
        this.provideScenarioApiProvider = ApiModule_ProvideScenarioApiFactory.create(apiModule, this.provideRetrofitProvider);
        this.provideScenarioDaoProvider = DaoModule_ProvideScenarioDaoFactory.create(daoModule, this.providesAppDatabaseProvider);
        // Unscoped repository. Only the memoized scenarios section consumes it, so one repository
        // is built through that path.
        this.scenariosRepositoryProvider = ScenariosRepository_Factory.create(this.provideScenarioApiProvider, this.provideScenarioDaoProvider);
        this.provideScenariosSectionProvider = DoubleCheck.provider(SectionsModule_ProvideScenariosSectionFactory.create(sectionsModule, this.scenariosRepositoryProvider));
        // Refreshing locations involves both the location section and the scenarios section, so
        // the scenarios section must be assigned first.
        this.refreshLocationsUseCaseProvider = RefreshLocationsUseCase_Factory.create(this.provideLocationSectionProvider, this.provideScenariosSectionProvider);
        this.provideUploadImageApiProvider = DoubleCheck.provider(ApiModule_ProvideUploadImageApiFactory.create(apiModule, this.provideRetrofitProvider));
        this.provideImageSectionProvider = DoubleCheck.provider(SectionsModule_ProvideImageSectionFactory.create(sectionsModule, this.provideContextProvider));
        // The upload section pairs the upload Api with the Context-backed image section on the
        // line above.
        this.provideUploadImageSectionProvider = DoubleCheck.provider(SectionsModule_ProvideUploadImageSectionFactory.create(sectionsModule, this.provideUploadImageApiProvider, this.provideImageSectionProvider));
        this.createLocationUseCaseProvider = CreateLocationUseCase_Factory.create(this.provideLocationSectionProvider, this.refreshLocationsUseCaseProvider, this.provideUploadImageSectionProvider);
        this.provideProvisionStringProvider = DoubleCheck.provider(ResourceProviderModule_ProvideProvisionStringProviderFactory.create(resourceProviderModule, this.provideContextProvider));
        this.oneSignalRegisterPushNotificationUseCaseProvider = OneSignalRegisterPushNotificationUseCase_Factory.create(this.provideUserSectionProvider);
        // Unscoped, so the splash view model and LoginUseCase each get their own LaunchAppUseCase.
        // Both are built over the same memoized sections.
        this.launchAppUseCaseProvider = LaunchAppUseCase_Factory.create(this.provideUserSectionProvider, this.provideNotificationsSectionProvider, this.provideLocationSectionProvider, this.createLocationUseCaseProvider, this.provideProvisionStringProvider, this.oneSignalRegisterPushNotificationUseCaseProvider, this.provideScenariosSectionProvider, this.provideAuthSectionProvider);
        this.getAppVersionNameUseCaseProvider = GetAppVersionNameUseCase_Factory.create(this.provideAppDataProvider);
        // The device use cases from here on are memoized, so every consumer shares one instance of
        // each.
        this.getAllDevicesUseCaseProvider = DoubleCheck.provider(GetAllDevicesUseCase_Factory.create(this.getLocationsUseCaseProvider));
        this.getCurrentLocationUseCaseProvider = DoubleCheck.provider(GetCurrentLocationUseCase_Factory.create(this.provideLocationSectionProvider));
        this.getAllDevicesForCurrentLocationUseCaseProvider = DoubleCheck.provider(GetAllDevicesForCurrentLocationUseCase_Factory.create(this.getCurrentLocationUseCaseProvider));
        this.setCurrentLocationIdUseCaseProvider = SetCurrentLocationIdUseCase_Factory.create(this.provideLocationSectionProvider);
        // setCurrentLocationIdUseCaseProvider is unscoped, but this memoized use case asks for it
        // once and keeps that instance.
        this.getUIDeviceDetailsByIdNullableUseCaseProvider = DoubleCheck.provider(GetUIDeviceDetailsByIdNullableUseCase_Factory.create(this.getAllDevicesUseCaseProvider, this.getAllDevicesForCurrentLocationUseCaseProvider, this.provideLocationSectionProvider, this.setCurrentLocationIdUseCaseProvider));
        // Unscoped, so each get() builds a new SplashViewModel. The memoized sections and use
        // cases passed in are shared between those view models.
        this.splashViewModelProvider = SplashViewModel_Factory.create(this.isAuthorizedUseCaseProvider, this.loadRemoteConfigUseCaseProvider, this.launchAppUseCaseProvider, this.getAppVersionNameUseCaseProvider, this.getUIDeviceDetailsByIdNullableUseCaseProvider, this.provideSettingSectionProvider);
        // Login reuses LaunchAppUseCase, so after login the app runs through the same launch steps
        // that the splash screen uses.
        this.loginUseCaseProvider = LoginUseCase_Factory.create(this.provideAuthSectionProvider, this.launchAppUseCaseProvider);
        this.getRegisterStatusUseCaseProvider = GetRegisterStatusUseCase_Factory.create(this.provideAuthSectionProvider);
        this.addUserAccountUseCaseProvider = AddUserAccountUseCase_Factory.create(this.provideUserSectionProvider);
        this.updateUserAccountUseCaseProvider = UpdateUserAccountUseCase_Factory.create(this.provideUserSectionProvider);
        this.getUnReadNotificationsCountListUseCaseProvider = GetUnReadNotificationsCountListUseCase_Factory.create(this.provideNotificationsSectionProvider);
        this.getUserAccountsUseCaseProvider = GetUserAccountsUseCase_Factory.create(this.provideUserSectionProvider);
    }
}

package com.quatetro.smarthome.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.quatetro.data.datasource.sections.NetworkStatusRepository;
import com.quatetro.data.local.database.DaoProvider;
import com.quatetro.data.local.database.dao.EventDao;
import com.quatetro.data.local.database.dao.LocationDao;
import com.quatetro.data.local.database.dao.NotificationsDao;
import com.quatetro.data.local.database.dao.RecordsDao;
import com.quatetro.data.local.database.dao.RoomDao;
import com.quatetro.data.local.database.dao.ScenarioDao;
import com.quatetro.data.local.database.dao.SensorDao;
import com.quatetro.data.local.database.dao.UserAccountDao;
import com.quatetro.data.local.sharedpreference.PermanentSharedPreferencesProvider;
import com.quatetro.data.local.sharedpreference.SharedPreferencesProvider;
import com.quatetro.data.remote.impl.rest.api.AuthApi;
import com.quatetro.data.remote.impl.rest.api.CameraApi;
import com.quatetro.data.remote.impl.rest.api.DeviceApi;
import com.quatetro.data.remote.impl.rest.api.HistoryApi;
import com.quatetro.data.remote.impl.rest.api.HumidityApi;
import com.quatetro.data.remote.impl.rest.api.LocationApi;
import com.quatetro.data.remote.impl.rest.api.MediaApi;
import com.quatetro.data.remote.impl.rest.api.MiniRelayApi;
import com.quatetro.data.remote.impl.rest.api.PairingApi;
import com.quatetro.data.remote.impl.rest.api.PowerPlugApi;
import com.quatetro.data.remote.impl.rest.api.ProvisionApi;
import com.quatetro.data.remote.impl.rest.api.RedAtomApi;
import com.quatetro.data.remote.impl.rest.api.RoomApi;
import com.quatetro.data.remote.impl.rest.api.RouterApi;
import com.quatetro.data.remote.impl.rest.api.ScenarioApi;
import com.quatetro.data.remote.impl.rest.api.SchedulersApi;
import com.quatetro.data.remote.impl.rest.api.StatisticApi;
import com.quatetro.data.remote.impl.rest.api.StreamApi;
import com.quatetro.data.remote.impl.rest.api.SubscriptionApi;
import com.quatetro.data.remote.impl.rest.api.TimeZoneApi;
import com.quatetro.data.remote.impl.rest.api.TuyaApi;
import com.quatetro.data.remote.impl.rest.api.UploadImageApi;
import com.quatetro.data.remote.impl.rest.api.UserApi;
import com.quatetro.data.remote.impl.rest.interceptor.AuthTokenInterceptor;
import com.quatetro.data.remote.impl.rest.interceptor.BaseApiUrlInterceptor;
import com.quatetro.data.token.SubscriptionsTokenStorage;
import com.quatetro.data.token.TokenStorage;
import com.quatetro.data.websocket.WebSocketInteractor;
import com.quatetro.domain.appconfig.ApiEnvironmentProvider;
import com.quatetro.domain.appconfig.AppConfigManager;
import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.filter.FilterManager;
import com.quatetro.domain.contract.filter.FilterRulesFactory;
import com.quatetro.domain.contract.permission.PermissionProvider;
import com.quatetro.domain.contract.resource.CountiesListProvider;
import com.quatetro.domain.contract.resource.SpecialStringProvider;
import com.quatetro.domain.contract.scheduler.SchedulerProvider;
import com.quatetro.domain.contract.util.LogoutRouter;
import com.quatetro.domain.contract.util.TimeUtil;
import com.quatetro.domain.contract.websocket.SocketDatabaseMediator;
import com.quatetro.domain.usecase.camera.MoveCameraUseCase;
import com.quatetro.domain.usecase.device.RebootDeviceUseCase;
import com.quatetro.domain.usecase.notifications.MarkAsReadNotificationsUseCase;
import com.quatetro.domain.usecase.pairing.PairedSensorsUseCase;
import com.quatetro.domain.usecase.powerplug.PowerPlugDefaultStateUseCase;
import com.quatetro.domain.usecase.powerplug.PowerPlugMaxPowerUseCase;
import com.quatetro.domain.usecase.powerplug.PowerPlugRemoveAlarmsUseCase;
import com.quatetro.domain.usecase.powerplug.PowerPlugSwitchUseCase;
import com.quatetro.domain.usecase.powerplug.PowerPlugVoltageRangeUseCase;
import com.quatetro.domain.usecase.provision.ParseDeviceDataUseCase;
import com.quatetro.domain.usecase.provision.ProvisionActivateDeviceUseCase;
import com.quatetro.domain.usecase.provision.ProvisionApplySettingsUseCase;
import com.quatetro.domain.usecase.provision.ProvisionCheckCurrentUserOwnerUseCase;
import com.quatetro.domain.usecase.provision.ProvisionConnectToServerUseCase;
import com.quatetro.domain.usecase.provision.ProvisionConnectingToDeviceUseCase;
import com.quatetro.domain.usecase.provision.ProvisionForceUpdateOtaUseCase;
import com.quatetro.domain.usecase.provision.ProvisionGetDeviceTempTokenUseCase;
import com.quatetro.domain.usecase.provision.ProvisionInitializingUseCase;
import com.quatetro.domain.usecase.provision.ProvisionRemoveDeviceWifiNetworkConfigUseCase;
import com.quatetro.domain.usecase.provision.ProvisionSendDataToIoTRouterUseCase;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.domain.util.date.DateFormatStringProvider;
import com.quatetro.domain.util.date.DateFormatter;
import com.quatetro.smarthome.core.config.QuatetroAppConfigManager;
import com.quatetro.smarthome.core.devices.DeviceInteractor;
import com.quatetro.smarthome.core.devices.MiniRelayInteractor;
import com.quatetro.smarthome.core.devices.PowerPlugInteractor;
import com.quatetro.smarthome.core.devices.PowerPlugWifiInteractor;
import com.quatetro.smarthome.core.devices.PowerPlugZwaveInteractor;
import com.quatetro.smarthome.core.permission.QuatetroPermissionProvider;
import com.quatetro.smarthome.core.settings.QuatetroSettingsProvider;
import com.quatetro.smarthome.ui.screen.camera.playback.RecordsViewModel;
import com.quatetro.smarthome.ui.screen.camera.player.PlayerViewModel;
import com.quatetro.smarthome.ui.screen.camera.stream.core.StreamController;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.PowerPlugSchedulersViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.MiniRelaySettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugNotificationSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugWifiSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugZwaveSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.presets.PresetsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.records.RecordsPageViewModel;
import com.quatetro.smarthome.ui.screen.main.host.MainViewModel;
import com.quatetro.smarthome.ui.screen.main.menu.MainMenuViewModel;
import com.quatetro.smarthome.ui.screen.notification.NotificationsViewModel;
import com.quatetro.smarthome.ui.screen.pairing.PairingViewModel;
import com.quatetro.smarthome.ui.screen.pairing.alert.NotFoundPairingViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.manualconnection.ManualConnectionViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.manualenter.ManualEnterDeviceDataViewModel;
import com.quatetro.smarthome.ui.screen.provision.flows.pereniowifi.QuatetroWifiProvisioningViewModel;
import com.quatetro.smarthome.ui.screen.sheets.otaupdateinfo.OtaUpdateInfoViewModel;
import com.quatetro.smarthome.usecase.pushnotifications.OneSignalRegisterPushNotificationUseCase;
import com.quatetro.smarthome.usecase.pushnotifications.OneSignalUnRegisterPushNotificationUseCase;
import com.quatetro.smarthome.usecase.wifi.OkHttpLocalDeviceRepository;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one javax.inject.Provider per binding that AppComponent can hand out. A Provider builds or
 * returns its object only when get() is called, so nothing a field refers to exists until some
 * consumer asks for it. Whether get() returns a shared or a fresh instance depends on the binding
 * behind each field.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  /**
   * Four providers below share the type SharedPreferences and differ only by the field that holds
   * them. Handing a consumer the wrong one still compiles, and its reads and writes then go to
   * whichever store that provider supplies.
   */
  private Provider<SharedPreferences> provideAppSharedPreferencesProvider;

  private Provider<SharedPreferences> provideUserSharedPreferencesProvider;

  private Provider<SharedPreferences> provideTokenSharedPreferencesProvider;

  private Provider<SharedPreferences> provideSettingsSharedPreferencesProvider;

  /**
   * SharedPreferencesProvider and PermanentSharedPreferencesProvider are separate types with
   * separate providers. Code that asks for one never receives the other.
   */
  private Provider<SharedPreferencesProvider> provideSharedPreferencesProvider;

  private Provider<PermanentSharedPreferencesProvider> providePermanentSharedPreferencesProvider;

  private Provider<FilterRulesFactory> provideFilterRulesFactoryProvider;

  /**
   * AppConfigManager is held here under the domain type, and QuatetroAppConfigManager has its own
   * provider further down. Consumers get whichever type they ask for.
   */
  private Provider<AppConfigManager> provideAppConfigProvider;

  /**
   * This field holds the ApiEnvironmentProvider binding.
   */
  private Provider<ApiEnvironmentProvider> provideApiBaseUrlProvider;

  private Provider<FeatureToggleProvider> provideFeatureToggleProvider;

  /**
   * This field holds the ProductFlavorDataProvider binding.
   */
  private Provider<ProductFlavorDataProvider> provideAppDataProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLogInterceptorProvider;

  private Provider<SubscriptionsTokenStorage> provideSubscriptionsTokenStorageProvider;

  private Provider<TokenStorage> provideTokenStorageProvider;

  private Provider<AuthTokenInterceptor> provideAuthTokenInterceptorProvider;

  private Provider<BaseApiUrlInterceptor> provideBaseApiUrlInterceptorProvider;

  /**
   * Three providers share the type OkHttpClient and differ only by field. As with the
   * SharedPreferences providers, using the wrong client still compiles, so each consumer must be
   * checked against the field it is given.
   */
  private Provider<OkHttpClient> provideProgressOkHttpClientProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<OkHttpClient> provideCleanOkHttpClientProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AuthApi> provideAuthApiProvider;

  private Provider<CameraApi> provideCameraApiProvider;

  private Provider<DeviceApi> provideDeviceApiProvider;

  private Provider<LocationApi> provideLocationApiProvider;

  private Provider<MediaApi> provideMediaApiProvider;

  private Provider<RouterApi> provideRouterApiProvider;

  private Provider<PairingApi> providePairingApiProvider;

  private Provider<PowerPlugApi> providePowerPlugApiProvider;

  private Provider<RedAtomApi> provideRedAtomApiProvider;

  /**
   * This field supplies the TuyaApi binding; the type, not the field name, decides what get()
   * returns.
   */
  private Provider<TuyaApi> provideHeaterApiProvider;

  private Provider<RoomApi> provideRoomApiProvider;

  /**
   * This field holds the MiniRelayApi binding.
   */
  private Provider<MiniRelayApi> provideSMiniRelayApiProvider;

  private Provider<SchedulersApi> provideSchedulersApiProvider;

  private Provider<ScenarioApi> provideScenarioApiProvider;

  private Provider<SubscriptionApi> provideSubscriptionApiProvider;

  private Provider<UserApi> provideUserApiProvider;

  private Provider<SensorDao> provideSensorDaoProvider;

  /**
   * This field holds the EventDao binding.
   */
  private Provider<EventDao> providesNotificationEventDaoProvider;

  private Provider<LocationDao> providesLocationDaoProvider;

  private Provider<RoomDao> provideRoomDaoProvider;

  private Provider<ScenarioDao> provideScenarioDaoProvider;

  private Provider<UserAccountDao> provideUserAccountsDaoProvider;

  private Provider<RecordsDao> provideRecordsDaoProvider;

  private Provider<NotificationsDao> provideNotificationsDaoProvider;

  private Provider<DataSource.UserSection> provideUserSectionProvider;

  private Provider<DataSource.AuthSection> provideAuthSectionProvider;

  /**
   * DaoProvider has its own provider next to the single-DAO providers above. Consumers may take
   * either the whole DaoProvider or one DAO.
   */
  private Provider<DaoProvider> providesAppDatabaseProvider;

  private Provider<NetworkStatusRepository> networkStatusRepositoryProvider;

  private Provider<SocketDatabaseMediator> provideSocketDatabaseMediatorProvider;

  private Provider<StreamApi> provideStreamApiProvider;

  private Provider<StreamController> provideStreamControllerProvider;

  private Provider<DataSource.StreamSection> provideStreamSectionProvider;

  private Provider<CountiesListProvider> provideCountiesListProvider;

  private Provider<DataSource.LocationSection> provideLocationSectionProvider;

  private Provider<DataSource.SchedulerSection> provideSchedulersSectionProvider;

  private Provider<DataSource.TimeZoneSection> provideTimeZoneSectionProvider;

  /**
   * This field holds the DataSource.DeviceSection binding.
   */
  private Provider<DataSource.DeviceSection> providePresetSectionProvider;

  private Provider<DataSource.SettingSection> provideSettingSectionProvider;

  private Provider<DataSource.HistorySection> provideHistorySectionProvider;

  /**
   * This field holds the DataSource.EventsSyncSection binding.
   */
  private Provider<DataSource.EventsSyncSection> provideHistorySyncSectionProvider;

  private Provider<DataSource.RoomSection> provideRoomSectionProvider;

  private Provider<DataSource.CameraSection> provideCameraSectionProvider;

  private Provider<DataSource.RouterSection> provideRouterSectionProvider;

  private Provider<DataSource.MiniRelaySection> provideMiniRelaySectionProvider;

  private Provider<DataSource.ScenariosSection> provideScenariosSectionProvider;

  private Provider<DataSource.HumiditySection> provideHumiditySectionProvider;

  private Provider<DataSource.HeaterSection> provideHeaterSectionProvider;

  private Provider<DataSource.PowerPlugSection> providePowerPlugSectionProvider;

  private Provider<DataSource.RedAtomSection> provideRedAtomSectionProvider;

  private Provider<DataSource.VideoPlayerSection> provideVideoPlayerSectionProvider;

  private Provider<DataSource.RecordSection> provideRecordSectionProvider;

  private Provider<DataSource.UploadImageSection> provideUploadImageSectionProvider;

  private Provider<DataSource.ImageSection> provideImageSectionProvider;

  private Provider<DataSource.NetworkStatusSection> provideNetworkStatusSectionProvider;

  private Provider<DataSource.NotificationsSection> provideNotificationsSectionProvider;

  private Provider<DataSource.ProvisionSection> provideProvisionSectionProvider;

  private Provider<WebSocketInteractor> provideWebSocketInteractorProvider;

  private Provider<DataSource.PairingSection> providePairingSectionProvider;

  /**
   * This field holds the SpecialStringProvider binding.
   */
  private Provider<SpecialStringProvider> provideProvisionStringProvider;

  private Provider<DataSource.StatisticsSection> provideStatisticsSectionProvider;

  private Provider<UploadImageApi> provideUploadImageApiProvider;

  private Provider<HumidityApi> provideHumidityApiProvider;

  private Provider<StatisticApi> provideStatisticApiProvider;

  private Provider<HistoryApi> provideHistoryApiProvider;

  private Provider<ProvisionApi> provideProvisionApiProvider;

  private Provider<TimeZoneApi> provideTimeZoneApiProvider;

  private Provider<SchedulerProvider> provideSchedulerProvider;

  private Provider<TimeUtil> provideTimeUtilProvider;

  private Provider<QuatetroAppConfigManager> quatetroAppConfigManagerProvider;

  private Provider<QuatetroSettingsProvider> quatetroSettingsProvider;

  private Provider<PowerPlugInteractor> powerPlugInteractorProvider;

  private Provider<PowerPlugWifiInteractor> powerPlugWifiInteractorProvider;

  private Provider<PowerPlugZwaveInteractor> powerPlugZwaveInteractorProvider;

  private Provider<MiniRelayInteractor> miniRelayInteractorProvider;

  /**
   * Device interactors are looked up by their class. Each value is still a Provider, so an
   * interactor is created only when its entry's get() is called, not when the map is built.
   * Looking up a class with no entry gives null, per the Map contract, so callers must handle a
   * missing key.
   */
  private Provider<Map<Class<? extends DeviceInteractor>, Provider<DeviceInteractor>>> mapOfClassOfAndProviderOfDeviceInteractorProvider;

  /**
   * This use case appears between the interactor map and the date formatters. Field order here
   * does not by itself fix the order in which objects are created; only get() calls do.
   */
  private Provider<MarkAsReadNotificationsUseCase> markAsReadNotificationsUseCaseProvider;

  /**
   * Many providers below share the type DateFormatter and differ only by field. Passing the wrong
   * one still compiles and gives dates in another format, so the field name is the only thing that
   * tells the formats apart.
   */
  private Provider<DateFormatter> provideDateFormatterProvider;

  private Provider<DateFormatter> providesLastEvent12DateFormatterProvider;

  /**
   * DateFormatStringProvider has its own type, unlike the DateFormatter providers around it.
   */
  private Provider<DateFormatStringProvider> providesDateFormatStringProvider;

  private Provider<DateFormatter> providesLastEvent24DateFormatterProvider;

  private Provider<DateFormatter> providesFullDateFormatterProvider;

  private Provider<DateFormatter> providesFullMillisDateFormatterProvider;

  private Provider<DateFormatter> providesFullFileDateFormatterProvider;

  private Provider<DateFormatter> providesCameraEventDateFormatterProvider;

  private Provider<DateFormatter> providesMediaDateFormatterProvider;

  private Provider<DateFormatter> providesStatisticsDateFormatterProvider;

  private Provider<DateFormatter> provideDateTimeShort24FormatterProvider;

  private Provider<DateFormatter> provideMonthDayWeekFormatterProvider;

  private Provider<DateFormatter> provideMonthFormatterProvider;

  private Provider<DateFormatter> provideTimeDayMonthFullFormatterProvider;

  private Provider<DateFormatter> provideMonthShortDayWeekFormatterProvider;

  private Provider<DateFormatter> provideMonthFullDayFormatterProvider;

  private Provider<DateFormatter> provideMonthShortDayFormatterProvider;

  private Provider<DateFormatter> provideMonthShortDayYearFormatterProvider;

  private Provider<DateFormatter> provideMonthDayFormatterProvider;

  private Provider<DateFormatter> provideMonthDaysFormatterProvider;

  private Provider<DateFormatter> provideTime24FormatterProvider;

  private Provider<DateFormatter> provideDateTimeShort24MonthFullFormatterProvider;

  private Provider<DateFormatter> provideDayOfMonthFormatterProvider;

  private Provider<DateFormatter> provideTime12FormatterProvider;

  private Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Date formatters are also reachable by String key. A key with no entry gives null from Map.get,
   * and a mistyped key fails only at run time, not at compile time.
   */
  private Provider<Map<String, Provider<DateFormatter>>> mapOfStringAndProviderOfDateFormatterProvider;

  private Provider<LogoutRouter> provideLogoutRouterProvider;

  private Provider<FilterManager> provideFilterManagerProvider;

  private Provider<OkHttpLocalDeviceRepository> okHttpLocalDeviceRepositoryProvider;

  private Provider<ProvisionSendDataToIoTRouterUseCase> provisionSendDataToIoTRouterUseCaseProvider;

  private Provider<ProvisionConnectingToDeviceUseCase> provisionConnectingToDeviceUseCaseProvider;

  private Provider<ProvisionInitializingUseCase> provisionInitializingUseCaseProvider;

  private Provider<ProvisionConnectToServerUseCase> provisionConnectToServerUseCaseProvider;

  private Provider<ProvisionGetDeviceTempTokenUseCase> provisionGetDeviceTempTokenUseCaseProvider;

  private Provider<ProvisionApplySettingsUseCase> provisionApplySettingsUseCaseProvider;

  private Provider<ProvisionForceUpdateOtaUseCase> provisionForceUpdateOtaUseCaseProvider;

  private Provider<ProvisionActivateDeviceUseCase> provisionActivateDeviceUseCaseProvider;

  private Provider<ProvisionRemoveDeviceWifiNetworkConfigUseCase> provisionRemoveDeviceWifiNetworkConfigUseCaseProvider;

  private Provider<ProvisionCheckCurrentUserOwnerUseCase> provisionCheckCurrentUserOwnerUseCaseProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  /**
   * Permission handling has two providers: this one under the PermissionProvider type and the next
   * under QuatetroPermissionProvider. Code asking for one type is wired only to that field.
   */
  private Provider<PermissionProvider> provideQuatetroPermissionProvider;

  private Provider<QuatetroPermissionProvider> quatetroPermissionProvider;

  private Provider<PairingViewModel> pairingViewModelProvider;

  private Provider<PairedSensorsUseCase> pairedSensorsUseCaseProvider;

  private Provider<PowerPlugDefaultStateUseCase> powerPlugDefaultStateUseCaseProvider;

  private Provider<PowerPlugRemoveAlarmsUseCase> powerPlugRemoveAlarmsUseCaseProvider;

  private Provider<PowerPlugVoltageRangeUseCase> powerPlugVoltageRangeUseCaseProvider;

  private Provider<PowerPlugMaxPowerUseCase> powerPlugMaxPowerUseCaseProvider;

  private Provider<PowerPlugSettingsViewModel> powerPlugSettingsViewModelProvider;

  private Provider<MiniRelaySettingsViewModel> miniRelaySettingsViewModelProvider;

  private Provider<RebootDeviceUseCase> rebootDeviceUseCaseProvider;

  private Provider<PowerPlugNotificationSettingsViewModel> powerPlugNotificationSettingsViewModelProvider;

  private Provider<PowerPlugSwitchUseCase> powerPlugSwitchUseCaseProvider;

  private Provider<PowerPlugWifiSettingsViewModel> powerPlugWifiSettingsViewModelProvider;

  private Provider<PowerPlugZwaveSettingsViewModel> powerPlugZwaveSettingsViewModelProvider;

  private Provider<PowerPlugSchedulersViewModel> powerPlugSchedulersViewModelProvider;

  private Provider<NotFoundPairingViewModel> notFoundPairingViewModelProvider;

  private Provider<PlayerViewModel> playerViewModelProvider;

  private Provider<MoveCameraUseCase> moveCameraUseCaseProvider;

  private Provider<RecordsViewModel> recordsViewModelProvider;

  private Provider<RecordsPageViewModel> recordsPageViewModelProvider;

  private Provider<PresetsViewModel> presetsViewModelProvider;

  private Provider<MainMenuViewModel> mainMenuViewModelProvider;

  private Provider<ParseDeviceDataUseCase> parseDeviceDataUseCaseProvider;

  private Provider<ManualEnterDeviceDataViewModel> manualEnterDeviceDataViewModelProvider;

  private Provider<ManualConnectionViewModel> manualConnectionViewModelProvider;

  private Provider<OtaUpdateInfoViewModel> otaUpdateInfoViewModelProvider;

  private Provider<QuatetroWifiProvisioningViewModel> quatetroWifiProvisioningViewModelProvider;

  /**
   * View models are looked up by their class. Values are Providers, so a view model is built only
   * when its entry's get() is called. A class with no entry gives null from Map.get, so every view
   * model that is requested this way needs an entry here.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Registering and unregistering push notifications are separate use cases with separate
   * providers.
   */
  private Provider<OneSignalRegisterPushNotificationUseCase> oneSignalRegisterPushNotificationUseCaseProvider;

  private Provider<NotificationsViewModel> notificationsViewModelProvider;

  private Provider<OneSignalUnRegisterPushNotificationUseCase> oneSignalUnRegisterPushNotificationUseCaseProvider;
}

package com.quatetro.smarthome.di.component;

import android.content.Context;
import com.quatetro.data.local.database.DaoProvider;
import com.quatetro.data.local.database.dao.LocationDao;
import com.quatetro.data.websocket.WebSocketInteractor;
import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.scheduler.SchedulerProvider;
import com.quatetro.domain.contract.websocket.SocketDatabaseMediator;
import com.quatetro.domain.usecase.websockets.StartListenWebSocketUseCase;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.BaseActivity;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.common.mvvm.ViewModelFactory;
import com.quatetro.smarthome.di.module.data.DaoModule;
import com.quatetro.smarthome.di.module.data.DaoModule_ProvidesLocationDaoFactory;
import com.quatetro.smarthome.ui.screen.auth.forgotpassword.ForgotPasswordActivity;
import com.quatetro.smarthome.ui.screen.auth.login.LoginActivity;
import com.quatetro.smarthome.ui.screen.auth.register.SignupActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceDetailsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceDetailsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.humidity.HumidityDetailsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.humidity.HumidityDetailsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.minirelay.MiniRelayDetailsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.minirelay.MiniRelayDetailsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.EnergyStatisticsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.EnergyStatisticsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.sensor.SensorDetailsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.sensor.SensorDetailsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.main.device.devices.HubDevicesActivity;
import com.quatetro.smarthome.ui.screen.main.host.MainActivity;
import com.quatetro.smarthome.ui.screen.main.roomdetails.RoomDetailsActivity;
import com.quatetro.smarthome.ui.screen.notification.NotificationsActivity;
import com.quatetro.smarthome.ui.screen.notification.NotificationsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.pairing.add.DevicesAddedActivity;
import com.quatetro.smarthome.ui.screen.pairing.add.DevicesAddedActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.pairing.slectgateway.SelectHubActivity;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.qr.ScanQrActivity;
import com.quatetro.smarthome.ui.screen.provision.type.SelectDeviceTypeActivity;
import com.quatetro.smarthome.ui.screen.provision.type.SelectDeviceTypeActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.provision.type.SelectPowerPlugTypeActivity;
import com.quatetro.smarthome.ui.screen.provision.type.SelectPowerPlugTypeActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.redatom.brand.SelectBrandActivity;
import com.quatetro.smarthome.ui.screen.redatom.brand.SelectBrandActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.redatom.category.SelectCategoryActivity;
import com.quatetro.smarthome.ui.screen.redatom.category.SelectCategoryActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.redatom.detail.ConditionerDetailsActivity;
import com.quatetro.smarthome.ui.screen.redatom.detail.ConditionerDetailsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.redatom.detail.TvDetailsActivity;
import com.quatetro.smarthome.ui.screen.redatom.detail.TvDetailsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.settings.UserSettingsActivity;
import com.quatetro.smarthome.ui.screen.shared.roomsettings.RoomSettingsActivity;
import com.quatetro.smarthome.ui.screen.shared.roomsettings.RoomSettingsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.selectimage.SelectImageActivity;
import com.quatetro.smarthome.ui.screen.shared.selectimage.SelectImageActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.splash.SplashActivity;
import com.quatetro.smarthome.ui.screen.splash.SplashActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.subscriptionlist.SubscriptionsListActivity;
import com.quatetro.smarthome.ui.screen.subscriptionlist.SubscriptionsListActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.subscriptionlist.list.adapter.SubscriptionsAdapter;
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase;
import com.quatetro.smarthome.usecase.video.LocalDataVideoInteractor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The app's Dagger component: it implements the component's provider methods and
 * injects dependencies into the activities, wiring each one from the providers
 * held in this class.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every accessor and injector below dereferences these providers without a null check, so all of
   * them must be assigned before the component is used. Whether get() hands back one shared object
   * or a new one depends on each provider's binding.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Context> provideContextProvider;

  private Provider<WebSocketInteractor> provideWebSocketInteractorProvider;

  private Provider<SchedulerProvider> provideSchedulerProvider;

  /**
   * This is the only final field. The module instance is handed to the LocationDao factory, so it
   * must be set at construction.
   */
  private final DaoModule daoModule;

  private Provider<DataSource.EventsSyncSection> provideHistorySyncSectionProvider;

  private Provider<SocketDatabaseMediator> provideSocketDatabaseMediatorProvider;

  private Provider<GetUIDeviceDetailsByIdNullableUseCase> getUIDeviceDetailsByIdNullableUseCaseProvider;

  private Provider<DaoProvider> providesAppDatabaseProvider;

  private Provider<FeatureToggleProvider> provideFeatureToggleProvider;

  private Provider<ProductFlavorDataProvider> provideAppDataProvider;

  private Provider<DataSource.NetworkStatusSection> provideNetworkStatusSectionProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<CorrectDateFormatter> correctDateFormatterProvider;

  /**
   * Part of the AppComponent contract. It returns whatever provideOkHttpClientProvider yields, so
   * callers share that provider's binding.
   */
  @Override
  public OkHttpClient provideOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public LocalDataVideoInteractor provideLocalDataVideoInteractor() {
    // Unlike the accessors around it, this constructs a new LocalDataVideoInteractor on each call
    // instead of going through a Provider, so callers get a separate instance every time.
    return new LocalDataVideoInteractor(provideContextProvider.get());
  }

  @Override
  public SchedulerProvider provideSchedulerProvider() {
    return provideSchedulerProvider.get();
  }

  @Override
  public WebSocketInteractor provideWebSocketInteractor() {
    return provideWebSocketInteractorProvider.get();
  }

  @Override
  public StartListenWebSocketUseCase provideWebSocketStartUseCase() {
    // A new use case is built on every call, and getCurrentUserUseCase() runs each time rather
    // than being captured once. Its events section comes from the same provider that
    // provideEventsSyncSection() reads.
    return new StartListenWebSocketUseCase(
        getCurrentUserUseCase(),
        provideSocketDatabaseMediatorProvider.get(),
        provideHistorySyncSectionProvider.get());
  }

  /**
   * Shares provideHistorySyncSectionProvider with provideWebSocketStartUseCase(). Changing that
   * binding changes what the socket use case receives too.
   */
  @Override
  public DataSource.EventsSyncSection provideEventsSyncSection() {
    return provideHistorySyncSectionProvider.get();
  }

  @Override
  public GetUIDeviceDetailsByIdNullableUseCase provideUiDeviceUseCase() {
    return getUIDeviceDetailsByIdNullableUseCaseProvider.get();
  }

  @Override
  public LocationDao provideLocationDao() {
    // Calls the module's factory method directly with the module instance and the current database
    // on every call. This component keeps no LocationDao of its own.
    return DaoModule_ProvidesLocationDaoFactory.providesLocationDao(daoModule, providesAppDatabaseProvider.get());
  }

  /**
   * Sets the three members every BaseActivity holds: network status, view-model factory and logout
   * use case. Each per-activity injector below repeats these same three calls before its own
   * fields, so a new BaseActivity member has to be added to every one of them. Returns the same
   * instance it was given.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    return instance;
  }

  /**
   * Sets the base members first, then the feature toggle provider.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    SplashActivity_MembersInjector.injectFeatureToggleProvider(instance, provideFeatureToggleProvider.get());
    return instance;
  }

  /**
   * Takes the same extra members as injectSelectDeviceTypeActivity: the feature toggles and the
   * product flavor data.
   */
  private SelectPowerPlugTypeActivity injectSelectPowerPlugTypeActivity(SelectPowerPlugTypeActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    SelectPowerPlugTypeActivity_MembersInjector.injectFeatureToggleProvider(instance, provideFeatureToggleProvider.get());
    SelectPowerPlugTypeActivity_MembersInjector.injectProductFlavorDataProvider(instance, provideAppDataProvider.get());
    return instance;
  }

  /**
   * Needs only the base members, so it does the same work as injectBaseActivity. The signup,
   * forgot password, main, user settings, hub selection, QR scan, room details and hub devices
   * injectors follow the same pattern.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    return instance;
  }

  private SignupActivity injectSignupActivity(SignupActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    return instance;
  }

  /**
   * The device delegate comes from deviceDelegate(), which is called again on every injection. The
   * same call also feeds the category, detail, energy statistics and added-devices screens.
   */
  private SelectBrandActivity injectSelectBrandActivity(SelectBrandActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    SelectBrandActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private SelectCategoryActivity injectSelectCategoryActivity(SelectCategoryActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    SelectCategoryActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    return instance;
  }

  private UserSettingsActivity injectUserSettingsActivity(UserSettingsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    return instance;
  }

  private SelectHubActivity injectSelectHubActivity(SelectHubActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    return instance;
  }

  /**
   * This screen gets both an image loader and an image cache. The other screens that take images
   * receive only the loader.
   */
  private SelectImageActivity injectSelectImageActivity(SelectImageActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    SelectImageActivity_MembersInjector.injectImageLoader(instance, glideImageLoader());
    SelectImageActivity_MembersInjector.injectImageCache(instance, glideImageCache());
    return instance;
  }

  /**
   * Sets the base members, then the image loader, then the device delegate.
   */
  private DevicesAddedActivity injectDevicesAddedActivity(DevicesAddedActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    DevicesAddedActivity_MembersInjector.injectImageLoader(instance, glideImageLoader());
    DevicesAddedActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private SelectDeviceTypeActivity injectSelectDeviceTypeActivity(SelectDeviceTypeActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    SelectDeviceTypeActivity_MembersInjector.injectFeatureToggleProvider(instance, provideFeatureToggleProvider.get());
    SelectDeviceTypeActivity_MembersInjector.injectProductFlavorDataProvider(instance, provideAppDataProvider.get());
    return instance;
  }

  private ScanQrActivity injectScanQrActivity(ScanQrActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    return instance;
  }

  /**
   * This and the sensor, humidity, mini relay, conditioner and TV detail injectors differ only in
   * which members injector receives the device delegate.
   */
  private DeviceDetailsActivity injectDeviceDetailsActivity(DeviceDetailsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    DeviceDetailsActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private SensorDetailsActivity injectSensorDetailsActivity(SensorDetailsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    SensorDetailsActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private HumidityDetailsActivity injectHumidityDetailsActivity(HumidityDetailsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    HumidityDetailsActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private MiniRelayDetailsActivity injectMiniRelayDetailsActivity(MiniRelayDetailsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    MiniRelayDetailsActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private ConditionerDetailsActivity injectConditionerDetailsActivity(ConditionerDetailsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    ConditionerDetailsActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private TvDetailsActivity injectTvDetailsActivity(TvDetailsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    TvDetailsActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  /**
   * Only the image loader is added here. Any image cache this screen uses has to come from
   * elsewhere.
   */
  private RoomSettingsActivity injectRoomSettingsActivity(RoomSettingsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    RoomSettingsActivity_MembersInjector.injectImageLoader(instance, glideImageLoader());
    return instance;
  }

  private SubscriptionsListActivity injectSubscriptionsListActivity(SubscriptionsListActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    // Each injection builds a fresh SubscriptionsAdapter, so a recreated activity never shares an
    // adapter, or the items it holds, with an earlier instance.
    SubscriptionsListActivity_MembersInjector.injectAdapter(instance, new SubscriptionsAdapter());
    return instance;
  }

  private RoomDetailsActivity injectRoomDetailsActivity(RoomDetailsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    return instance;
  }

  private HubDevicesActivity injectHubDevicesActivity(HubDevicesActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    return instance;
  }

  /**
   * This is one of the two consumers of correctDateFormatterProvider, the other being
   * EnergyStatisticsActivity. It also receives the image loader.
   */
  private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    NotificationsActivity_MembersInjector.injectImageLoader(instance, glideImageLoader());
    NotificationsActivity_MembersInjector.injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    return instance;
  }

  /**
   * Adds the date formatter and the device delegate on top of the base members.
   */
  private EnergyStatisticsActivity injectEnergyStatisticsActivity(EnergyStatisticsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    EnergyStatisticsActivity_MembersInjector.injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    EnergyStatisticsActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

}

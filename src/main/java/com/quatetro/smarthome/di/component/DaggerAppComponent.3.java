package com.quatetro.smarthome.di.component;

import android.content.Context;
import com.quatetro.data.datasource.sections.RedAtomRepository;
import com.quatetro.data.datasource.sections.RouterRepository;
import com.quatetro.data.datasource.sections.ScenariosRepository;
import com.quatetro.data.datasource.sections.SchedulersRepository;
import com.quatetro.data.datasource.sections.TimeZoneRepository;
import com.quatetro.data.datasource.sections.stream.StreamRepository;
import com.quatetro.data.token.TokenManagerImpl;
import com.quatetro.domain.appconfig.ApiEnvironmentProvider;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.resource.LinkProvider;
import com.quatetro.domain.contract.scheduler.SchedulerProvider;
import com.quatetro.domain.contract.token.TokenManager;
import com.quatetro.domain.usecase.auth.RegisterUseCase;
import com.quatetro.domain.usecase.auth.ResetPasswordUseCase;
import com.quatetro.domain.usecase.camera.SetCameraCoordinatesUseCase;
import com.quatetro.domain.usecase.device.RefreshSensorsUseCase;
import com.quatetro.domain.usecase.device.RenameAnyDeviceTypeUseCase;
import com.quatetro.domain.usecase.device.RenameDeviceUseCase;
import com.quatetro.domain.usecase.device.RenameSensorUseCase;
import com.quatetro.domain.usecase.device.ResetSensorDefaultStateUseCase;
import com.quatetro.domain.usecase.device.SetAnyDeviceImageUseCase;
import com.quatetro.domain.usecase.device.SetDeviceImageUseCase;
import com.quatetro.domain.usecase.device.SetDeviceLocationUseCase;
import com.quatetro.domain.usecase.device.SetSensorImageUseCase;
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase;
import com.quatetro.domain.usecase.location.SetCurrentLocationIdUseCase;
import com.quatetro.domain.usecase.location.UpdateLocationFieldsUseCase;
import com.quatetro.domain.usecase.location.UpdateLocationImageUseCase;
import com.quatetro.domain.usecase.notifications.RemoveNotificationUseCase;
import com.quatetro.domain.usecase.pairing.StartPairingUseCase;
import com.quatetro.domain.usecase.pairing.StopPairingUseCase;
import com.quatetro.domain.usecase.presets.SetPresetAsDefaultUseCase;
import com.quatetro.domain.usecase.presets.UpdatePresetUseCase;
import com.quatetro.domain.usecase.provision.SendRequestToDeviceOwnerUseCase;
import com.quatetro.domain.usecase.records.SaveRecordSettingUseCase;
import com.quatetro.domain.usecase.redatom.RedAtomBrandsUseCase;
import com.quatetro.domain.usecase.redatom.RedAtomDeleteRemoteUseCase;
import com.quatetro.domain.usecase.redatom.RedAtomStartProvisionUseCase;
import com.quatetro.domain.usecase.redatom.RedAtomStopProvisionUseCase;
import com.quatetro.domain.usecase.room.RemoveDeviceFromRoomUseCase;
import com.quatetro.domain.usecase.room.RemoveSensorFromRoomUseCase;
import com.quatetro.domain.usecase.room.UpdateRoomImageUseCase;
import com.quatetro.domain.usecase.room.UpdateRoomNameUseCase;
import com.quatetro.domain.usecase.scenario.ToggleScenarioUseCase;
import com.quatetro.domain.usecase.scenario.UploadScenarioImageUseCase;
import com.quatetro.domain.usecase.settings.SetCompactViewUseCase;
import com.quatetro.domain.usecase.settings.SetDevicesSortingUseCase;
import com.quatetro.domain.usecase.stream.UpdateStreamCandidatesUseCase;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.domain.usecase.user.RenameUserUseCase;
import com.quatetro.domain.usecase.user.SwitchUserAccountUseCase;
import com.quatetro.domain.usecase.user.UpdateUserAccountUseCase;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.mvvm.ViewModelFactory;
import com.quatetro.smarthome.core.devices.SensorInteractor;
import com.quatetro.smarthome.core.devices.TvInteractor;
import com.quatetro.smarthome.core.imageloader.GlideImageCache;
import com.quatetro.smarthome.core.imageloader.GlideImageLoader;
import com.quatetro.smarthome.core.resource.LinkProviderImpl;
import com.quatetro.smarthome.di.module.AppModule;
import com.quatetro.smarthome.di.module.FilterModule;
import com.quatetro.smarthome.di.module.camera.CameraModule;
import com.quatetro.smarthome.di.module.data.ApiModule;
import com.quatetro.smarthome.di.module.data.DaoModule;
import com.quatetro.smarthome.di.module.data.InterceptorsModule;
import com.quatetro.smarthome.di.module.data.NetworkModule;
import com.quatetro.smarthome.di.module.data.SectionsModule;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule;
import com.quatetro.smarthome.di.module.data.WebSocketModule;
import com.quatetro.smarthome.di.module.resource.ResourceProviderModule;
import com.quatetro.smarthome.di.module.resource.ResourceProviderModule_ProvideQuatetroLinkProviderFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule;
import com.quatetro.smarthome.di.module.video.VLCModule;
import com.quatetro.smarthome.di.module.video.VLCModule_ProvideLibVlc$app_quatetroReleaseFactory;
import com.quatetro.smarthome.di.module.video.VLCModule_ProvideVlcMediaPlayerFactory;
import com.quatetro.smarthome.ui.screen.auth.register.SignupViewModel;
import com.quatetro.smarthome.ui.screen.camera.stream.StreamViewModel;
import com.quatetro.smarthome.ui.screen.camera.stream.preset.CameraPresetAdapter;
import com.quatetro.smarthome.ui.screen.devicedetails.ScenariosCellViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.SchedulerAddEditViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.ValueStatisticsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarAdapter;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RedAtomControlSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RedAtomSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RouterSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SensorNotificationViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SensorSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SirenSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VLCVideoPlayerViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VlcMediaPlayer;
import com.quatetro.smarthome.ui.screen.devicedetails.video.service.VLCVideoPlayerStateHolder;
import com.quatetro.smarthome.ui.screen.main.device.adapter.DevicesAdapter;
import com.quatetro.smarthome.ui.screen.main.device.sheets.SirenViewModel;
import com.quatetro.smarthome.ui.screen.main.history.WeekRVAdapter;
import com.quatetro.smarthome.ui.screen.main.location.selecttimezone.TimeZoneViewModel;
import com.quatetro.smarthome.ui.screen.main.roomdetails.RoomDetailsViewModel;
import com.quatetro.smarthome.ui.screen.main.rooms.RoomsViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.list.ScenarioViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.save.SaveScenarioTemplateViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.selection.SelectScenarioTemplateViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.settings.ScenarioSettingsViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.setup.SetupScenarioTemplateViewModel;
import com.quatetro.smarthome.ui.screen.main.statistics.StatisticsViewModel;
import com.quatetro.smarthome.ui.screen.pairing.slectgateway.SelectHubViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.wrongrouter.WrongRouterViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.qr.ScanQrViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.selectdevicedatasource.SelectDeviceDataSourceViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.wificonfig.WifiConfigViewModel;
import com.quatetro.smarthome.ui.screen.provision.flows.tuyawifi.TuyaWifiProvisionViewModel;
import com.quatetro.smarthome.ui.screen.redatom.brand.SelectBrandViewModel;
import com.quatetro.smarthome.ui.screen.settings.UserSettingsViewModel;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;
import com.quatetro.smarthome.ui.screen.shared.roomsettings.RoomSettingsViewModel;
import com.quatetro.smarthome.ui.screen.splash.SplashViewModel;
import com.quatetro.smarthome.ui.screen.subscription.SubscriptionViewModel;
import com.quatetro.smarthome.ui.screen.subscriptionlist.SubscriptionsListViewModel;
import com.quatetro.smarthome.ui.screen.unpairing.UnpairingViewModel;
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase;
import com.quatetro.smarthome.usecase.device.SwitchSensorNotificationSoundOnUseCase;
import com.quatetro.smarthome.usecase.emailconfirm.ResendEmailUseCase;
import com.quatetro.smarthome.usecase.useraccount.SaveUsersUseCase;
import com.quatetro.smarthome.usecase.video.SaveScreenshotUseCase;
import com.quatetro.smarthome.usecase.video.StartVideoUseCase;
import com.quatetro.smarthome.usecase.video.StopAllVideosUseCase;

import javax.inject.Provider;

import org.videolan.libvlc.LibVLC;

/**
 * Root object graph for the app. The constructor is private, so an instance can only come from
 * builder(). The helper methods below call get() on Provider fields, so they must not run before
 * the constructor has finished.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These Provider fields are not final because they are assigned inside the initialize methods
   * rather than in the constructor body, and Java only lets a final field be assigned there. Until
   * the initialize step that sets a field has run, that field holds null.
   */
  private Provider<TokenManager> bindTokenManagerProvider;

  private Provider<ScenariosCellViewModel> scenariosCellViewModelProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SignupViewModel> signupViewModelProvider;

  private Provider<DataSource.UserSection> provideUserSectionProvider;

  private Provider<RegisterUseCase> registerUseCaseProvider;

  private Provider<SendRequestToDeviceOwnerUseCase> sendRequestToDeviceOwnerUseCaseProvider;

  private Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  private Provider<SetPresetAsDefaultUseCase> setPresetAsDefaultUseCaseProvider;

  private Provider<UpdatePresetUseCase> updatePresetUseCaseProvider;

  private Provider<SetCompactViewUseCase> setCompactViewUseCaseProvider;

  private Provider<SetDevicesSortingUseCase> setDevicesSortingUseCaseProvider;

  private Provider<RoomsViewModel> roomsViewModelProvider;

  private Provider<RoomDetailsViewModel> roomDetailsViewModelProvider;

  private Provider<StatisticsViewModel> statisticsViewModelProvider;

  private Provider<ValueStatisticsViewModel> valueStatisticsViewModelProvider;

  private Provider<UserSettingsViewModel> userSettingsViewModelProvider;

  private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

  private Provider<RoomSettingsViewModel> roomSettingsViewModelProvider;

  private Provider<ApiEnvironmentProvider> provideApiBaseUrlProvider;

  private Provider<SubscriptionsListViewModel> subscriptionsListViewModelProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<ResendEmailUseCase> resendEmailUseCaseProvider;

  private Provider<RenameDeviceUseCase> renameDeviceUseCaseProvider;

  private Provider<StartPairingUseCase> startPairingUseCaseProvider;

  private Provider<SetupScenarioTemplateViewModel> setupScenarioTemplateViewModelProvider;

  private Provider<ScenarioDetailViewModel> scenarioDetailViewModelProvider;

  private Provider<ScenarioSettingsViewModel> scenarioSettingsViewModelProvider;

  private Provider<WifiConfigViewModel> wifiConfigViewModelProvider;

  private Provider<SelectDeviceDataSourceViewModel> selectDeviceDataSourceViewModelProvider;

  private Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdUseCaseProvider;

  private Provider<UpdateLocationFieldsUseCase> updateLocationFieldsUseCaseProvider;

  private Provider<UpdateLocationImageUseCase> updateLocationImageUseCaseProvider;

  private Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider;

  private Provider<GetUIDeviceDetailsByIdNullableUseCase> getUIDeviceDetailsByIdNullableUseCaseProvider;

  private Provider<UpdateRoomNameUseCase> updateRoomNameUseCaseProvider;

  private Provider<UpdateRoomImageUseCase> updateRoomImageUseCaseProvider;

  private Provider<RemoveDeviceFromRoomUseCase> removeDeviceFromRoomUseCaseProvider;

  private Provider<RemoveSensorFromRoomUseCase> removeSensorFromRoomUseCaseProvider;

  private Provider<SwitchSensorNotificationSoundOnUseCase> switchSensorNotificationSoundOnUseCaseProvider;

  private Provider<ScanQrViewModel> scanQrViewModelProvider;

  private Provider<StreamRepository> streamRepositoryProvider;

  private Provider<StreamViewModel> streamViewModelProvider;

  private Provider<RedAtomRepository> redAtomRepositoryProvider;

  private Provider<SchedulersRepository> schedulersRepositoryProvider;

  private Provider<ToggleScenarioUseCase> toggleScenarioUseCaseProvider;

  private Provider<UploadScenarioImageUseCase> uploadScenarioImageUseCaseProvider;

  private Provider<SelectScenarioTemplateViewModel> selectScenarioTemplateViewModelProvider;

  private Provider<SaveScenarioTemplateViewModel> saveScenarioTemplateViewModelProvider;

  private Provider<SetDeviceImageUseCase> setDeviceImageUseCaseProvider;

  private Provider<ScenarioViewModel> scenarioViewModelProvider;

  private Provider<UpdateUserAccountUseCase> updateUserAccountUseCaseProvider;

  private Provider<SetDeviceLocationUseCase> setDeviceLocationUseCaseProvider;

  private Provider<CorrectDateFormatter> correctDateFormatterProvider;

  private Provider<SensorNotificationViewModel> sensorNotificationViewModelProvider;

  private Provider<SensorSettingsViewModel> sensorSettingsViewModelProvider;

  private Provider<RenameSensorUseCase> renameSensorUseCaseProvider;

  private Provider<ResetSensorDefaultStateUseCase> resetSensorDefaultStateUseCaseProvider;

  private Provider<SetSensorImageUseCase> setSensorImageUseCaseProvider;

  private Provider<SensorInteractor> sensorInteractorProvider;

  private Provider<DataSource.HistorySection> provideHistorySectionProvider;

  private Provider<SchedulerProvider> provideSchedulerProvider;

  private Provider<TvInteractor> tvInteractorProvider;

  private Provider<DataSource.LocationSection> provideLocationSectionProvider;

  private Provider<RefreshSensorsUseCase> refreshSensorsUseCaseProvider;

  private Provider<RemoveNotificationUseCase> removeNotificationUseCaseProvider;

  private Provider<StartVideoUseCase> startVideoUseCaseProvider;

  private Provider<StopAllVideosUseCase> stopAllVideosUseCaseProvider;

  private Provider<SaveRecordSettingUseCase> saveRecordSettingUseCaseProvider;

  private Provider<SaveScreenshotUseCase> saveScreenshotUseCaseProvider;

  private Provider<UpdateStreamCandidatesUseCase> updateStreamCandidatesUseCaseProvider;

  private Provider<SetCameraCoordinatesUseCase> setCameraCoordinatesUseCaseProvider;

  private Provider<SchedulerAddEditViewModel> schedulerAddEditViewModelProvider;

  private Provider<WrongRouterViewModel> wrongRouterViewModelProvider;

  private Provider<RouterRepository> routerRepositoryProvider;

  private Provider<UnpairingViewModel> unpairingViewModelProvider;

  private Provider<RenameAnyDeviceTypeUseCase> renameAnyDeviceTypeUseCaseProvider;

  private Provider<SetAnyDeviceImageUseCase> setAnyDeviceImageUseCaseProvider;

  private Provider<SwitchUserAccountUseCase> switchUserAccountUseCaseProvider;

  private Provider<RenameUserUseCase> renameUserUseCaseProvider;

  private Provider<SirenSettingsViewModel> sirenSettingsViewModelProvider;

  private Provider<SaveUsersUseCase> saveUsersUseCaseProvider;

  private Provider<TuyaWifiProvisionViewModel> tuyaWifiProvisionViewModelProvider;

  private Provider<SelectHubViewModel> selectHubViewModelProvider;

  private Provider<SirenViewModel> sirenViewModelProvider;

  private Provider<RedAtomBrandsUseCase> redAtomBrandsUseCaseProvider;

  private Provider<SelectBrandViewModel> selectBrandViewModelProvider;

  private Provider<RedAtomDeleteRemoteUseCase> redAtomDeleteRemoteUseCaseProvider;

  private Provider<RedAtomStartProvisionUseCase> redAtomStartProvisionUseCaseProvider;

  private Provider<RedAtomStopProvisionUseCase> redAtomStopProvisionUseCaseProvider;

  private Provider<RedAtomSettingsViewModel> redAtomSettingsViewModelProvider;

  private Provider<RouterSettingsViewModel> routerSettingsViewModelProvider;

  private Provider<RedAtomControlSettingsViewModel> redAtomControlSettingsViewModelProvider;

  private Provider<TimeZoneViewModel> timeZoneViewModelProvider;

  private Provider<StopPairingUseCase> stopPairingUseCaseProvider;

  private Provider<TokenManagerImpl> tokenManagerImplProvider;

  private Provider<DataSource.VideoPlayerSection> provideVideoPlayerSectionProvider;

  private Provider<ScenariosRepository> scenariosRepositoryProvider;

  private Provider<TimeZoneRepository> timeZoneRepositoryProvider;

  private Provider<VLCVideoPlayerViewModel> vLCVideoPlayerViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Only these modules are kept as fields because methods further down call into them on every
   * request: linkProvider uses resourceProviderModule, and libVLC and vlcMediaPlayer use
   * vLCModule.
   */
  private final ResourceProviderModule resourceProviderModule;

  private final VLCModule vLCModule;

  private final DaoModule daoModule;

  private DaggerAppComponent(AppModule appModule, SectionsModule sectionsModule, NetworkModule networkModule,
      WebSocketModule webSocketModule, ApiModule apiModule, InterceptorsModule interceptorsModule,
      ResourceProviderModule resourceProviderModule, SharedPreferencesModule sharedPreferencesModule,
      UtilDataObjectsModule utilDataObjectsModule, DaoModule daoModule, DateFormatterModule dateFormatterModule,
      FilterModule filterModule, CameraModule cameraModule, VLCModule vLCModule) {
    // The other modules are passed to the initialize methods as arguments and are not stored.
    this.resourceProviderModule = resourceProviderModule;
    this.vLCModule = vLCModule;
    this.daoModule = daoModule;
    // Provider wiring is split across several initialize methods.
    initialize(appModule, sectionsModule, networkModule, webSocketModule, apiModule, interceptorsModule,
        resourceProviderModule, sharedPreferencesModule, utilDataObjectsModule, daoModule, dateFormatterModule,
        filterModule, cameraModule, vLCModule);
    // The initialize steps run one after another. Any wiring in an earlier step that read a field
    // set by a later step would see null there, so moving a provider between steps can change what
    // is set at the point it is read.
    initialize2(appModule, sectionsModule, networkModule, webSocketModule, apiModule, interceptorsModule,
        resourceProviderModule, sharedPreferencesModule, utilDataObjectsModule, daoModule, dateFormatterModule,
        filterModule, cameraModule, vLCModule);
    initialize3(appModule, sectionsModule, networkModule, webSocketModule, apiModule, interceptorsModule,
        resourceProviderModule, sharedPreferencesModule, utilDataObjectsModule, daoModule, dateFormatterModule,
        filterModule, cameraModule, vLCModule);
    initialize4(appModule, sectionsModule, networkModule, webSocketModule, apiModule, interceptorsModule,
        resourceProviderModule, sharedPreferencesModule, utilDataObjectsModule, daoModule, dateFormatterModule,
        filterModule, cameraModule, vLCModule);
  }

  /**
   * This is the only way to get a component, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a new LogoutUseCase and nothing here caches it. The token manager and the
   * location, user and history sections are fetched from their providers at call time. The use
   * case therefore holds whatever those providers return at that moment.
   */
  private LogoutUseCase logoutUseCase() {
    return new LogoutUseCase(
        bindTokenManagerProvider.get(),
        provideLocationSectionProvider.get(),
        provideUserSectionProvider.get(),
        provideHistorySectionProvider.get());
  }

  /**
   * Each call returns a new delegate. The only thing it depends on is the nullable device-details
   * lookup.
   */
  private DeviceDelegate deviceDelegate() {
    return new DeviceDelegate(getUIDeviceDetailsByIdNullableUseCaseProvider.get());
  }

  /**
   * Each call builds its own GlideImageLoader from the Context and the API environment provider.
   * Callers of this method therefore never share a loader object created here.
   */
  private GlideImageLoader glideImageLoader() {
    return new GlideImageLoader(provideContextProvider.get(), provideApiBaseUrlProvider.get());
  }

  private GlideImageCache glideImageCache() {
    return new GlideImageCache(provideContextProvider.get());
  }

  /**
   * The adapter gets a loader built just for it. cameraPresetAdapter builds a separate loader the
   * same way.
   */
  private DevicesAdapter devicesAdapter() {
    return new DevicesAdapter(glideImageLoader());
  }

  /**
   * The week adapter takes its formatter from the shared provider instead of creating one itself.
   */
  private WeekRVAdapter weekRVAdapter() {
    return new WeekRVAdapter(correctDateFormatterProvider.get());
  }

  /**
   * This is a second, separate GlideImageLoader, independent of the one handed to devicesAdapter.
   */
  private CameraPresetAdapter cameraPresetAdapter() {
    return new CameraPresetAdapter(glideImageLoader());
  }

  /**
   * Only linkProvider uses this method. The concrete implementation needs a Context, which comes
   * from the context provider on each call.
   */
  private LinkProviderImpl linkProviderImpl() {
    return new LinkProviderImpl(provideContextProvider.get());
  }

  /**
   * The module receives a new LinkProviderImpl on every call and returns it as the LinkProvider
   * interface, so callers depend only on that interface. Because nothing is stored, two calls go
   * through the module twice.
   */
  private LinkProvider linkProvider() {
    return ResourceProviderModule_ProvideQuatetroLinkProviderFactory.provideQuatetroLinkProvider(
        resourceProviderModule, linkProviderImpl());
  }

  /**
   * Each call creates a new holder over the video player section and the scheduler provider. Any
   * state kept inside the holder object itself is not shared between two holders.
   */
  private VLCVideoPlayerStateHolder vLCVideoPlayerStateHolder() {
    return new VLCVideoPlayerStateHolder(
        provideVideoPlayerSectionProvider.get(), provideSchedulerProvider.get());
  }

  /**
   * Every call goes through the module again with the current Context. The component does not
   * store the result, so repeated calls share one LibVLC only if the module itself returns the
   * same object.
   */
  private LibVLC libVLC() {
    return VLCModule_ProvideLibVlc$app_quatetroReleaseFactory.provideLibVlc$app_quatetroRelease(
        vLCModule, provideContextProvider.get());
  }

  /**
   * This calls libVLC() directly, so each media player is built on the LibVLC returned by that
   * call, not on one held by the component.
   */
  private VlcMediaPlayer vlcMediaPlayer() {
    return VLCModule_ProvideVlcMediaPlayerFactory.provideVlcMediaPlayer(vLCModule, libVLC());
  }

  /**
   * The calendar adapter needs only the Context and gets a new instance per call.
   */
  private CalendarAdapter calendarAdapter() {
    return new CalendarAdapter(provideContextProvider.get());
  }

  /**
   * The user section is read from its provider when the use case is built, not when it is
   * executed.
   */
  private GetCurrentUserUseCase getCurrentUserUseCase() {
    return new GetCurrentUserUseCase(provideUserSectionProvider.get());
  }
}

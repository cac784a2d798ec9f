package com.quatetro.smarthome.di.component;
import com.quatetro.data.datasource.sections.device.DeviceRepository;
import com.quatetro.data.datasource.sections.device.DeviceRepository_Factory;
import com.quatetro.data.datasource.sections.stream.StreamRepository_Factory;
import com.quatetro.data.redatom.TuyaIRInteractor_Factory;
import com.quatetro.domain.contract.validator.ProvisionValidator;
import com.quatetro.domain.contract.wifi.WifiInteractor;
import com.quatetro.domain.usecase.camera.GetCameraCurrentDefaultPositionUseCase;
import com.quatetro.domain.usecase.camera.GetCameraCurrentDefaultPositionUseCase_Factory;
import com.quatetro.domain.usecase.camera.GetCameraCurrentPositionUseCase;
import com.quatetro.domain.usecase.camera.GetCameraCurrentPositionUseCase_Factory;
import com.quatetro.domain.usecase.camera.GetCameraPresetsUseCase;
import com.quatetro.domain.usecase.camera.GetCameraPresetsUseCase_Factory;
import com.quatetro.domain.usecase.camera.SetCameraCoordinatesUseCase_Factory;
import com.quatetro.domain.usecase.device.DisconnectDeviceUseCase;
import com.quatetro.domain.usecase.device.GetDeviceByDeviceIdUseCase;
import com.quatetro.domain.usecase.device.GetDeviceByEndpointIdUseCase;
import com.quatetro.domain.usecase.device.GetPushConfigUseCase_Factory;
import com.quatetro.domain.usecase.device.RenameAnyDeviceTypeUseCase_Factory;
import com.quatetro.domain.usecase.device.SetAnyDeviceImageUseCase_Factory;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.domain.usecase.location.GetLocationsUseCase;
import com.quatetro.domain.usecase.presets.CreatePresetUseCase;
import com.quatetro.domain.usecase.presets.CreatePresetUseCase_Factory;
import com.quatetro.domain.usecase.presets.DeletePresetUseCase;
import com.quatetro.domain.usecase.presets.DeletePresetUseCase_Factory;
import com.quatetro.domain.usecase.presets.GetPresetsListUseCase_Factory;
import com.quatetro.domain.usecase.presets.SetPresetAsDefaultUseCase_Factory;
import com.quatetro.domain.usecase.presets.UpdatePresetUseCase_Factory;
import com.quatetro.domain.usecase.provision.CheckIotProvisionConnectionUseCase;
import com.quatetro.domain.usecase.provision.CheckIotProvisionConnectionUseCase_Factory;
import com.quatetro.domain.usecase.provision.ParseDeviceDataUseCase_Factory;
import com.quatetro.domain.usecase.provision.ProvisionActivateDeviceUseCase_Factory;
import com.quatetro.domain.usecase.provision.ProvisionApplySettingsUseCase_Factory;
import com.quatetro.domain.usecase.provision.ProvisionCheckCurrentUserOwnerUseCase_Factory;
import com.quatetro.domain.usecase.provision.ProvisionConnectToServerUseCase_Factory;
import com.quatetro.domain.usecase.provision.ProvisionConnectingToDeviceUseCase_Factory;
import com.quatetro.domain.usecase.provision.ProvisionForceUpdateOtaUseCase_Factory;
import com.quatetro.domain.usecase.provision.ProvisionGetDeviceTempTokenUseCase_Factory;
import com.quatetro.domain.usecase.provision.ProvisionInitializingUseCase_Factory;
import com.quatetro.domain.usecase.provision.ProvisionRemoveDeviceWifiNetworkConfigUseCase_Factory;
import com.quatetro.domain.usecase.provision.ProvisionSendDataToIoTRouterUseCase_Factory;
import com.quatetro.domain.usecase.provision.SendRequestToDeviceOwnerUseCase_Factory;
import com.quatetro.domain.usecase.records.DeleteAllRecordsByMimeTypeMask;
import com.quatetro.domain.usecase.records.DeleteAllRecordsByMimeTypeMask_Factory;
import com.quatetro.domain.usecase.records.DeleteRecordUseCase;
import com.quatetro.domain.usecase.records.DeleteRecordUseCase_Factory;
import com.quatetro.domain.usecase.records.DeleteRecordsUseCase;
import com.quatetro.domain.usecase.records.DeleteRecordsUseCase_Factory;
import com.quatetro.domain.usecase.records.DownloadRecordUseCase;
import com.quatetro.domain.usecase.records.DownloadRecordUseCase_Factory;
import com.quatetro.domain.usecase.records.GetDownloadedRecordsUseCase;
import com.quatetro.domain.usecase.records.GetDownloadedRecordsUseCase_Factory;
import com.quatetro.domain.usecase.records.GetRecordsCountUseCase_Factory;
import com.quatetro.domain.usecase.records.GetRecordsUseCase_Factory;
import com.quatetro.domain.usecase.redatom.RedAtomStartProvisionUseCase_Factory;
import com.quatetro.domain.usecase.redatom.RedAtomStopProvisionUseCase_Factory;
import com.quatetro.domain.usecase.room.AddAnyToRoomUseCase;
import com.quatetro.domain.usecase.room.AddAnyToRoomUseCase_Factory;
import com.quatetro.domain.usecase.room.AddDeviceToRoomUseCase;
import com.quatetro.domain.usecase.stream.GetStreamCandidateUseCase_Factory;
import com.quatetro.domain.usecase.stream.GetStreamOfferUseCase_Factory;
import com.quatetro.domain.usecase.stream.UpdateStreamCandidatesUseCase_Factory;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;
import com.quatetro.domain.usecase.wifi.ConnectionStateUseCase;
import com.quatetro.domain.usecase.wifi.ConnectionStateUseCase_Factory;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.EventsViewModel;
import com.quatetro.smarthome.common.EventsViewModel_Factory;
import com.quatetro.smarthome.common.mvvm.StubViewModel;
import com.quatetro.smarthome.common.mvvm.StubViewModel_Factory;
import com.quatetro.smarthome.common.mvvm.ViewModelFactory_Factory;
import com.quatetro.smarthome.core.imageloader.GlideImageLoader;
import com.quatetro.smarthome.core.validator.ProvisionValidatorImpl_Factory;
import com.quatetro.smarthome.core.videoplayer.VideoPlayerRepository_Factory;
import com.quatetro.smarthome.di.module.AppModule;
import com.quatetro.smarthome.di.module.FilterModule;
import com.quatetro.smarthome.di.module.camera.CameraModule;
import com.quatetro.smarthome.di.module.camera.CameraModule_ProvideStreamControllerFactory;
import com.quatetro.smarthome.di.module.data.ApiModule;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideProvisionApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideStreamApiFactory;
import com.quatetro.smarthome.di.module.data.DaoModule;
import com.quatetro.smarthome.di.module.data.InterceptorsModule;
import com.quatetro.smarthome.di.module.data.NetworkModule;
import com.quatetro.smarthome.di.module.data.SectionsModule;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideProvisionSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideStreamSectionFactory;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule_ProvideAppSharedPreferencesFactory;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule_ProvidePermanentSharedPreferencesProviderFactory;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule_ProvideVideoPlayerSectionFactory;
import com.quatetro.smarthome.di.module.data.WebSocketModule;
import com.quatetro.smarthome.di.module.data.WebSocketModule_ProvideSocketDatabaseMediatorFactory;
import com.quatetro.smarthome.di.module.resource.ResourceProviderModule;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule;
import com.quatetro.smarthome.di.module.video.VLCModule;
import com.quatetro.smarthome.ui.screen.auth.confirmemail.EmailConfirmViewModel;
import com.quatetro.smarthome.ui.screen.auth.forgotpassword.ForgotPasswordViewModel;
import com.quatetro.smarthome.ui.screen.auth.login.LoginViewModel;
import com.quatetro.smarthome.ui.screen.auth.register.SignupViewModel;
import com.quatetro.smarthome.ui.screen.camera.playback.RecordsViewModel;
import com.quatetro.smarthome.ui.screen.camera.playback.RecordsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.camera.player.PlayerViewModel;
import com.quatetro.smarthome.ui.screen.camera.player.PlayerViewModel_Factory;
import com.quatetro.smarthome.ui.screen.camera.stream.StreamViewModel;
import com.quatetro.smarthome.ui.screen.camera.stream.StreamViewModel_Factory;
import com.quatetro.smarthome.ui.screen.camera.stream.preset.CameraPresetsViewModel;
import com.quatetro.smarthome.ui.screen.camera.stream.preset.CameraPresetsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.debugpanel.debuglang.DebugLangViwModel;
import com.quatetro.smarthome.ui.screen.debugpanel.debuglang.DebugLangViwModel_Factory;
import com.quatetro.smarthome.ui.screen.debugpanel.debuglogs.DebugLogsViwModel;
import com.quatetro.smarthome.ui.screen.debugpanel.debuglogs.DebugLogsViwModel_Factory;
import com.quatetro.smarthome.ui.screen.debugpanel.debugmain.DebugPanelViewModel;
import com.quatetro.smarthome.ui.screen.debugpanel.debugmain.DebugPanelViewModel_Factory;
import com.quatetro.smarthome.ui.screen.debugpanel.environments.EnvironmentsViewModel;
import com.quatetro.smarthome.ui.screen.debugpanel.environments.EnvironmentsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.ScenariosCellViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.PowerPlugSchedulersViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.SchedulerAddEditViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.EnergyStatisticsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.ValueStatisticsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.alarm.delay.AlarmDelayViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.BaseDeviceSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.BatteryNotificationViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.BatteryNotificationViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.CameraNotificationViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.CameraNotificationViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.CameraSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.ChannelsSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.HeaterSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.HeaterSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.HumiditySettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.MiniRelaySettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugNotificationSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugNotificationSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugWifiSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugZwaveSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RedAtomControlSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RedAtomSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RouterSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SensorNotificationViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SensorNotificationViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SensorSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SirenSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.video.host.CameraVideoViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.video.host.CameraVideoViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VLCVideoPlayerViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VLCVideoPlayerViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.controls.ControlsPageViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.controls.ControlsPageViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.presets.PresetsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.presets.PresetsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.records.RecordsPageViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.records.RecordsPageViewModel_Factory;
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevicesViewModel;
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevicesViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.device.DevicesViewModel;
import com.quatetro.smarthome.ui.screen.main.device.devices.HubDevicesViewModel;
import com.quatetro.smarthome.ui.screen.main.device.sheets.SirenViewModel;
import com.quatetro.smarthome.ui.screen.main.history.HistoryViewModel;
import com.quatetro.smarthome.ui.screen.main.host.MainViewModel;
import com.quatetro.smarthome.ui.screen.main.location.LocationSettingsViewModel;
import com.quatetro.smarthome.ui.screen.main.location.selecttimezone.TimeZoneViewModel;
import com.quatetro.smarthome.ui.screen.main.location.selecttimezone.TimeZoneViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.menu.MainMenuViewModel;
import com.quatetro.smarthome.ui.screen.main.roomdetails.RoomDetailsViewModel;
import com.quatetro.smarthome.ui.screen.main.rooms.RoomsViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.list.ScenarioViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.save.SaveScenarioTemplateViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.selection.SelectScenarioTemplateViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.settings.ScenarioSettingsViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.setup.SetupScenarioTemplateViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.templatedetails.DetailsScenarioTemplateViewModel;
import com.quatetro.smarthome.ui.screen.main.statistics.StatisticsViewModel;
import com.quatetro.smarthome.ui.screen.notification.BellViewModel;
import com.quatetro.smarthome.ui.screen.notification.NotificationsViewModel;
import com.quatetro.smarthome.ui.screen.pairing.PairingViewModel;
import com.quatetro.smarthome.ui.screen.pairing.add.DevicesAddedViewModel;
import com.quatetro.smarthome.ui.screen.pairing.alert.NotFoundPairingViewModel;
import com.quatetro.smarthome.ui.screen.pairing.slectgateway.SelectHubViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded.ConfigureNewDeviceViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded.ConfigureNewDeviceViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected.DeviceAlreadyConnectedInAnotherAccountViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected.DeviceAlreadyConnectedInAnotherAccountViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected.DeviceAlreadyConnectedViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected.DeviceAlreadyConnectedViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.manualconnection.ManualConnectionViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.manualconnection.ManualConnectionViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.wrongrouter.WrongRouterViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.wrongrouter.WrongRouterViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.manualenter.ManualEnterDeviceDataViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.manualenter.ManualEnterDeviceDataViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.qr.ScanQrViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.qr.ScanQrViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.selectdevicedatasource.SelectDeviceDataSourceViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.selectdevicedatasource.SelectDeviceDataSourceViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission.LocationPermissionViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.wificonfig.WifiConfigViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.wificonfig.WifiConfigViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.flows.iotrouter.IoTRouterProvisionViewModel;
import com.quatetro.smarthome.ui.screen.provision.flows.iotrouter.IoTRouterProvisionViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.flows.pereniowifi.QuatetroWifiProvisioningViewModel;
import com.quatetro.smarthome.ui.screen.provision.flows.pereniowifi.QuatetroWifiProvisioningViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.flows.tuyawifi.TuyaWifiProvisionViewModel;
import com.quatetro.smarthome.ui.screen.provision.flows.tuyawifi.TuyaWifiProvisionViewModel_Factory;
import com.quatetro.smarthome.ui.screen.redatom.brand.SelectBrandViewModel;
import com.quatetro.smarthome.ui.screen.redatom.detail.ControlsViewModel;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulerAddEditViewModel;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulersViewModel;
import com.quatetro.smarthome.ui.screen.settings.UserSettingsViewModel;
import com.quatetro.smarthome.ui.screen.shared.filter.FilterViewModel;
import com.quatetro.smarthome.ui.screen.shared.roomsettings.RoomSettingsViewModel;
import com.quatetro.smarthome.ui.screen.sheets.LocationSelectViewModel;
import com.quatetro.smarthome.ui.screen.sheets.accounts.AccountsViewModel;
import com.quatetro.smarthome.ui.screen.sheets.otaupdateinfo.OtaUpdateInfoViewModel;
import com.quatetro.smarthome.ui.screen.sheets.otaupdateinfo.OtaUpdateInfoViewModel_Factory;
import com.quatetro.smarthome.ui.screen.sheets.restrictions.RestrictionBottomSheetViewModel;
import com.quatetro.smarthome.ui.screen.sheets.restrictions.RestrictionBottomSheetViewModel_Factory;
import com.quatetro.smarthome.ui.screen.splash.SplashViewModel;
import com.quatetro.smarthome.ui.screen.subscription.SubscriptionViewModel;
import com.quatetro.smarthome.ui.screen.subscriptionlist.SubscriptionsListViewModel;
import com.quatetro.smarthome.ui.screen.unpairing.UnpairingViewModel;
import com.quatetro.smarthome.usecase.device.SwitchSensorNotificationSoundOnUseCase_Factory;
import com.quatetro.smarthome.usecase.video.SaveScreenshotUseCase_Factory;
import com.quatetro.smarthome.usecase.video.StartVideoUseCase_Factory;
import com.quatetro.smarthome.usecase.video.StopAllVideosUseCase_Factory;
import com.quatetro.smarthome.usecase.wifi.AndroidWifiInteractor;
import com.quatetro.smarthome.usecase.wifi.AndroidWifiInteractor_Factory;
import com.quatetro.smarthome.usecase.wifi.OkHttpLocalDeviceRepository_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import javax.inject.Provider;

/**
 * This component keeps every binding as a Provider field. A field wrapped in DoubleCheck yields
 * one cached instance for the life of the component, and a bare factory builds a new object on
 * every get(). Fields are filled across several initialize steps, and any step may read fields set
 * by an earlier one.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AccountsViewModel> accountsViewModelProvider;

  private Provider<AddAnyToRoomUseCase> addAnyToRoomUseCaseProvider;

  private Provider<AddDeviceToRoomUseCase> addDeviceToRoomUseCaseProvider;

  private Provider<AlarmDelayViewModel> alarmDelayViewModelProvider;

  /**
   * This field holds the uncached factory. Code that needs the shared interactor should read
   * bindsWifiHardwareInteractorProvider instead.
   */
  private Provider<AndroidWifiInteractor> androidWifiInteractorProvider;

  private Provider<BaseDeviceSettingsViewModel> baseDeviceSettingsViewModelProvider;

  private Provider<BatteryNotificationViewModel> batteryNotificationViewModelProvider;

  private Provider<BellViewModel> bellViewModelProvider;

  /**
   * This field is backed by a DoubleCheck, so all readers share one ProvisionValidator.
   */
  private Provider<ProvisionValidator> bindsProvisionValidatorProvider;

  /**
   * This field is backed by a DoubleCheck over androidWifiInteractorProvider, so readers share one
   * interactor, while the plain field hands out new ones.
   */
  private Provider<WifiInteractor> bindsWifiHardwareInteractorProvider;

  private Provider<CalendarViewModel> calendarViewModelProvider;

  private Provider<CameraNotificationViewModel> cameraNotificationViewModelProvider;

  private Provider<CameraPresetsViewModel> cameraPresetsViewModelProvider;

  private Provider<CameraSettingsViewModel> cameraSettingsViewModelProvider;

  private Provider<CameraVideoViewModel> cameraVideoViewModelProvider;

  private Provider<ChannelsSettingsViewModel> channelsSettingsViewModelProvider;

  private Provider<CheckIotProvisionConnectionUseCase> checkIotProvisionConnectionUseCaseProvider;

  private Provider<ConfigureNewDeviceViewModel> configureNewDeviceViewModelProvider;

  private Provider<ConnectionStateUseCase> connectionStateUseCaseProvider;

  private Provider<ControlsPageViewModel> controlsPageViewModelProvider;

  private Provider<ControlsViewModel> controlsViewModelProvider;

  private Provider<CorrectDateFormatter> correctDateFormatterProvider;

  private Provider<CreatePresetUseCase> createPresetUseCaseProvider;

  private Provider<DebugPanelViewModel> debugPanelViewModelProvider;

  private Provider<DeleteAllRecordsByMimeTypeMask> deleteAllRecordsByMimeTypeMaskProvider;

  private Provider<DeletePresetUseCase> deletePresetUseCaseProvider;

  private Provider<DeleteRecordUseCase> deleteRecordUseCaseProvider;

  private Provider<DeleteRecordsUseCase> deleteRecordsUseCaseProvider;

  private Provider<DetailsScenarioTemplateViewModel> detailsScenarioTemplateViewModelProvider;

  private Provider<DeviceAlreadyConnectedInAnotherAccountViewModel> deviceAlreadyConnectedInAnotherAccountViewModelProvider;

  private Provider<DeviceAlreadyConnectedViewModel> deviceAlreadyConnectedViewModelProvider;

  private Provider<DeviceRepository> deviceRepositoryProvider;

  private Provider<DeviceSchedulerAddEditViewModel> deviceSchedulerAddEditViewModelProvider;

  private Provider<DeviceSchedulersViewModel> deviceSchedulersViewModelProvider;

  private Provider<DeviceViewModel> deviceViewModelProvider;

  private Provider<DevicesAddedViewModel> devicesAddedViewModelProvider;

  private Provider<DevicesViewModel> devicesViewModelProvider;

  private Provider<DisconnectDeviceUseCase> disconnectDeviceUseCaseProvider;

  private Provider<DownloadRecordUseCase> downloadRecordUseCaseProvider;

  private Provider<EmailConfirmViewModel> emailConfirmViewModelProvider;

  private Provider<EnergyStatisticsViewModel> energyStatisticsViewModelProvider;

  private Provider<EnvironmentsViewModel> environmentsViewModelProvider;

  private Provider<ErrorFlowViewModel> errorFlowViewModelProvider;

  private Provider<EventsViewModel> eventsViewModelProvider;

  private Provider<FilterViewModel> filterViewModelProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  private Provider<GetCameraCurrentDefaultPositionUseCase> getCameraCurrentDefaultPositionUseCaseProvider;

  private Provider<GetCameraCurrentPositionUseCase> getCameraCurrentPositionUseCaseProvider;

  private Provider<GetCameraPresetsUseCase> getCameraPresetsUseCaseProvider;

  private Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private Provider<GetDeviceByDeviceIdUseCase> getDeviceByDeviceIdUseCaseProvider;

  private Provider<GetDeviceByEndpointIdUseCase> getDeviceByEndpointIdUseCaseProvider;

  private Provider<GetDownloadedRecordsUseCase> getDownloadedRecordsUseCaseProvider;

  private Provider<GetLocationsUseCase> getLocationsUseCaseProvider;

  private Provider<GlideImageLoader> glideImageLoaderProvider;

  // Wires the provision, record, stream, preset and video providers and builds the view model map.
  private void initialize4(final AppModule appModuleParam,
      final SectionsModule sectionsModuleParam, final NetworkModule networkModuleParam,
      final WebSocketModule webSocketModuleParam, final ApiModule apiModuleParam,
      final InterceptorsModule interceptorsModuleParam,
      final ResourceProviderModule resourceProviderModuleParam,
      final SharedPreferencesModule sharedPreferencesModuleParam,
      final UtilDataObjectsModule utilDataObjectsModuleParam, final DaoModule daoModuleParam,
      final DateFormatterModule dateFormatterModuleParam, final FilterModule filterModuleParam,
      final CameraModule cameraModuleParam, final VLCModule vlcModuleParam) {
    // Two fields are set in one statement. androidWifiInteractorProvider keeps the plain factory,
    // so each get() on it builds a new AndroidWifiInteractor. bindsWifiHardwareInteractorProvider
    // wraps that factory in DoubleCheck, so everything that asks for WifiInteractor through it
    // shares one instance for the life of this component. The wifi config, manual connection,
    // provisioning, Tuya, IoT router and connection state providers below all take the DoubleCheck
    // one, so they see the same interactor state. Keep this line first. Each later create call
    // reads a field's value at the moment it runs, and a field read before it is assigned is still
    // null.
    this.bindsWifiHardwareInteractorProvider = DoubleCheck.provider(androidWifiInteractorProvider = AndroidWifiInteractor_Factory.create(provideContextProvider, provideNetworkStatusSectionProvider));
    // The app shared preferences provider is built inside the argument and cached first. The
    // permanent preferences provider is then built from that cached provider and cached as well.
    // Both stay single instances per component, and the permanent one is always derived from the
    // same app preferences instance.
    this.providePermanentSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvidePermanentSharedPreferencesProviderFactory.create(sharedPreferencesModuleParam, provideAppSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideAppSharedPreferencesFactory.create(sharedPreferencesModuleParam, provideContextProvider))));
    this.wifiConfigViewModelProvider = WifiConfigViewModel_Factory.create(bindsWifiHardwareInteractorProvider, providePermanentSharedPreferencesProvider);
    // This reads the rename and lookup providers for both devices and sensors, which are assigned
    // before this method. The result feeds ConfigureNewDeviceViewModel a few lines down, so this
    // line must stay above it.
    this.renameAnyDeviceTypeUseCaseProvider = RenameAnyDeviceTypeUseCase_Factory.create(renameDeviceUseCaseProvider, renameSensorUseCaseProvider, getDeviceByDeviceIdUseCaseProvider, getSensorByDeviceIdUseCaseProvider);
    this.addAnyToRoomUseCaseProvider = AddAnyToRoomUseCase_Factory.create(provideLocationSectionProvider, providePresetSectionProvider, provideRoomSectionProvider);
    this.setAnyDeviceImageUseCaseProvider = SetAnyDeviceImageUseCase_Factory.create(setDeviceImageUseCaseProvider, setSensorImageUseCaseProvider, getDeviceByDeviceIdUseCaseProvider);
    // This must follow the rename, add-to-room and set-image use cases just above, since their
    // current field values are what it captures.
    this.configureNewDeviceViewModelProvider = ConfigureNewDeviceViewModel_Factory.create(getUIDeviceUseCaseProvider, getCurrentLocationUseCaseProvider, setCurrentLocationIdUseCaseProvider, renameAnyDeviceTypeUseCaseProvider, addAnyToRoomUseCaseProvider, setAnyDeviceImageUseCaseProvider, setDeviceLocationUseCaseProvider, refreshLocationsUseCaseProvider);
    this.errorFlowViewModelProvider = ErrorFlowViewModel_Factory.create(getCurrentUserUseCaseProvider, provideAppDataProvider);
    this.manualConnectionViewModelProvider = ManualConnectionViewModel_Factory.create(bindsWifiHardwareInteractorProvider, getCurrentUserUseCaseProvider, provideAppDataProvider);
    this.deviceAlreadyConnectedViewModelProvider = DeviceAlreadyConnectedViewModel_Factory.create(getUIDeviceUseCaseProvider, disconnectDeviceUseCaseProvider, getCurrentUserUseCaseProvider, provideAppDataProvider);
    this.parseDeviceDataUseCaseProvider = ParseDeviceDataUseCase_Factory.create(provideGsonProvider);
    // This must follow the parse use case on the line above, which in turn needs the Gson provider
    // from an earlier step.
    this.scanQrViewModelProvider = ScanQrViewModel_Factory.create(parseDeviceDataUseCaseProvider);
    // The validator factory takes no dependencies and is cached here. Every
    // ManualEnterDeviceDataViewModel built from the next line therefore shares a single
    // ProvisionValidator.
    this.bindsProvisionValidatorProvider = DoubleCheck.provider(ProvisionValidatorImpl_Factory.create());
    this.manualEnterDeviceDataViewModelProvider = ManualEnterDeviceDataViewModel_Factory.create(bindsProvisionValidatorProvider);
    this.selectDeviceDataSourceViewModelProvider = SelectDeviceDataSourceViewModel_Factory.create(provideQuatetroPermissionProvider);
    this.downloadRecordUseCaseProvider = DownloadRecordUseCase_Factory.create(provideRecordSectionProvider);
    this.getRecordsCountUseCaseProvider = GetRecordsCountUseCase_Factory.create(provideRecordSectionProvider);
    // This needs correctDateFormatterProvider, which is assigned before this method.
    this.getRecordsUseCaseProvider = GetRecordsUseCase_Factory.create(provideRecordSectionProvider, correctDateFormatterProvider);
    this.getDownloadedRecordsUseCaseProvider = GetDownloadedRecordsUseCase_Factory.create(provideRecordSectionProvider);
    this.deleteRecordUseCaseProvider = DeleteRecordUseCase_Factory.create(provideRecordSectionProvider);
    this.deleteRecordsUseCaseProvider = DeleteRecordsUseCase_Factory.create(provideRecordSectionProvider);
    this.deleteAllRecordsByMimeTypeMaskProvider = DeleteAllRecordsByMimeTypeMask_Factory.create(provideRecordSectionProvider);
    // The records view model takes all seven record use cases above, so those assignments must
    // come first. The same download, count and downloaded-records providers are reused later by
    // the camera video, records page and player view models.
    this.recordsViewModelProvider = RecordsViewModel_Factory.create(downloadRecordUseCaseProvider, getUIDeviceUseCaseProvider, getRecordsCountUseCaseProvider, getRecordsUseCaseProvider, getDownloadedRecordsUseCaseProvider, deleteRecordUseCaseProvider, deleteRecordsUseCaseProvider, deleteAllRecordsByMimeTypeMaskProvider);
    // Only the stream section is cached. The StreamRepository and stream API providers assigned
    // inside the argument are plain factories, so this cache is what keeps one repository behind
    // the section. Any code that reads streamRepositoryProvider or provideStreamApiProvider
    // directly gets new objects on each get(). The offer, candidate and candidate-update use cases
    // below all depend on the cached section.
    this.provideStreamSectionProvider = DoubleCheck.provider(SectionsModule_ProvideStreamSectionFactory.create(sectionsModuleParam, streamRepositoryProvider = StreamRepository_Factory.create(provideStreamApiProvider = ApiModule_ProvideStreamApiFactory.create(apiModuleParam, provideRetrofitProvider), provideWebSocketInteractorProvider)));
    this.getStreamOfferUseCaseProvider = GetStreamOfferUseCase_Factory.create(provideStreamSectionProvider);
    this.getStreamCandidateUseCaseProvider = GetStreamCandidateUseCase_Factory.create(provideStreamSectionProvider);
    this.updateStreamCandidatesUseCaseProvider = UpdateStreamCandidatesUseCase_Factory.create(provideStreamSectionProvider);
    this.streamViewModelProvider = StreamViewModel_Factory.create(getStreamOfferUseCaseProvider, getUIDeviceUseCaseProvider, getStreamCandidateUseCaseProvider, updateStreamCandidatesUseCaseProvider);
    // This is assigned before the create use case because creating a preset takes the
    // set-as-default use case as an input. CameraPresetsViewModel and PresetsViewModel receive
    // this provider both directly and through the create use case.
    this.setPresetAsDefaultUseCaseProvider = SetPresetAsDefaultUseCase_Factory.create(provideCameraSectionProvider);
    this.createPresetUseCaseProvider = CreatePresetUseCase_Factory.create(provideCameraSectionProvider, provideUploadImageSectionProvider, setPresetAsDefaultUseCaseProvider);
    this.updatePresetUseCaseProvider = UpdatePresetUseCase_Factory.create(provideCameraSectionProvider);
    this.deletePresetUseCaseProvider = DeletePresetUseCase_Factory.create(provideCameraSectionProvider);
    this.getCameraPresetsUseCaseProvider = GetCameraPresetsUseCase_Factory.create(provideCameraSectionProvider);
    this.setCameraCoordinatesUseCaseProvider = SetCameraCoordinatesUseCase_Factory.create(provideCameraSectionProvider);
    // This needs all six preset and coordinate use cases above, and the line must stay below them.
    this.cameraPresetsViewModelProvider = CameraPresetsViewModel_Factory.create(createPresetUseCaseProvider, updatePresetUseCaseProvider, setPresetAsDefaultUseCaseProvider, deletePresetUseCaseProvider, getCameraPresetsUseCaseProvider, setCameraCoordinatesUseCaseProvider);
    // Unlike the stream API, the provision API provider is itself wrapped in DoubleCheck. One
    // provision API instance backs the cached provision section and any other reader of
    // provideProvisionApiProvider. The temp token, owner check, initializing, connect, activate,
    // OTA and owner-request use cases below all go through this single section.
    this.provideProvisionSectionProvider = DoubleCheck.provider(SectionsModule_ProvideProvisionSectionFactory.create(sectionsModuleParam, provideProvisionApiProvider = DoubleCheck.provider(ApiModule_ProvideProvisionApiFactory.create(apiModuleParam, provideRetrofitProvider))));
    this.provisionGetDeviceTempTokenUseCaseProvider = ProvisionGetDeviceTempTokenUseCase_Factory.create(getCurrentLocationUseCaseProvider, getCurrentUserUseCaseProvider, provideProvisionSectionProvider);
    this.provisionCheckCurrentUserOwnerUseCaseProvider = ProvisionCheckCurrentUserOwnerUseCase_Factory.create(provideProvisionSectionProvider);
    // This takes the temp token and owner check use cases from the two lines above, so it must
    // stay below them.
    this.provisionInitializingUseCaseProvider = ProvisionInitializingUseCase_Factory.create(provideProvisionSectionProvider, provisionGetDeviceTempTokenUseCaseProvider, provisionCheckCurrentUserOwnerUseCaseProvider, getCurrentLocationUseCaseProvider);
    this.provisionConnectingToDeviceUseCaseProvider = ProvisionConnectingToDeviceUseCase_Factory.create(bindsWifiHardwareInteractorProvider);
    this.okHttpLocalDeviceRepositoryProvider = OkHttpLocalDeviceRepository_Factory.create(provideContextProvider, provideOkHttpClientProvider);
    // okHttpLocalDeviceRepositoryProvider goes through a raw Provider cast because Java generics
    // are invariant: a provider typed to a concrete class is not a Provider of another declared
    // type, even a supertype. The cast removes the compile-time check, so the object its get()
    // returns must still be assignable to what the use case expects, or a ClassCastException
    // appears where it is used. The repository provider is a plain factory, so this use case and
    // the IoT router one each get a fresh repository per get().
    this.provisionApplySettingsUseCaseProvider = ProvisionApplySettingsUseCase_Factory.create(provideTimeUtilProvider, bindsWifiHardwareInteractorProvider, (Provider) okHttpLocalDeviceRepositoryProvider, provideApiBaseUrlProvider);
    this.provisionRemoveDeviceWifiNetworkConfigUseCaseProvider = ProvisionRemoveDeviceWifiNetworkConfigUseCase_Factory.create(bindsWifiHardwareInteractorProvider);
    // This takes the remove-wifi-config use case from the line above, along with the scheduler
    // provider from an earlier step.
    this.provisionConnectToServerUseCaseProvider = ProvisionConnectToServerUseCase_Factory.create(provideProvisionSectionProvider, provisionRemoveDeviceWifiNetworkConfigUseCaseProvider, provideSchedulerProvider);
    this.provisionActivateDeviceUseCaseProvider = ProvisionActivateDeviceUseCase_Factory.create(provideProvisionSectionProvider, refreshLocationsUseCaseProvider, getDeviceByDeviceIdUseCaseProvider);
    this.provisionForceUpdateOtaUseCaseProvider = ProvisionForceUpdateOtaUseCase_Factory.create(provideProvisionSectionProvider);
    // This needs the six provisioning use cases above and the cached wifi interactor, so it must
    // come after all of them.
    this.quatetroWifiProvisioningViewModelProvider = QuatetroWifiProvisioningViewModel_Factory.create(provisionInitializingUseCaseProvider, provisionConnectingToDeviceUseCaseProvider, provisionApplySettingsUseCaseProvider, provisionConnectToServerUseCaseProvider, provisionActivateDeviceUseCaseProvider, provisionForceUpdateOtaUseCaseProvider, bindsWifiHardwareInteractorProvider);
    // TuyaIRInteractor_Factory.create() is called here and again on the next line, and neither
    // result is wrapped in DoubleCheck. This component therefore holds no shared Tuya interactor
    // for the start and stop use cases. The raw cast exists for the same generic-invariance reason
    // as the local device repository cast above.
    this.redAtomStartProvisionUseCaseProvider = RedAtomStartProvisionUseCase_Factory.create(getCurrentLocationUseCaseProvider, getCurrentUserUseCaseProvider, provideRedAtomSectionProvider, (Provider) TuyaIRInteractor_Factory.create(), bindsWifiHardwareInteractorProvider);
    this.redAtomStopProvisionUseCaseProvider = RedAtomStopProvisionUseCase_Factory.create((Provider) TuyaIRInteractor_Factory.create());
    this.tuyaWifiProvisionViewModelProvider = TuyaWifiProvisionViewModel_Factory.create(redAtomStartProvisionUseCaseProvider, redAtomStopProvisionUseCaseProvider, provideLocationSectionProvider, bindsWifiHardwareInteractorProvider);
    this.checkIotProvisionConnectionUseCaseProvider = CheckIotProvisionConnectionUseCase_Factory.create(bindsWifiHardwareInteractorProvider);
    this.provisionSendDataToIoTRouterUseCaseProvider = ProvisionSendDataToIoTRouterUseCase_Factory.create(bindsWifiHardwareInteractorProvider, (Provider) okHttpLocalDeviceRepositoryProvider, provideApiBaseUrlProvider, getCurrentUserUseCaseProvider);
    // This reuses the temp token, owner check and activate providers built for the wifi
    // provisioning flow above. The IoT router flow and the wifi flow therefore run the same step
    // implementations.
    this.ioTRouterProvisionViewModelProvider = IoTRouterProvisionViewModel_Factory.create(checkIotProvisionConnectionUseCaseProvider, provisionGetDeviceTempTokenUseCaseProvider, provisionSendDataToIoTRouterUseCaseProvider, provisionActivateDeviceUseCaseProvider, provisionCheckCurrentUserOwnerUseCaseProvider, bindsWifiHardwareInteractorProvider);
    this.timeZoneViewModelProvider = TimeZoneViewModel_Factory.create(provideTimeZoneSectionProvider);
    this.connectionStateUseCaseProvider = ConnectionStateUseCase_Factory.create(bindsWifiHardwareInteractorProvider);
    // This must follow the connection state use case on the line above.
    this.wrongRouterViewModelProvider = WrongRouterViewModel_Factory.create(connectionStateUseCaseProvider, getCurrentUserUseCaseProvider, provideAppDataProvider);
    this.startVideoUseCaseProvider = StartVideoUseCase_Factory.create(provideCameraSectionProvider);
    this.stopAllVideosUseCaseProvider = StopAllVideosUseCase_Factory.create(provideCameraSectionProvider);
    // The video player section is created once and cached, and VideoPlayerRepository_Factory takes
    // no inputs. The camera video, VLC player, controls page, presets page and records page view
    // models below all receive this same cached provider. They therefore share one section
    // instance and whatever state it holds.
    this.provideVideoPlayerSectionProvider = DoubleCheck.provider(UtilDataObjectsModule_ProvideVideoPlayerSectionFactory.create(utilDataObjectsModuleParam, VideoPlayerRepository_Factory.create()));
    // The video player section passed here is the cached one from the previous line.
    // localDataVideoInteractorProvider must already be assigned.
    this.cameraVideoViewModelProvider = CameraVideoViewModel_Factory.create(startVideoUseCaseProvider, getDeviceByDeviceIdUseCaseProvider, stopAllVideosUseCaseProvider, getRecordsCountUseCaseProvider, provideVideoPlayerSectionProvider, provideQuatetroPermissionProvider, localDataVideoInteractorProvider);
    this.saveScreenshotUseCaseProvider = SaveScreenshotUseCase_Factory.create(provideContextProvider);
    this.vLCVideoPlayerViewModelProvider = VLCVideoPlayerViewModel_Factory.create(saveScreenshotUseCaseProvider, provideVideoPlayerSectionProvider, provideQuatetroPermissionProvider, getDeviceByDeviceIdUseCaseProvider);
    this.getCameraCurrentPositionUseCaseProvider = GetCameraCurrentPositionUseCase_Factory.create(provideCameraSectionProvider);
    // This reads moveCameraUseCaseProvider from an earlier step and the current-position use case
    // from the line above.
    this.controlsPageViewModelProvider = ControlsPageViewModel_Factory.create(provideVideoPlayerSectionProvider, moveCameraUseCaseProvider, getCameraCurrentPositionUseCaseProvider);
    this.getPresetsListUseCaseProvider = GetPresetsListUseCase_Factory.create(providePresetSectionProvider);
    this.getCameraCurrentDefaultPositionUseCaseProvider = GetCameraCurrentDefaultPositionUseCase_Factory.create(provideCameraSectionProvider);
    // This must follow the preset list, default position, current position and move camera
    // providers, and also the create, set-default, delete and update preset use cases assigned
    // earlier in this method.
    this.presetsViewModelProvider = PresetsViewModel_Factory.create(getPresetsListUseCaseProvider, getCameraCurrentDefaultPositionUseCaseProvider, createPresetUseCaseProvider, setPresetAsDefaultUseCaseProvider, deletePresetUseCaseProvider, getCameraCurrentPositionUseCaseProvider, moveCameraUseCaseProvider, provideVideoPlayerSectionProvider, updatePresetUseCaseProvider);
    this.recordsPageViewModelProvider = RecordsPageViewModel_Factory.create(downloadRecordUseCaseProvider, getRecordsUseCaseProvider, provideVideoPlayerSectionProvider, getRecordsCountUseCaseProvider, getDownloadedRecordsUseCaseProvider, provideQuatetroPermissionProvider);
    this.sendRequestToDeviceOwnerUseCaseProvider = SendRequestToDeviceOwnerUseCase_Factory.create(provideProvisionSectionProvider);
    // This must follow the owner request use case on the line above.
    this.deviceAlreadyConnectedInAnotherAccountViewModelProvider = DeviceAlreadyConnectedInAnotherAccountViewModel_Factory.create(sendRequestToDeviceOwnerUseCaseProvider, getCurrentUserUseCaseProvider, provideAppDataProvider);
    this.cameraNotificationViewModelProvider = CameraNotificationViewModel_Factory.create(provideCameraSectionProvider);
    // The raw cast on glideImageLoaderProvider works around generic invariance, as with the local
    // device repository cast. All twelve inputs must be assigned before this line.
    this.heaterSettingsViewModelProvider = HeaterSettingsViewModel_Factory.create(provideHeaterSectionProvider, refreshLocationsUseCaseProvider, (Provider) glideImageLoaderProvider, getUIDeviceUseCaseProvider, setCurrentLocationIdUseCaseProvider, renameDeviceUseCaseProvider, rebootDeviceUseCaseProvider, disconnectDeviceUseCaseProvider, setDeviceImageUseCaseProvider, setDeviceLocationUseCaseProvider, removeDeviceFromRoomUseCaseProvider, addDeviceToRoomUseCaseProvider);
    this.switchSensorNotificationSoundOnUseCaseProvider = SwitchSensorNotificationSoundOnUseCase_Factory.create(providePresetSectionProvider);
    // This must follow the sound switch use case on the line above.
    this.sensorNotificationViewModelProvider = SensorNotificationViewModel_Factory.create(getUIDeviceUseCaseProvider, switchSensorNotificationSoundOnUseCaseProvider);
    this.getPushConfigUseCaseProvider = GetPushConfigUseCase_Factory.create(getDeviceByEndpointIdUseCaseProvider);
    // This must follow the push config use case on the line above, which depends on the endpoint
    // lookup provider.
    this.powerPlugNotificationSettingsViewModelProvider = PowerPlugNotificationSettingsViewModel_Factory.create(getPushConfigUseCaseProvider, getUIDeviceUseCaseProvider, providePresetSectionProvider);
    this.batteryNotificationViewModelProvider = BatteryNotificationViewModel_Factory.create(getUIDeviceUseCaseProvider, providePresetSectionProvider);
    this.otaUpdateInfoViewModelProvider = OtaUpdateInfoViewModel_Factory.create(getUIDeviceDetailsByIdNullableUseCaseProvider);
    this.playerViewModelProvider = PlayerViewModel_Factory.create(downloadRecordUseCaseProvider, getUIDeviceDetailsByIdNullableUseCaseProvider, getDownloadedRecordsUseCaseProvider);
    // The raw cast on the push unregister provider exists for the same generic-invariance reason
    // as the other raw casts. logoutUseCaseProvider and provideSettingSectionProvider must already
    // be assigned.
    this.environmentsViewModelProvider = EnvironmentsViewModel_Factory.create(logoutUseCaseProvider, provideSettingSectionProvider, (Provider) oneSignalUnRegisterPushNotificationUseCaseProvider);
    this.debugPanelViewModelProvider = DebugPanelViewModel_Factory.create(provideSettingSectionProvider);
    this.eventsViewModelProvider = EventsViewModel_Factory.create(getLocationsUseCaseProvider, getCurrentLocationUseCaseProvider, setCurrentLocationIdUseCaseProvider);
    // deviceRepositoryProvider is a plain factory, so each HazardDevicesViewModel built gets its
    // own DeviceRepository rather than a shared one. It reads the device API and the location and
    // sensor DAO providers, which must already be assigned.
    this.deviceRepositoryProvider = DeviceRepository_Factory.create(provideDeviceApiProvider, providesLocationDaoProvider, provideSensorDaoProvider);
    this.hazardDevicesViewModelProvider = HazardDevicesViewModel_Factory.create(deviceRepositoryProvider, getUIDeviceDetailsByIdNullableUseCaseProvider);
    // The map copies the provider references the fields hold at this moment. Every field used here
    // must therefore be assigned above or in an earlier initialize step, and reassigning a field
    // afterwards would not change the map. The 99 passed to the builder is the expected size and
    // matches the 99 entries below, so keep it equal to the entry count when a view model is added
    // or removed. RestrictionBottomSheetViewModel, StubViewModel, DebugLogsViwModel and
    // DebugLangViwModel take a factory created inline with no arguments, and no field holds their
    // provider. None of the view model providers assigned in this method is wrapped in
    // DoubleCheck, so each get() on those entries builds a new view model.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.builder(99)
        .put(SplashViewModel.class, splashViewModelProvider)
        .put(LoginViewModel.class, loginViewModelProvider)
        .put(SignupViewModel.class, signupViewModelProvider)
        .put(ForgotPasswordViewModel.class, forgotPasswordViewModelProvider)
        .put(MainViewModel.class, mainViewModelProvider)
        .put(MainMenuViewModel.class, mainMenuViewModelProvider)
        .put(AccountsViewModel.class, accountsViewModelProvider)
        .put(RestrictionBottomSheetViewModel.class, RestrictionBottomSheetViewModel_Factory.create())
        .put(ScenarioDetailViewModel.class, scenarioDetailViewModelProvider)
        .put(ScenarioSettingsViewModel.class, scenarioSettingsViewModelProvider)
        .put(SelectScenarioTemplateViewModel.class, selectScenarioTemplateViewModelProvider)
        .put(SetupScenarioTemplateViewModel.class, setupScenarioTemplateViewModelProvider)
        .put(SaveScenarioTemplateViewModel.class, saveScenarioTemplateViewModelProvider)
        .put(DetailsScenarioTemplateViewModel.class, detailsScenarioTemplateViewModelProvider)
        .put(LocationSettingsViewModel.class, locationSettingsViewModelProvider)
        .put(DevicesViewModel.class, devicesViewModelProvider)
        .put(ScenarioViewModel.class, scenarioViewModelProvider)
        .put(PairingViewModel.class, pairingViewModelProvider)
        .put(UnpairingViewModel.class, unpairingViewModelProvider)
        .put(NotFoundPairingViewModel.class, notFoundPairingViewModelProvider)
        .put(SelectHubViewModel.class, selectHubViewModelProvider)
        .put(RoomsViewModel.class, roomsViewModelProvider)
        .put(StatisticsViewModel.class, statisticsViewModelProvider)
        .put(RoomDetailsViewModel.class, roomDetailsViewModelProvider)
        .put(RoomSettingsViewModel.class, roomSettingsViewModelProvider)
        .put(HistoryViewModel.class, historyViewModelProvider)
        .put(UserSettingsViewModel.class, userSettingsViewModelProvider)
        .put(SubscriptionViewModel.class, subscriptionViewModelProvider)
        .put(SubscriptionsListViewModel.class, subscriptionsListViewModelProvider)
        .put(DevicesAddedViewModel.class, devicesAddedViewModelProvider)
        .put(EmailConfirmViewModel.class, emailConfirmViewModelProvider)
        .put(DeviceViewModel.class, deviceViewModelProvider)
        .put(ControlsViewModel.class, controlsViewModelProvider)
        .put(ScenariosCellViewModel.class, scenariosCellViewModelProvider)
        .put(NotificationsViewModel.class, notificationsViewModelProvider)
        .put(BellViewModel.class, bellViewModelProvider)
        .put(BaseDeviceSettingsViewModel.class, baseDeviceSettingsViewModelProvider)
        .put(CameraSettingsViewModel.class, cameraSettingsViewModelProvider)
        .put(RouterSettingsViewModel.class, routerSettingsViewModelProvider)
        .put(PowerPlugSettingsViewModel.class, powerPlugSettingsViewModelProvider)
        .put(PowerPlugZwaveSettingsViewModel.class, powerPlugZwaveSettingsViewModelProvider)
        .put(PowerPlugWifiSettingsViewModel.class, powerPlugWifiSettingsViewModelProvider)
        .put(HumiditySettingsViewModel.class, humiditySettingsViewModelProvider)
        .put(MiniRelaySettingsViewModel.class, miniRelaySettingsViewModelProvider)
        .put(SensorSettingsViewModel.class, sensorSettingsViewModelProvider)
        .put(SirenSettingsViewModel.class, sirenSettingsViewModelProvider)
        .put(ChannelsSettingsViewModel.class, channelsSettingsViewModelProvider)
        .put(SirenViewModel.class, sirenViewModelProvider)
        .put(AlarmDelayViewModel.class, alarmDelayViewModelProvider)
        .put(HubDevicesViewModel.class, hubDevicesViewModelProvider)
        .put(RedAtomSettingsViewModel.class, redAtomSettingsViewModelProvider)
        .put(SelectBrandViewModel.class, selectBrandViewModelProvider)
        .put(RedAtomControlSettingsViewModel.class, redAtomControlSettingsViewModelProvider)
        .put(PowerPlugSchedulersViewModel.class, powerPlugSchedulersViewModelProvider)
        .put(SchedulerAddEditViewModel.class, schedulerAddEditViewModelProvider)
        .put(DeviceSchedulerAddEditViewModel.class, deviceSchedulerAddEditViewModelProvider)
        .put(DeviceSchedulersViewModel.class, deviceSchedulersViewModelProvider)
        .put(EnergyStatisticsViewModel.class, energyStatisticsViewModelProvider)
        .put(ValueStatisticsViewModel.class, valueStatisticsViewModelProvider)
        .put(CalendarViewModel.class, calendarViewModelProvider)
        .put(FilterViewModel.class, filterViewModelProvider)
        .put(LocationSelectViewModel.class, locationSelectViewModelProvider)
        .put(LocationPermissionViewModel.class, locationPermissionViewModelProvider)
        .put(WifiConfigViewModel.class, wifiConfigViewModelProvider)
        .put(ConfigureNewDeviceViewModel.class, configureNewDeviceViewModelProvider)
        .put(ErrorFlowViewModel.class, errorFlowViewModelProvider)
        .put(ManualConnectionViewModel.class, manualConnectionViewModelProvider)
        .put(DeviceAlreadyConnectedViewModel.class, deviceAlreadyConnectedViewModelProvider)
        .put(ScanQrViewModel.class, scanQrViewModelProvider)
        .put(ManualEnterDeviceDataViewModel.class, manualEnterDeviceDataViewModelProvider)
        .put(SelectDeviceDataSourceViewModel.class, selectDeviceDataSourceViewModelProvider)
        .put(RecordsViewModel.class, recordsViewModelProvider)
        .put(StreamViewModel.class, streamViewModelProvider)
        .put(CameraPresetsViewModel.class, cameraPresetsViewModelProvider)
        .put(QuatetroWifiProvisioningViewModel.class, quatetroWifiProvisioningViewModelProvider)
        .put(TuyaWifiProvisionViewModel.class, tuyaWifiProvisionViewModelProvider)
        .put(IoTRouterProvisionViewModel.class, ioTRouterProvisionViewModelProvider)
        .put(TimeZoneViewModel.class, timeZoneViewModelProvider)
        .put(WrongRouterViewModel.class, wrongRouterViewModelProvider)
        .put(CameraVideoViewModel.class, cameraVideoViewModelProvider)
        .put(VLCVideoPlayerViewModel.class, vLCVideoPlayerViewModelProvider)
        .put(ControlsPageViewModel.class, controlsPageViewModelProvider)
        .put(PresetsViewModel.class, presetsViewModelProvider)
        .put(RecordsPageViewModel.class, recordsPageViewModelProvider)
        .put(StubViewModel.class, StubViewModel_Factory.create())
        .put(DeviceAlreadyConnectedInAnotherAccountViewModel.class, deviceAlreadyConnectedInAnotherAccountViewModelProvider)
        .put(CameraNotificationViewModel.class, cameraNotificationViewModelProvider)
        .put(HeaterSettingsViewModel.class, heaterSettingsViewModelProvider)
        .put(SensorNotificationViewModel.class, sensorNotificationViewModelProvider)
        .put(PowerPlugNotificationSettingsViewModel.class, powerPlugNotificationSettingsViewModelProvider)
        .put(BatteryNotificationViewModel.class, batteryNotificationViewModelProvider)
        .put(OtaUpdateInfoViewModel.class, otaUpdateInfoViewModelProvider)
        .put(PlayerViewModel.class, playerViewModelProvider)
        .put(EnvironmentsViewModel.class, environmentsViewModelProvider)
        .put(DebugPanelViewModel.class, debugPanelViewModelProvider)
        .put(DebugLogsViwModel.class, DebugLogsViwModel_Factory.create())
        .put(DebugLangViwModel.class, DebugLangViwModel_Factory.create())
        .put(EventsViewModel.class, eventsViewModelProvider)
        .put(HazardDevicesViewModel.class, hazardDevicesViewModelProvider)
        .build();
    // This builds one ViewModelFactory per component over the map assembled just above. It must
    // come after the map, because create reads mapOfClassOfAndProviderOfViewModelProvider as it
    // stands when this line runs.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // The stream controller is cached, one per component. It reads provideContextProvider and
    // localDataVideoInteractorProvider, and the latter is the same provider given to
    // CameraVideoViewModel above. Both must be assigned before this line runs.
    this.provideStreamControllerProvider = DoubleCheck.provider(CameraModule_ProvideStreamControllerFactory.create(cameraModuleParam, provideContextProvider, localDataVideoInteractorProvider));
    // The socket database mediator is cached, so only one exists per component. It reads the web
    // socket interactor, the sensor, location and notification event DAO providers, and the
    // history sync section provider. All of these must be assigned before this point.
    this.provideSocketDatabaseMediatorProvider = DoubleCheck.provider(WebSocketModule_ProvideSocketDatabaseMediatorFactory.create(webSocketModuleParam, provideWebSocketInteractorProvider, provideSensorDaoProvider, providesLocationDaoProvider, providesNotificationEventDaoProvider, provideHistorySyncSectionProvider));
  }
}

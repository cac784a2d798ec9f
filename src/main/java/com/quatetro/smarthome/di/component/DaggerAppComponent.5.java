package com.quatetro.smarthome.di.component;
import com.quatetro.data.datasource.sections.RedAtomRepository_Factory;
import com.quatetro.data.datasource.sections.RouterRepository_Factory;
import com.quatetro.data.datasource.sections.TimeZoneRepository_Factory;
import com.quatetro.domain.appconfig.AppConfigManager;
import com.quatetro.domain.contract.token.TokenManager;
import com.quatetro.domain.usecase.app.GetAppVersionNameUseCase;
import com.quatetro.domain.usecase.applaunch.LaunchAppUseCase;
import com.quatetro.domain.usecase.auth.GenerateUsernameUseCase_Factory;
import com.quatetro.domain.usecase.auth.GetRegisterStatusUseCase;
import com.quatetro.domain.usecase.auth.LoginUseCase;
import com.quatetro.domain.usecase.auth.RegisterUseCase_Factory;
import com.quatetro.domain.usecase.auth.ResetPasswordUseCase_Factory;
import com.quatetro.domain.usecase.camera.MoveCameraUseCase;
import com.quatetro.domain.usecase.camera.MoveCameraUseCase_Factory;
import com.quatetro.domain.usecase.device.GetDeviceByEndpointIdUseCase;
import com.quatetro.domain.usecase.device.GetDeviceByEndpointIdUseCase_Factory;
import com.quatetro.domain.usecase.extradata.GetCountriesListUseCase;
import com.quatetro.domain.usecase.extradata.GetCountriesListUseCase_Factory;
import com.quatetro.domain.usecase.location.ArmLocationUseCase;
import com.quatetro.domain.usecase.location.ArmLocationUseCase_Factory;
import com.quatetro.domain.usecase.location.CreateLocationUseCase;
import com.quatetro.domain.usecase.location.DeleteLocationUseCase;
import com.quatetro.domain.usecase.location.DeleteLocationUseCase_Factory;
import com.quatetro.domain.usecase.location.DisarmLocationUseCase;
import com.quatetro.domain.usecase.location.DisarmLocationUseCase_Factory;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.domain.usecase.location.GetLocationsUseCase;
import com.quatetro.domain.usecase.location.UpdateLocationFieldsUseCase_Factory;
import com.quatetro.domain.usecase.location.UpdateLocationImageUseCase_Factory;
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountListUseCase;
import com.quatetro.domain.usecase.pairing.GetPairingTimeUseCase_Factory;
import com.quatetro.domain.usecase.pairing.PairedSensorsUseCase;
import com.quatetro.domain.usecase.pairing.PairedSensorsUseCase_Factory;
import com.quatetro.domain.usecase.pairing.StartPairingUseCase_Factory;
import com.quatetro.domain.usecase.pairing.StopPairingUseCase_Factory;
import com.quatetro.domain.usecase.powerplug.PowerPlugRemoveAlarmsUseCase;
import com.quatetro.domain.usecase.powerplug.PowerPlugRemoveAlarmsUseCase_Factory;
import com.quatetro.domain.usecase.powerplug.PowerPlugSwitchUseCase;
import com.quatetro.domain.usecase.powerplug.PowerPlugSwitchUseCase_Factory;
import com.quatetro.domain.usecase.room.GetRoomByIdUseCase;
import com.quatetro.domain.usecase.room.GetRoomByIdUseCase_Factory;
import com.quatetro.domain.usecase.room.GetRoomsForCurrentLocationUseCase;
import com.quatetro.domain.usecase.room.GetRoomsForCurrentLocationUseCase_Factory;
import com.quatetro.domain.usecase.room.UpdateRoomImageUseCase_Factory;
import com.quatetro.domain.usecase.scenario.ToggleScenarioUseCase_Factory;
import com.quatetro.domain.usecase.scenario.UploadScenarioImageUseCase_Factory;
import com.quatetro.domain.usecase.settings.GetCompactViewUseCase;
import com.quatetro.domain.usecase.settings.GetCompactViewUseCase_Factory;
import com.quatetro.domain.usecase.settings.GetDevicesSortingUseCase;
import com.quatetro.domain.usecase.settings.GetDevicesSortingUseCase_Factory;
import com.quatetro.domain.usecase.settings.SetCompactViewUseCase_Factory;
import com.quatetro.domain.usecase.settings.SetDevicesSortingUseCase_Factory;
import com.quatetro.domain.usecase.user.AddUserAccountUseCase;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;
import com.quatetro.domain.usecase.user.GetStatisticsLimitsUseCase;
import com.quatetro.domain.usecase.user.GetStatisticsLimitsUseCase_Factory;
import com.quatetro.domain.usecase.user.GetUserAccountsUseCase;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.domain.usecase.user.LogoutUseCase_Factory;
import com.quatetro.domain.usecase.user.SwitchUserAccountUseCase_Factory;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.mvvm.DeviceInteractorsFactory;
import com.quatetro.smarthome.common.mvvm.DeviceInteractorsFactory_Factory;
import com.quatetro.smarthome.common.mvvm.DeviceInteractorsProvider;
import com.quatetro.smarthome.common.mvvm.DeviceInteractorsProvider_Factory;
import com.quatetro.smarthome.core.devices.CameraInteractor;
import com.quatetro.smarthome.core.devices.CameraInteractor_Factory;
import com.quatetro.smarthome.core.devices.ConditionerInteractor;
import com.quatetro.smarthome.core.devices.ConditionerInteractor_Factory;
import com.quatetro.smarthome.core.devices.DefaultDeviceInteractor;
import com.quatetro.smarthome.core.devices.DefaultDeviceInteractor_Factory;
import com.quatetro.smarthome.core.devices.DeviceInteractor;
import com.quatetro.smarthome.core.devices.HeaterInteractor;
import com.quatetro.smarthome.core.devices.HeaterInteractor_Factory;
import com.quatetro.smarthome.core.devices.MiniRelayInteractor;
import com.quatetro.smarthome.core.devices.MiniRelayInteractor_Factory;
import com.quatetro.smarthome.core.devices.PowerPlugInteractor;
import com.quatetro.smarthome.core.devices.PowerPlugInteractor_Factory;
import com.quatetro.smarthome.core.devices.PowerPlugWifiInteractor;
import com.quatetro.smarthome.core.devices.PowerPlugWifiInteractor_Factory;
import com.quatetro.smarthome.core.devices.PowerPlugZwaveInteractor;
import com.quatetro.smarthome.core.devices.PowerPlugZwaveInteractor_Factory;
import com.quatetro.smarthome.core.devices.SensorInteractor;
import com.quatetro.smarthome.core.devices.SensorInteractor_Factory;
import com.quatetro.smarthome.core.devices.TvInteractor;
import com.quatetro.smarthome.core.devices.TvInteractor_Factory;
import com.quatetro.smarthome.core.imageloader.GlideImageLoader;
import com.quatetro.smarthome.core.imageloader.GlideImageLoader_Factory;
import com.quatetro.smarthome.di.module.AppModule;
import com.quatetro.smarthome.di.module.AppModule_ProvideTimeUtilFactory;
import com.quatetro.smarthome.di.module.FilterModule;
import com.quatetro.smarthome.di.module.camera.CameraModule;
import com.quatetro.smarthome.di.module.data.ApiModule;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideCameraApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideDeviceApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideHeaterApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvidePairingApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvidePowerPlugApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideRedAtomApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideRoomApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideRouterApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideSMiniRelayApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideStatisticApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideTimeZoneApiFactory;
import com.quatetro.smarthome.di.module.data.DaoModule;
import com.quatetro.smarthome.di.module.data.DaoModule_ProvideRoomDaoFactory;
import com.quatetro.smarthome.di.module.data.DaoModule_ProvideSensorDaoFactory;
import com.quatetro.smarthome.di.module.data.InterceptorsModule;
import com.quatetro.smarthome.di.module.data.NetworkModule;
import com.quatetro.smarthome.di.module.data.SectionsModule;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideCameraSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideHeaterSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideHistorySectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideMiniRelaySectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvidePairingSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvidePowerPlugSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvidePresetSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideRedAtomSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideRoomSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideRouterSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideStatisticsSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideTimeZoneSectionFactory;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule_ProvideFeatureToggleProviderFactory;
import com.quatetro.smarthome.di.module.data.WebSocketModule;
import com.quatetro.smarthome.di.module.resource.ResourceProviderModule;
import com.quatetro.smarthome.di.module.resource.ResourceProviderModule_ProvideCountiesListProviderFactory;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule;
import com.quatetro.smarthome.di.module.video.VLCModule;
import com.quatetro.smarthome.models.mapper.ImpactEventToUIHistoryEventMapper;
import com.quatetro.smarthome.models.mapper.ImpactEventToUIHistoryEventMapper_Factory;
import com.quatetro.smarthome.ui.screen.auth.forgotpassword.ForgotPasswordViewModel;
import com.quatetro.smarthome.ui.screen.auth.forgotpassword.ForgotPasswordViewModel_Factory;
import com.quatetro.smarthome.ui.screen.auth.login.LoginViewModel;
import com.quatetro.smarthome.ui.screen.auth.login.LoginViewModel_Factory;
import com.quatetro.smarthome.ui.screen.auth.register.SignupViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.device.DevicesViewModel;
import com.quatetro.smarthome.ui.screen.main.device.DevicesViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.host.MainViewModel;
import com.quatetro.smarthome.ui.screen.main.host.MainViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.location.LocationSettingsViewModel;
import com.quatetro.smarthome.ui.screen.main.location.LocationSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.menu.MainMenuViewModel;
import com.quatetro.smarthome.ui.screen.main.menu.MainMenuViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.roomdetails.RoomDetailsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.rooms.RoomsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.scenario.list.ScenarioViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.scenario.save.SaveScenarioTemplateViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.scenario.selection.SelectScenarioTemplateViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.scenario.settings.ScenarioSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.scenario.setup.SetupScenarioTemplateViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.scenario.templatedetails.DetailsScenarioTemplateViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.templatedetails.DetailsScenarioTemplateViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.statistics.StatisticsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.pairing.PairingViewModel;
import com.quatetro.smarthome.ui.screen.pairing.PairingViewModel_Factory;
import com.quatetro.smarthome.ui.screen.pairing.alert.NotFoundPairingViewModel;
import com.quatetro.smarthome.ui.screen.pairing.alert.NotFoundPairingViewModel_Factory;
import com.quatetro.smarthome.ui.screen.pairing.slectgateway.SelectHubViewModel_Factory;
import com.quatetro.smarthome.ui.screen.sheets.accounts.AccountsViewModel;
import com.quatetro.smarthome.ui.screen.sheets.accounts.AccountsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.unpairing.UnpairingViewModel_Factory;
import com.quatetro.smarthome.usecase.device.GetAllDevicesForCurrentLocationUseCase;
import com.quatetro.smarthome.usecase.room.ui.GetUIRoomEventForUIDeviceUseCase;
import com.quatetro.smarthome.usecase.room.ui.GetUIRoomEventForUIDeviceUseCase_Factory;
import com.quatetro.smarthome.usecase.room.ui.GetUIRoomsForCurrentLocationUseCase;
import com.quatetro.smarthome.usecase.room.ui.GetUIRoomsForCurrentLocationUseCase_Factory;
import com.quatetro.smarthome.usecase.scenarios.AwaitArmDisarmCurrentLocationUseCase;
import com.quatetro.smarthome.usecase.scenarios.AwaitArmDisarmCurrentLocationUseCase_Factory;
import com.quatetro.smarthome.usecase.scenarios.GetScenariosUIUseCase;
import com.quatetro.smarthome.usecase.scenarios.GetScenariosUIUseCase_Factory;
import com.quatetro.smarthome.usecase.useraccount.GetCurrentUserAndAccountsUseCase;
import com.quatetro.smarthome.usecase.useraccount.GetCurrentUserAndAccountsUseCase_Factory;
import com.quatetro.smarthome.usecase.useraccount.SaveUsersUseCase_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Generated Dagger component. The raw Provider casts in the interactor map and in the scenario
 * settings wiring need the "unchecked" and "rawtypes" suppressions. Every Provider field is
 * non-final and is filled in by the initialize methods, not by a constructor.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // The order of assignment matters for these fields. Each XxxFactory.create call stores the
  // Provider reference it is handed at that moment. A field that is still null when a later line
  // passes it stays null inside that factory for good, and fails only when get() is first called.
  private Provider<LoginUseCase> loginUseCaseProvider;

  private Provider<GetRegisterStatusUseCase> getRegisterStatusUseCaseProvider;

  private Provider<AddUserAccountUseCase> addUserAccountUseCaseProvider;

  private Provider<GetStatisticsLimitsUseCase> getStatisticsLimitsUseCaseProvider;

  private Provider<GetCompactViewUseCase> getCompactViewUseCaseProvider;

  private Provider<GetDevicesSortingUseCase> getDevicesSortingUseCaseProvider;

  private Provider<MoveCameraUseCase> moveCameraUseCaseProvider;

  private Provider<AwaitArmDisarmCurrentLocationUseCase> awaitArmDisarmCurrentLocationUseCaseProvider;

  private Provider<AppConfigManager> provideAppConfigProvider;

  private Provider<GetScenariosUIUseCase> getScenariosUIUseCaseProvider;

  private Provider<PairedSensorsUseCase> pairedSensorsUseCaseProvider;

  private Provider<DeleteLocationUseCase> deleteLocationUseCaseProvider;

  private Provider<AccountsViewModel> accountsViewModelProvider;

  private Provider<ArmLocationUseCase> armLocationUseCaseProvider;

  private Provider<TokenManager> bindTokenManagerProvider;

  private Provider<CameraInteractor> cameraInteractorProvider;

  private Provider<ConditionerInteractor> conditionerInteractorProvider;

  private Provider<CorrectDateFormatter> correctDateFormatterProvider;

  private Provider<CreateLocationUseCase> createLocationUseCaseProvider;

  private Provider<DetailsScenarioTemplateViewModel> detailsScenarioTemplateViewModelProvider;

  private Provider<DeviceInteractorsFactory> deviceInteractorsFactoryProvider;

  private Provider<DeviceInteractorsProvider> deviceInteractorsProvider;

  private Provider<DevicesViewModel> devicesViewModelProvider;

  private Provider<DisarmLocationUseCase> disarmLocationUseCaseProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  private Provider<GetAllDevicesForCurrentLocationUseCase> getAllDevicesForCurrentLocationUseCaseProvider;

  private Provider<GetAppVersionNameUseCase> getAppVersionNameUseCaseProvider;

  private Provider<GetCountriesListUseCase> getCountriesListUseCaseProvider;

  private Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  private Provider<GetCurrentUserAndAccountsUseCase> getCurrentUserAndAccountsUseCaseProvider;

  private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private Provider<GetDeviceByEndpointIdUseCase> getDeviceByEndpointIdUseCaseProvider;

  private Provider<GetLocationsUseCase> getLocationsUseCaseProvider;

  private Provider<GetRoomByIdUseCase> getRoomByIdUseCaseProvider;

  private Provider<GetRoomsForCurrentLocationUseCase> getRoomsForCurrentLocationUseCaseProvider;

  private Provider<GetUIRoomEventForUIDeviceUseCase> getUIRoomEventForUIDeviceUseCaseProvider;

  private Provider<GetUIRoomsForCurrentLocationUseCase> getUIRoomsForCurrentLocationUseCaseProvider;

  private Provider<GetUnReadNotificationsCountListUseCase> getUnReadNotificationsCountListUseCaseProvider;

  private Provider<GetUserAccountsUseCase> getUserAccountsUseCaseProvider;

  private Provider<GlideImageLoader> glideImageLoaderProvider;

  private Provider<HeaterInteractor> heaterInteractorProvider;

  private Provider<ImpactEventToUIHistoryEventMapper> impactEventToUIHistoryEventMapperProvider;

  private Provider<LaunchAppUseCase> launchAppUseCaseProvider;

  private Provider<LocationSettingsViewModel> locationSettingsViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<LogoutUseCase> logoutUseCaseProvider;

  private Provider<MainMenuViewModel> mainMenuViewModelProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  // The map keys are the concrete interactor classes. Each value is the unscoped factory for that
  // class, so every get() on a value builds a new interactor.
  private Provider<Map<Class<? extends DeviceInteractor>, Provider<DeviceInteractor>>> mapOfClassOfAndProviderOfDeviceInteractorProvider;

  private Provider<MiniRelayInteractor> miniRelayInteractorProvider;

  private Provider<NotFoundPairingViewModel> notFoundPairingViewModelProvider;

  private Provider<PairingViewModel> pairingViewModelProvider;

  private Provider<PowerPlugInteractor> powerPlugInteractorProvider;

  private Provider<PowerPlugRemoveAlarmsUseCase> powerPlugRemoveAlarmsUseCaseProvider;

  private Provider<PowerPlugSwitchUseCase> powerPlugSwitchUseCaseProvider;

  // Reads many providers it never assigns, such as provideRetrofitProvider,
  // provideAuthSectionProvider, provideLocationSectionProvider and provideContextProvider. Each
  // must already be set when this method runs, because every create call captures the current
  // field value.
  private void initialize2(final AppModule appModuleParam, final SectionsModule sectionsModuleParam,
      final NetworkModule networkModuleParam, final WebSocketModule webSocketModuleParam,
      final ApiModule apiModuleParam, final InterceptorsModule interceptorsModuleParam,
      final ResourceProviderModule resourceProviderModuleParam,
      final SharedPreferencesModule sharedPreferencesModuleParam,
      final UtilDataObjectsModule utilDataObjectsModuleParam, final DaoModule daoModuleParam,
      final DateFormatterModule dateFormatterModuleParam, final FilterModule filterModuleParam,
      final CameraModule cameraModuleParam, final VLCModule vLCModuleParam) {
    this.getCurrentUserAndAccountsUseCaseProvider = GetCurrentUserAndAccountsUseCase_Factory.create(getUnReadNotificationsCountListUseCaseProvider, getUserAccountsUseCaseProvider, getLocationsUseCaseProvider, getCurrentUserUseCaseProvider, getCurrentLocationUseCaseProvider, provideTokenStorageProvider);
    this.saveUsersUseCaseProvider = SaveUsersUseCase_Factory.create(addUserAccountUseCaseProvider, updateUserAccountUseCaseProvider, getCurrentUserAndAccountsUseCaseProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginUseCaseProvider, getRegisterStatusUseCaseProvider, saveUsersUseCaseProvider);
    // Wrapped in DoubleCheck, so the module method runs at most once per component and every
    // countries use case shares that one result. The use case below it is unscoped and is rebuilt
    // on every get().
    this.provideCountiesListProvider = DoubleCheck.provider(ResourceProviderModule_ProvideCountiesListProviderFactory.create(resourceProviderModuleParam, provideContextProvider));
    this.getCountriesListUseCaseProvider = GetCountriesListUseCase_Factory.create(provideCountiesListProvider);
    this.provideTimeZoneApiProvider = ApiModule_ProvideTimeZoneApiFactory.create(apiModuleParam, provideRetrofitProvider);
    this.timeZoneRepositoryProvider = TimeZoneRepository_Factory.create(provideTimeZoneApiProvider);
    // The timezone repository is unscoped, but it is only read when this DoubleCheck first
    // resolves. In practice one repository backs the single cached section.
    this.provideTimeZoneSectionProvider = DoubleCheck.provider(SectionsModule_ProvideTimeZoneSectionFactory.create(sectionsModuleParam, timeZoneRepositoryProvider));
    // The username generator factory takes no dependencies and is created inline rather than kept
    // in a field. Each register use case gets its own generator from it.
    this.registerUseCaseProvider = RegisterUseCase_Factory.create(provideAuthSectionProvider, provideTimeZoneSectionProvider, GenerateUsernameUseCase_Factory.create());
    this.signupViewModelProvider = SignupViewModel_Factory.create(getCountriesListUseCaseProvider, registerUseCaseProvider);
    this.resetPasswordUseCaseProvider = ResetPasswordUseCase_Factory.create(provideAuthSectionProvider);
    this.forgotPasswordViewModelProvider = ForgotPasswordViewModel_Factory.create(resetPasswordUseCaseProvider);
    this.mainViewModelProvider = MainViewModel_Factory.create(getCurrentUserUseCaseProvider);
    this.mainMenuViewModelProvider = MainMenuViewModel_Factory.create(getCurrentLocationUseCaseProvider, getLocationsUseCaseProvider, setCurrentLocationIdUseCaseProvider, getCurrentUserUseCaseProvider, getUnReadNotificationsCountListUseCaseProvider, getAppVersionNameUseCaseProvider, provideSettingSectionProvider);
    this.provideHistorySectionProvider = DoubleCheck.provider(SectionsModule_ProvideHistorySectionFactory.create(sectionsModuleParam, providesNotificationEventDaoProvider));
    this.logoutUseCaseProvider = LogoutUseCase_Factory.create(bindTokenManagerProvider, provideLocationSectionProvider, provideUserSectionProvider, provideHistorySectionProvider);
    // Combines logout and app launch with the same token manager provider that logout uses. The
    // single bindTokenManagerProvider reference feeds both.
    this.switchUserAccountUseCaseProvider = SwitchUserAccountUseCase_Factory.create(provideAuthSectionProvider, logoutUseCaseProvider, launchAppUseCaseProvider, bindTokenManagerProvider);
    this.accountsViewModelProvider = AccountsViewModel_Factory.create(switchUserAccountUseCaseProvider, getCurrentUserAndAccountsUseCaseProvider);
    this.armLocationUseCaseProvider = ArmLocationUseCase_Factory.create(provideLocationSectionProvider);
    this.disarmLocationUseCaseProvider = DisarmLocationUseCase_Factory.create(provideLocationSectionProvider);
    this.toggleScenarioUseCaseProvider = ToggleScenarioUseCase_Factory.create(provideScenariosSectionProvider, armLocationUseCaseProvider, disarmLocationUseCaseProvider, getCurrentLocationUseCaseProvider, provideLocationSectionProvider);
    this.awaitArmDisarmCurrentLocationUseCaseProvider = AwaitArmDisarmCurrentLocationUseCase_Factory.create(getCurrentLocationUseCaseProvider, provideLocationSectionProvider);
    this.scenarioDetailViewModelProvider = ScenarioDetailViewModel_Factory.create(provideScenariosSectionProvider, getCurrentLocationUseCaseProvider, setCurrentLocationIdUseCaseProvider, toggleScenarioUseCaseProvider, awaitArmDisarmCurrentLocationUseCaseProvider);
    this.uploadScenarioImageUseCaseProvider = UploadScenarioImageUseCase_Factory.create(provideUploadImageSectionProvider, provideScenariosSectionProvider);
    // Unscoped, so each get() builds a new loader from the context and API base URL providers.
    this.glideImageLoaderProvider = GlideImageLoader_Factory.create(provideContextProvider, provideApiBaseUrlProvider);
    // The raw cast lets the GlideImageLoader provider pass where the factory's parameter declares
    // a different Provider type. Nothing checks this at compile time.
    this.scenarioSettingsViewModelProvider = ScenarioSettingsViewModel_Factory.create(provideScenariosSectionProvider, uploadScenarioImageUseCaseProvider, (Provider) glideImageLoaderProvider);
    this.selectScenarioTemplateViewModelProvider = SelectScenarioTemplateViewModel_Factory.create(getCurrentLocationUseCaseProvider);
    this.setupScenarioTemplateViewModelProvider = SetupScenarioTemplateViewModel_Factory.create(getCurrentLocationUseCaseProvider);
    this.saveScenarioTemplateViewModelProvider = SaveScenarioTemplateViewModel_Factory.create(getCurrentLocationUseCaseProvider, provideScenariosSectionProvider, provideUploadImageSectionProvider);
    this.detailsScenarioTemplateViewModelProvider = DetailsScenarioTemplateViewModel_Factory.create(getCurrentLocationUseCaseProvider, getCurrentUserUseCaseProvider);
    // refreshLocationsUseCaseProvider is read here, at 341, 389, 413 and 420, but never assigned
    // in this method. It must already be set before it runs.
    this.updateLocationFieldsUseCaseProvider = UpdateLocationFieldsUseCase_Factory.create(provideLocationSectionProvider, refreshLocationsUseCaseProvider);
    this.updateLocationImageUseCaseProvider = UpdateLocationImageUseCase_Factory.create(provideUploadImageSectionProvider, refreshLocationsUseCaseProvider);
    this.deleteLocationUseCaseProvider = DeleteLocationUseCase_Factory.create(provideLocationSectionProvider);
    this.locationSettingsViewModelProvider = LocationSettingsViewModel_Factory.create(getLocationsUseCaseProvider, createLocationUseCaseProvider, updateLocationFieldsUseCaseProvider, updateLocationImageUseCaseProvider, deleteLocationUseCaseProvider);
    this.setCompactViewUseCaseProvider = SetCompactViewUseCase_Factory.create(provideSettingSectionProvider);
    this.getCompactViewUseCaseProvider = GetCompactViewUseCase_Factory.create(provideSettingSectionProvider);
    this.getDevicesSortingUseCaseProvider = GetDevicesSortingUseCase_Factory.create(provideSettingSectionProvider);
    this.setDevicesSortingUseCaseProvider = SetDevicesSortingUseCase_Factory.create(provideSettingSectionProvider);
    this.provideDeviceApiProvider = ApiModule_ProvideDeviceApiFactory.create(apiModuleParam, provideRetrofitProvider);
    this.provideSensorDaoProvider = DaoModule_ProvideSensorDaoFactory.create(daoModuleParam, providesAppDatabaseProvider);
    // Scoped preset section. The sensor interactor, the endpoint lookup use case and the camera
    // interactor all share one instance of it. Its sensor DAO provider from the line above is
    // unscoped.
    this.providePresetSectionProvider = DoubleCheck.provider(SectionsModule_ProvidePresetSectionFactory.create(sectionsModuleParam, provideDeviceApiProvider, providesLocationDaoProvider, provideSensorDaoProvider));
    this.sensorInteractorProvider = SensorInteractor_Factory.create(providePresetSectionProvider);
    this.getDeviceByEndpointIdUseCaseProvider = GetDeviceByEndpointIdUseCase_Factory.create(providePresetSectionProvider);
    this.providePowerPlugApiProvider = ApiModule_ProvidePowerPlugApiFactory.create(apiModuleParam, provideRetrofitProvider);
    this.provideHeaterApiProvider = ApiModule_ProvideHeaterApiFactory.create(apiModuleParam, provideRetrofitProvider);
    // Not wrapped in DoubleCheck, so every get() calls the module method again. The power plug
    // interactor, the switch use case, the remove-alarms use case and the Wi-Fi interactor each
    // resolve the section separately.
    this.providePowerPlugSectionProvider = SectionsModule_ProvidePowerPlugSectionFactory.create(sectionsModuleParam, providePowerPlugApiProvider, provideHeaterApiProvider, provideSensorDaoProvider, getCurrentLocationUseCaseProvider);
    this.powerPlugSwitchUseCaseProvider = PowerPlugSwitchUseCase_Factory.create(getDeviceByEndpointIdUseCaseProvider, providePowerPlugSectionProvider);
    this.powerPlugRemoveAlarmsUseCaseProvider = PowerPlugRemoveAlarmsUseCase_Factory.create(providePowerPlugSectionProvider);
    // Receives the power plug section both directly and through the two use cases. Each of these
    // paths resolves the unscoped section factory on its own.
    this.powerPlugInteractorProvider = PowerPlugInteractor_Factory.create(powerPlugSwitchUseCaseProvider, powerPlugRemoveAlarmsUseCaseProvider, providePowerPlugSectionProvider);
    // The camera API is scoped while the camera section built from it is not. Repeated camera
    // sections therefore share one API object.
    this.provideCameraApiProvider = DoubleCheck.provider(ApiModule_ProvideCameraApiFactory.create(apiModuleParam, provideRetrofitProvider));
    this.provideCameraSectionProvider = SectionsModule_ProvideCameraSectionFactory.create(sectionsModuleParam, provideCameraApiProvider, provideDeviceApiProvider, providesLocationDaoProvider);
    this.moveCameraUseCaseProvider = MoveCameraUseCase_Factory.create(provideCameraSectionProvider);
    this.cameraInteractorProvider = CameraInteractor_Factory.create(providePresetSectionProvider, moveCameraUseCaseProvider, provideCameraSectionProvider);
    // Uses only the switch use case. It therefore reaches the power plug section through that use
    // case and never directly.
    this.powerPlugZwaveInteractorProvider = PowerPlugZwaveInteractor_Factory.create(powerPlugSwitchUseCaseProvider);
    this.powerPlugWifiInteractorProvider = PowerPlugWifiInteractor_Factory.create(providePowerPlugSectionProvider);
    this.provideHeaterSectionProvider = SectionsModule_ProvideHeaterSectionFactory.create(sectionsModuleParam, provideHeaterApiProvider, providesLocationDaoProvider);
    this.heaterInteractorProvider = HeaterInteractor_Factory.create(provideHeaterSectionProvider);
    this.provideSMiniRelayApiProvider = ApiModule_ProvideSMiniRelayApiFactory.create(apiModuleParam, provideRetrofitProvider);
    this.provideMiniRelaySectionProvider = SectionsModule_ProvideMiniRelaySectionFactory.create(sectionsModuleParam, provideSMiniRelayApiProvider);
    this.miniRelayInteractorProvider = MiniRelayInteractor_Factory.create(provideMiniRelaySectionProvider);
    this.provideRedAtomApiProvider = ApiModule_ProvideRedAtomApiFactory.create(apiModuleParam, provideRetrofitProvider);
    this.redAtomRepositoryProvider = RedAtomRepository_Factory.create(provideSensorDaoProvider, providesLocationDaoProvider, provideRedAtomApiProvider, provideWebSocketInteractorProvider);
    // Scoped section over an unscoped repository. The conditioner and TV interactors below share
    // one section, and the repository is resolved only when that section is first built.
    this.provideRedAtomSectionProvider = DoubleCheck.provider(SectionsModule_ProvideRedAtomSectionFactory.create(sectionsModuleParam, redAtomRepositoryProvider));
    this.conditionerInteractorProvider = ConditionerInteractor_Factory.create(provideRedAtomSectionProvider);
    // This is the last of the ten interactor providers. All of them must be assigned before the
    // map below is built, because the map stores the references as they are at that moment.
    this.tvInteractorProvider = TvInteractor_Factory.create(provideRedAtomSectionProvider);
    // Interactor providers keyed by the interactor class they create
    this.mapOfClassOfAndProviderOfDeviceInteractorProvider = MapProviderFactory.<Class<? extends DeviceInteractor>, DeviceInteractor>builder(10)
        .put(DefaultDeviceInteractor.class, (Provider) DefaultDeviceInteractor_Factory.create())
        .put(SensorInteractor.class, (Provider) sensorInteractorProvider)
        .put(PowerPlugInteractor.class, (Provider) powerPlugInteractorProvider)
        .put(CameraInteractor.class, (Provider) cameraInteractorProvider)
        .put(PowerPlugZwaveInteractor.class, (Provider) powerPlugZwaveInteractorProvider)
        .put(PowerPlugWifiInteractor.class, (Provider) powerPlugWifiInteractorProvider)
        .put(HeaterInteractor.class, (Provider) heaterInteractorProvider)
        .put(MiniRelayInteractor.class, (Provider) miniRelayInteractorProvider)
        .put(ConditionerInteractor.class, (Provider) conditionerInteractorProvider)
        .put(TvInteractor.class, (Provider) tvInteractorProvider).build();
    // The map was built with an expected size of 10, matching its ten put calls. Add to the count
    // when adding an interactor. The factory is scoped, so one instance holds the map for the
    // whole component.
    this.deviceInteractorsFactoryProvider = DoubleCheck.provider(DeviceInteractorsFactory_Factory.create(mapOfClassOfAndProviderOfDeviceInteractorProvider));
    this.deviceInteractorsProvider = DoubleCheck.provider(DeviceInteractorsProvider_Factory.create(deviceInteractorsFactoryProvider, getAllDevicesForCurrentLocationUseCaseProvider));
    this.devicesViewModelProvider = DevicesViewModel_Factory.create(refreshLocationsUseCaseProvider, setCompactViewUseCaseProvider, getCompactViewUseCaseProvider, getDevicesSortingUseCaseProvider, setDevicesSortingUseCaseProvider, deviceInteractorsProvider, provideAppDataProvider);
    this.provideFeatureToggleProvider = DoubleCheck.provider(UtilDataObjectsModule_ProvideFeatureToggleProviderFactory.create(utilDataObjectsModuleParam, provideAppConfigProvider));
    this.getScenariosUIUseCaseProvider = GetScenariosUIUseCase_Factory.create(provideScenariosSectionProvider, getCurrentLocationUseCaseProvider, provideFeatureToggleProvider);
    this.scenarioViewModelProvider = ScenarioViewModel_Factory.create(getScenariosUIUseCaseProvider, toggleScenarioUseCaseProvider, setCompactViewUseCaseProvider, awaitArmDisarmCurrentLocationUseCaseProvider, provideScenariosSectionProvider, getCompactViewUseCaseProvider, getCurrentLocationUseCaseProvider);
    // Scoped pairing API, which feeds the scoped pairing section on the next line.
    this.providePairingApiProvider = DoubleCheck.provider(ApiModule_ProvidePairingApiFactory.create(apiModuleParam, provideRetrofitProvider));
    // One pairing section is shared by the start, stop and paired-sensors use cases below. All
    // three reach the same instance through this DoubleCheck.
    this.providePairingSectionProvider = DoubleCheck.provider(SectionsModule_ProvidePairingSectionFactory.create(sectionsModuleParam, providePairingApiProvider, provideWebSocketInteractorProvider));
    this.startPairingUseCaseProvider = StartPairingUseCase_Factory.create(providePairingSectionProvider);
    this.stopPairingUseCaseProvider = StopPairingUseCase_Factory.create(providePairingSectionProvider);
    this.pairedSensorsUseCaseProvider = PairedSensorsUseCase_Factory.create(getCurrentUserUseCaseProvider, providePairingSectionProvider);
    // The time util module method takes no dependencies and runs at most once per component.
    this.provideTimeUtilProvider = DoubleCheck.provider(AppModule_ProvideTimeUtilFactory.create(appModuleParam));
    // The pairing time use case factory has no dependencies and is created inline. Each pairing
    // view model gets its own pairing time use case.
    this.pairingViewModelProvider = PairingViewModel_Factory.create(startPairingUseCaseProvider, stopPairingUseCaseProvider, pairedSensorsUseCaseProvider, GetPairingTimeUseCase_Factory.create(), provideTimeUtilProvider);
    // The router API and the router section are scoped. The repository between them is resolved
    // only when the section is first built.
    this.provideRouterApiProvider = DoubleCheck.provider(ApiModule_ProvideRouterApiFactory.create(apiModuleParam, provideRetrofitProvider));
    this.routerRepositoryProvider = RouterRepository_Factory.create(provideRouterApiProvider);
    this.provideRouterSectionProvider = DoubleCheck.provider(SectionsModule_ProvideRouterSectionFactory.create(sectionsModuleParam, routerRepositoryProvider));
    this.unpairingViewModelProvider = UnpairingViewModel_Factory.create(provideRouterSectionProvider, getAllDevicesForCurrentLocationUseCaseProvider, getCurrentUserUseCaseProvider, provideAppDataProvider);
    this.notFoundPairingViewModelProvider = NotFoundPairingViewModel_Factory.create(provideAppDataProvider, getCurrentUserUseCaseProvider);
    this.selectHubViewModelProvider = SelectHubViewModel_Factory.create(getCurrentLocationUseCaseProvider);
    // The room API, the room DAO and the room section are all unscoped. The rooms use case, the
    // rooms view model, room details and room image updates each resolve their own section.
    this.provideRoomApiProvider = ApiModule_ProvideRoomApiFactory.create(apiModuleParam, provideRetrofitProvider);
    this.provideRoomDaoProvider = DaoModule_ProvideRoomDaoFactory.create(daoModuleParam, providesAppDatabaseProvider);
    this.provideRoomSectionProvider = SectionsModule_ProvideRoomSectionFactory.create(sectionsModuleParam, provideRoomApiProvider, provideRoomDaoProvider, provideSensorDaoProvider, providesLocationDaoProvider);
    this.getRoomsForCurrentLocationUseCaseProvider = GetRoomsForCurrentLocationUseCase_Factory.create(provideLocationSectionProvider, provideRoomSectionProvider);
    // Unscoped mapper built from correctDateFormatterProvider, which this method reads but does
    // not assign.
    this.impactEventToUIHistoryEventMapperProvider = ImpactEventToUIHistoryEventMapper_Factory.create(correctDateFormatterProvider);
    this.getUIRoomEventForUIDeviceUseCaseProvider = GetUIRoomEventForUIDeviceUseCase_Factory.create(provideHistorySectionProvider, impactEventToUIHistoryEventMapperProvider);
    this.getUIRoomsForCurrentLocationUseCaseProvider = GetUIRoomsForCurrentLocationUseCase_Factory.create(getRoomsForCurrentLocationUseCaseProvider, getUIRoomEventForUIDeviceUseCaseProvider);
    this.roomsViewModelProvider = RoomsViewModel_Factory.create(getUIRoomsForCurrentLocationUseCaseProvider, refreshLocationsUseCaseProvider, setCompactViewUseCaseProvider, getCompactViewUseCaseProvider, provideRoomSectionProvider);
    this.getStatisticsLimitsUseCaseProvider = GetStatisticsLimitsUseCase_Factory.create(provideUserSectionProvider, provideFeatureToggleProvider);
    this.provideStatisticApiProvider = ApiModule_ProvideStatisticApiFactory.create(apiModuleParam, provideRetrofitProvider);
    this.provideStatisticsSectionProvider = SectionsModule_ProvideStatisticsSectionFactory.create(sectionsModuleParam, provideStatisticApiProvider);
    this.statisticsViewModelProvider = StatisticsViewModel_Factory.create(getAllDevicesForCurrentLocationUseCaseProvider, getStatisticsLimitsUseCaseProvider, provideStatisticsSectionProvider);
    this.getRoomByIdUseCaseProvider = GetRoomByIdUseCase_Factory.create(provideRoomSectionProvider);
    this.roomDetailsViewModelProvider = RoomDetailsViewModel_Factory.create(getRoomByIdUseCaseProvider);
    this.updateRoomImageUseCaseProvider = UpdateRoomImageUseCase_Factory.create(provideLocationSectionProvider, provideUploadImageSectionProvider, provideRoomSectionProvider, refreshLocationsUseCaseProvider);
  }
}

package com.quatetro.smarthome.di.component;

import android.content.Context;
import com.quatetro.data.datasource.sections.HumidityRepository;
import com.quatetro.data.datasource.sections.HumidityRepository_Factory;
import com.quatetro.data.datasource.sections.SchedulersRepository_Factory;
import com.quatetro.domain.contract.settings.SettingsProvider;
import com.quatetro.domain.usecase.device.DisconnectDeviceUseCase;
import com.quatetro.domain.usecase.device.DisconnectDeviceUseCase_Factory;
import com.quatetro.domain.usecase.device.DisconnectSensorUseCase;
import com.quatetro.domain.usecase.device.DisconnectSensorUseCase_Factory;
import com.quatetro.domain.usecase.device.GetDeviceByDeviceIdUseCase;
import com.quatetro.domain.usecase.device.GetDeviceByDeviceIdUseCase_Factory;
import com.quatetro.domain.usecase.device.GetDeviceByEndpointIdUseCase;
import com.quatetro.domain.usecase.device.GetSensorByDeviceIdUseCase;
import com.quatetro.domain.usecase.device.GetSensorByDeviceIdUseCase_Factory;
import com.quatetro.domain.usecase.device.RebootDeviceUseCase_Factory;
import com.quatetro.domain.usecase.device.RefreshSensorsUseCase_Factory;
import com.quatetro.domain.usecase.device.RenameDeviceUseCase_Factory;
import com.quatetro.domain.usecase.device.RenameSensorUseCase_Factory;
import com.quatetro.domain.usecase.device.ResetSensorDefaultStateUseCase_Factory;
import com.quatetro.domain.usecase.device.SetDeviceImageUseCase_Factory;
import com.quatetro.domain.usecase.device.SetDeviceLocationUseCase_Factory;
import com.quatetro.domain.usecase.device.SetSensorImageUseCase_Factory;
import com.quatetro.domain.usecase.extradata.GetCountryByIdUseCase;
import com.quatetro.domain.usecase.extradata.GetCountryByIdUseCase_Factory;
import com.quatetro.domain.usecase.history.GetCalendarEventsUseCase;
import com.quatetro.domain.usecase.history.GetCalendarEventsUseCase_Factory;
import com.quatetro.domain.usecase.history.GetCurrentHistorySyncUseCase;
import com.quatetro.domain.usecase.history.GetCurrentHistorySyncUseCase_Factory;
import com.quatetro.domain.usecase.history.GetHistoryEventsForRangeUseCase;
import com.quatetro.domain.usecase.history.GetHistoryEventsForRangeUseCase_Factory;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.domain.usecase.location.GetLocationsUseCase;
import com.quatetro.domain.usecase.notifications.ClearNotificationsUseCase;
import com.quatetro.domain.usecase.notifications.ClearNotificationsUseCase_Factory;
import com.quatetro.domain.usecase.notifications.GetAllNotificationUseCase;
import com.quatetro.domain.usecase.notifications.GetAllNotificationUseCase_Factory;
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountListUseCase;
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountUseCase;
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountUseCase_Factory;
import com.quatetro.domain.usecase.notifications.MarkAsReadNotificationsUseCase_Factory;
import com.quatetro.domain.usecase.notifications.RemoveNotificationUseCase_Factory;
import com.quatetro.domain.usecase.pairing.AddSensorUseCase;
import com.quatetro.domain.usecase.pairing.AddSensorUseCase_Factory;
import com.quatetro.domain.usecase.powerplug.PowerPlugDefaultStateUseCase_Factory;
import com.quatetro.domain.usecase.powerplug.PowerPlugMaxPowerUseCase_Factory;
import com.quatetro.domain.usecase.powerplug.PowerPlugVoltageRangeUseCase_Factory;
import com.quatetro.domain.usecase.records.SaveRecordSettingUseCase_Factory;
import com.quatetro.domain.usecase.redatom.RedAtomBrandsUseCase_Factory;
import com.quatetro.domain.usecase.redatom.RedAtomDeleteRemoteUseCase_Factory;
import com.quatetro.domain.usecase.room.AddDeviceToRoomUseCase;
import com.quatetro.domain.usecase.room.AddDeviceToRoomUseCase_Factory;
import com.quatetro.domain.usecase.room.AddSensorToRoomUseCase;
import com.quatetro.domain.usecase.room.AddSensorToRoomUseCase_Factory;
import com.quatetro.domain.usecase.room.CreateRoomUseCase;
import com.quatetro.domain.usecase.room.CreateRoomUseCase_Factory;
import com.quatetro.domain.usecase.room.DeleteRoomUseCase;
import com.quatetro.domain.usecase.room.DeleteRoomUseCase_Factory;
import com.quatetro.domain.usecase.room.GetRoomByIdUseCase;
import com.quatetro.domain.usecase.room.RemoveDeviceFromRoomUseCase_Factory;
import com.quatetro.domain.usecase.room.RemoveSensorFromRoomUseCase_Factory;
import com.quatetro.domain.usecase.room.UpdateRoomNameUseCase_Factory;
import com.quatetro.domain.usecase.settings.GetCompactViewUseCase;
import com.quatetro.domain.usecase.user.ChangePasswordUseCase;
import com.quatetro.domain.usecase.user.ChangePasswordUseCase_Factory;
import com.quatetro.domain.usecase.user.DeleteAccountUseCase;
import com.quatetro.domain.usecase.user.DeleteAccountUseCase_Factory;
import com.quatetro.domain.usecase.user.DeleteUserCachedAccountUseCase;
import com.quatetro.domain.usecase.user.DeleteUserCachedAccountUseCase_Factory;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;
import com.quatetro.domain.usecase.user.GetStatisticsLimitsUseCase;
import com.quatetro.domain.usecase.user.RenameUserUseCase_Factory;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.mvvm.DeviceInteractorsProvider;
import com.quatetro.smarthome.core.imageloader.GlideImageLoader;
import com.quatetro.smarthome.core.permission.QuatetroPermissionProvider_Factory;
import com.quatetro.smarthome.core.settings.QuatetroSettingsProvider_Factory;
import com.quatetro.smarthome.di.module.AppModule;
import com.quatetro.smarthome.di.module.FilterModule;
import com.quatetro.smarthome.di.module.FilterModule_ProvideFilterManagerFactory;
import com.quatetro.smarthome.di.module.FilterModule_ProvideFilterRulesFactoryFactory;
import com.quatetro.smarthome.di.module.camera.CameraModule;
import com.quatetro.smarthome.di.module.data.ApiModule;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideHumidityApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideSchedulersApiFactory;
import com.quatetro.smarthome.di.module.data.DaoModule;
import com.quatetro.smarthome.di.module.data.DaoModule_ProvideRecordsDaoFactory;
import com.quatetro.smarthome.di.module.data.InterceptorsModule;
import com.quatetro.smarthome.di.module.data.NetworkModule;
import com.quatetro.smarthome.di.module.data.NetworkModule_ProvideProgressOkHttpClientFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideHumiditySectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideRecordSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideSchedulersSectionFactory;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule_BindQuatetroSettingsProviderFactory;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule_ProvideQuatetroPermissionProviderFactory;
import com.quatetro.smarthome.di.module.data.WebSocketModule;
import com.quatetro.smarthome.di.module.resource.ResourceProviderModule;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule;
import com.quatetro.smarthome.di.module.video.VLCModule;
import com.quatetro.smarthome.ui.screen.auth.confirmemail.EmailConfirmViewModel;
import com.quatetro.smarthome.ui.screen.auth.confirmemail.EmailConfirmViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.ScenariosCellViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.PowerPlugSchedulersViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.SchedulerAddEditViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.EnergyStatisticsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.EnergyStatisticsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.ValueStatisticsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.alarm.delay.AlarmDelayViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.alarm.delay.AlarmDelayViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.BaseDeviceSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.BaseDeviceSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.CameraSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.CameraSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.ChannelsSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.ChannelsSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.HumiditySettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.MiniRelaySettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugWifiSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugZwaveSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RedAtomControlSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RedAtomSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RouterSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SensorSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SirenSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.device.devices.HubDevicesViewModel;
import com.quatetro.smarthome.ui.screen.main.device.devices.HubDevicesViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.device.sheets.SirenViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.history.HistoryViewModel;
import com.quatetro.smarthome.ui.screen.main.history.HistoryViewModel_Factory;
import com.quatetro.smarthome.ui.screen.notification.BellViewModel;
import com.quatetro.smarthome.ui.screen.notification.BellViewModel_Factory;
import com.quatetro.smarthome.ui.screen.notification.NotificationsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.pairing.add.DevicesAddedViewModel;
import com.quatetro.smarthome.ui.screen.pairing.add.DevicesAddedViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission.LocationPermissionViewModel_Factory;
import com.quatetro.smarthome.ui.screen.redatom.brand.SelectBrandViewModel_Factory;
import com.quatetro.smarthome.ui.screen.redatom.detail.ControlsViewModel;
import com.quatetro.smarthome.ui.screen.redatom.detail.ControlsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulerAddEditViewModel;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulerAddEditViewModel_Factory;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulersViewModel;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulersViewModel_Factory;
import com.quatetro.smarthome.ui.screen.settings.UserSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.shared.filter.FilterViewModel;
import com.quatetro.smarthome.ui.screen.shared.filter.FilterViewModel_Factory;
import com.quatetro.smarthome.ui.screen.shared.roomsettings.RoomSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.sheets.LocationSelectViewModel_Factory;
import com.quatetro.smarthome.ui.screen.subscription.SubscriptionViewModel_Factory;
import com.quatetro.smarthome.ui.screen.subscriptionlist.SubscriptionsListViewModel_Factory;
import com.quatetro.smarthome.usecase.device.GetAllDevicesForCurrentLocationUseCase;
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase_Factory;
import com.quatetro.smarthome.usecase.emailconfirm.IsEmailConfirmedUseCase_Factory;
import com.quatetro.smarthome.usecase.emailconfirm.ResendEmailUseCase_Factory;
import com.quatetro.smarthome.usecase.history.GetHistoryUICalendarUseCase;
import com.quatetro.smarthome.usecase.history.GetHistoryUICalendarUseCase_Factory;
import com.quatetro.smarthome.usecase.history.GetHistoryUIEventsUseCase;
import com.quatetro.smarthome.usecase.history.GetHistoryUIEventsUseCase_Factory;
import com.quatetro.smarthome.usecase.pushnotifications.OneSignalUnRegisterPushNotificationUseCase_Factory;
import com.quatetro.smarthome.usecase.scenarios.GetScenariosUIUseCase;
import com.quatetro.smarthome.usecase.video.LocalDataVideoInteractor_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger implementation of AppComponent. It holds one Provider per binding and assigns them so
 * that dependencies come before dependents. Providers wrapped in DoubleCheck give one instance per
 * component; all others build a new object on each get().
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<AddDeviceToRoomUseCase> addDeviceToRoomUseCaseProvider;

    private Provider<AddSensorToRoomUseCase> addSensorToRoomUseCaseProvider;

    private Provider<AddSensorUseCase> addSensorUseCaseProvider;

    private Provider<AlarmDelayViewModel> alarmDelayViewModelProvider;

    private Provider<BaseDeviceSettingsViewModel> baseDeviceSettingsViewModelProvider;

    private Provider<BellViewModel> bellViewModelProvider;

    /**
     * Filled from an unscoped module binding, so each get() may yield a new SettingsProvider.
     */
    private Provider<SettingsProvider> bindQuatetroSettingsProvider;

    private Provider<CalendarViewModel> calendarViewModelProvider;

    private Provider<CameraSettingsViewModel> cameraSettingsViewModelProvider;

    private Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

    private Provider<ChannelsSettingsViewModel> channelsSettingsViewModelProvider;

    private Provider<ClearNotificationsUseCase> clearNotificationsUseCaseProvider;

    private Provider<ControlsViewModel> controlsViewModelProvider;

    private Provider<CorrectDateFormatter> correctDateFormatterProvider;

    private Provider<CreateRoomUseCase> createRoomUseCaseProvider;

    private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

    private Provider<DeleteRoomUseCase> deleteRoomUseCaseProvider;

    private Provider<DeleteUserCachedAccountUseCase> deleteUserCachedAccountUseCaseProvider;

    /**
     * DeviceViewModel and ControlsViewModel both receive this provider, so it must be set before
     * this method runs.
     */
    private Provider<DeviceInteractorsProvider> deviceInteractorsProvider;

    private Provider<DeviceSchedulerAddEditViewModel> deviceSchedulerAddEditViewModelProvider;

    private Provider<DeviceSchedulersViewModel> deviceSchedulersViewModelProvider;

    private Provider<DeviceViewModel> deviceViewModelProvider;

    private Provider<DevicesAddedViewModel> devicesAddedViewModelProvider;

    private Provider<DisconnectDeviceUseCase> disconnectDeviceUseCaseProvider;

    private Provider<DisconnectSensorUseCase> disconnectSensorUseCaseProvider;

    private Provider<EmailConfirmViewModel> emailConfirmViewModelProvider;

    private Provider<EnergyStatisticsViewModel> energyStatisticsViewModelProvider;

    private Provider<FilterViewModel> filterViewModelProvider;

    private Provider<GetAllDevicesForCurrentLocationUseCase> getAllDevicesForCurrentLocationUseCaseProvider;

    private Provider<GetAllNotificationUseCase> getAllNotificationUseCaseProvider;

    private Provider<GetCalendarEventsUseCase> getCalendarEventsUseCaseProvider;

    private Provider<GetCompactViewUseCase> getCompactViewUseCaseProvider;

    private Provider<GetCountryByIdUseCase> getCountryByIdUseCaseProvider;

    private Provider<GetCurrentHistorySyncUseCase> getCurrentHistorySyncUseCaseProvider;

    private Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

    private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

    private Provider<GetDeviceByDeviceIdUseCase> getDeviceByDeviceIdUseCaseProvider;

    private Provider<GetDeviceByEndpointIdUseCase> getDeviceByEndpointIdUseCaseProvider;

    private Provider<GetHistoryEventsForRangeUseCase> getHistoryEventsForRangeUseCaseProvider;

    private Provider<GetHistoryUICalendarUseCase> getHistoryUICalendarUseCaseProvider;

    private Provider<GetHistoryUIEventsUseCase> getHistoryUIEventsUseCaseProvider;

    private Provider<GetLocationsUseCase> getLocationsUseCaseProvider;

    private Provider<GetRoomByIdUseCase> getRoomByIdUseCaseProvider;

    private Provider<GetScenariosUIUseCase> getScenariosUIUseCaseProvider;

    private Provider<GetSensorByDeviceIdUseCase> getSensorByDeviceIdUseCaseProvider;

    private Provider<GetStatisticsLimitsUseCase> getStatisticsLimitsUseCaseProvider;

    private Provider<GetUIDeviceDetailsByIdNullableUseCase> getUIDeviceDetailsByIdNullableUseCaseProvider;

    private Provider<GetUIDeviceUseCase> getUIDeviceUseCaseProvider;

    private Provider<GetUnReadNotificationsCountListUseCase> getUnReadNotificationsCountListUseCaseProvider;

    private Provider<GetUnReadNotificationsCountUseCase> getUnReadNotificationsCountUseCaseProvider;

    /**
     * Declared with GlideImageLoader, but it is passed on through raw (Provider) casts, so
     * changing the bound type is not caught where it is passed.
     */
    private Provider<GlideImageLoader> glideImageLoaderProvider;

    private Provider<HistoryViewModel> historyViewModelProvider;

    private Provider<HubDevicesViewModel> hubDevicesViewModelProvider;

    /**
     * Unscoped: only the repository captured by the memoized humidity section is shared.
     */
    private Provider<HumidityRepository> humidityRepositoryProvider;

    /**
     * Read by many factories here, including the video interactor, record section, permission and
     * settings providers and sensor-style view models, so it must be assigned before this method
     * runs.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Wires the remaining providers in dependency order. Each create call captures the provider
     * fields it is given at that moment, so a field must be assigned above every line that passes
     * it on. Fields read here but not assigned here, such as provideRoomSectionProvider,
     * provideLocationSectionProvider, provideRetrofitProvider and provideContextProvider, must
     * already be set before this method runs, or the factory keeps null in their place.
     */
    private void initialize3(final AppModule appModuleParam, final SectionsModule sectionsModuleParam, final NetworkModule networkModuleParam, final WebSocketModule webSocketModuleParam, final ApiModule apiModuleParam, final InterceptorsModule interceptorsModuleParam, final ResourceProviderModule resourceProviderModuleParam, final SharedPreferencesModule sharedPreferencesModuleParam, final UtilDataObjectsModule utilDataObjectsModuleParam, final DaoModule daoModuleParam, final DateFormatterModule dateFormatterModuleParam, final FilterModule filterModuleParam, final CameraModule cameraModuleParam, final VLCModule vLCModuleParam) {
        this.createRoomUseCaseProvider = CreateRoomUseCase_Factory.create(this.provideRoomSectionProvider, this.provideLocationSectionProvider, this.updateRoomImageUseCaseProvider, this.refreshLocationsUseCaseProvider);
        this.deleteRoomUseCaseProvider = DeleteRoomUseCase_Factory.create(this.provideLocationSectionProvider, this.provideRoomSectionProvider, this.refreshLocationsUseCaseProvider);
        this.updateRoomNameUseCaseProvider = UpdateRoomNameUseCase_Factory.create(this.provideLocationSectionProvider, this.provideRoomSectionProvider, this.refreshLocationsUseCaseProvider);
        // The room use cases are unscoped, so each RoomSettingsViewModel receives fresh instances.
        // updateRoomImageUseCaseProvider reaches it twice: directly, and inside CreateRoomUseCase,
        // as two separate objects.
        this.roomSettingsViewModelProvider = RoomSettingsViewModel_Factory.create(this.createRoomUseCaseProvider, this.deleteRoomUseCaseProvider, this.updateRoomImageUseCaseProvider, this.updateRoomNameUseCaseProvider, this.getRoomByIdUseCaseProvider);
        this.getCalendarEventsUseCaseProvider = GetCalendarEventsUseCase_Factory.create(this.provideLocationSectionProvider, this.provideHistorySectionProvider);
        this.getCurrentHistorySyncUseCaseProvider = GetCurrentHistorySyncUseCase_Factory.create(this.provideHistorySyncSectionProvider);
        // Needs correctDateFormatterProvider and the two history use case providers assigned just
        // above. GetHistoryUIEventsUseCase follows the same rule with the range use case.
        this.getHistoryUICalendarUseCaseProvider = GetHistoryUICalendarUseCase_Factory.create(this.correctDateFormatterProvider, this.getCalendarEventsUseCaseProvider, this.getCurrentHistorySyncUseCaseProvider);
        this.getHistoryEventsForRangeUseCaseProvider = GetHistoryEventsForRangeUseCase_Factory.create(this.getCurrentLocationUseCaseProvider, this.provideHistorySectionProvider);
        this.getHistoryUIEventsUseCaseProvider = GetHistoryUIEventsUseCase_Factory.create(this.getHistoryEventsForRangeUseCaseProvider, this.impactEventToUIHistoryEventMapperProvider);
        // The history view model takes both the calendar and event UI use cases, so it must stay
        // below both, along with the device-details and scenarios providers set before this
        // method.
        this.historyViewModelProvider = HistoryViewModel_Factory.create(this.correctDateFormatterProvider, this.getCurrentLocationUseCaseProvider, this.getHistoryUICalendarUseCaseProvider, this.getHistoryUIEventsUseCaseProvider, this.getUIDeviceDetailsByIdNullableUseCaseProvider, this.getScenariosUIUseCaseProvider);
        this.getCountryByIdUseCaseProvider = GetCountryByIdUseCase_Factory.create(this.provideCountiesListProvider);
        this.deleteAccountUseCaseProvider = DeleteAccountUseCase_Factory.create(this.provideUserSectionProvider);
        this.renameUserUseCaseProvider = RenameUserUseCase_Factory.create(this.provideUserSectionProvider);
        this.changePasswordUseCaseProvider = ChangePasswordUseCase_Factory.create(this.provideUserSectionProvider);
        this.oneSignalUnRegisterPushNotificationUseCaseProvider = OneSignalUnRegisterPushNotificationUseCase_Factory.create(this.provideUserSectionProvider);
        this.deleteUserCachedAccountUseCaseProvider = DeleteUserCachedAccountUseCase_Factory.create(this.provideUserSectionProvider);
        // The raw (Provider) casts drop the type arguments so these fields fit the factory's
        // parameter types. The compiler no longer compares the two types, so if either binding's
        // type changes, a mismatch shows up only as a ClassCastException where the value is used.
        this.userSettingsViewModelProvider = UserSettingsViewModel_Factory.create(this.getCurrentUserUseCaseProvider, this.getCountryByIdUseCaseProvider, this.logoutUseCaseProvider, this.deleteAccountUseCaseProvider, this.renameUserUseCaseProvider, this.changePasswordUseCaseProvider, (Provider) this.oneSignalUnRegisterPushNotificationUseCaseProvider, this.deleteUserCachedAccountUseCaseProvider, (Provider) this.provideSharedPreferencesProvider);
        this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(this.getCurrentUserUseCaseProvider, this.provideUserSectionProvider);
        this.subscriptionsListViewModelProvider = SubscriptionsListViewModel_Factory.create(this.provideSubscriptionsTokenStorageProvider, this.provideUserSectionProvider, this.provideAuthSectionProvider);
        this.refreshSensorsUseCaseProvider = RefreshSensorsUseCase_Factory.create(this.provideRoomSectionProvider, this.providePresetSectionProvider, this.provideLocationSectionProvider);
        this.renameSensorUseCaseProvider = RenameSensorUseCase_Factory.create(this.providePresetSectionProvider);
        this.setSensorImageUseCaseProvider = SetSensorImageUseCase_Factory.create(this.providePresetSectionProvider, this.provideUploadImageSectionProvider);
        // AddSensorUseCase is composed from the rename and image providers, so those two lines
        // must stay above it. Every AddSensorUseCase gets its own rename and image use case.
        this.addSensorUseCaseProvider = AddSensorUseCase_Factory.create(this.renameSensorUseCaseProvider, this.setSensorImageUseCaseProvider, this.provideRoomSectionProvider);
        this.resetSensorDefaultStateUseCaseProvider = ResetSensorDefaultStateUseCase_Factory.create(this.providePresetSectionProvider);
        // Combines the refresh, add and reset sensor use cases, all assigned in the lines directly
        // above, with the shared location providers.
        this.devicesAddedViewModelProvider = DevicesAddedViewModel_Factory.create(this.getCurrentLocationUseCaseProvider, this.refreshSensorsUseCaseProvider, this.addSensorUseCaseProvider, this.refreshLocationsUseCaseProvider, this.resetSensorDefaultStateUseCaseProvider);
        this.isEmailConfirmedUseCaseProvider = IsEmailConfirmedUseCase_Factory.create(this.provideAuthSectionProvider);
        this.resendEmailUseCaseProvider = ResendEmailUseCase_Factory.create(this.provideAuthSectionProvider);
        // Login, logout, save-users and scheduler providers come from outside this method, while
        // the two email use cases are assigned just above.
        this.emailConfirmViewModelProvider = EmailConfirmViewModel_Factory.create(this.loginUseCaseProvider, this.isEmailConfirmedUseCaseProvider, this.resendEmailUseCaseProvider, this.saveUsersUseCaseProvider, this.logoutUseCaseProvider, this.provideSchedulerProvider);
        this.deviceViewModelProvider = DeviceViewModel_Factory.create(this.deviceInteractorsProvider);
        this.controlsViewModelProvider = ControlsViewModel_Factory.create(this.getUIDeviceDetailsByIdNullableUseCaseProvider, this.deviceInteractorsProvider, this.provideRedAtomSectionProvider, this.pairedSensorsUseCaseProvider);
        this.scenariosCellViewModelProvider = ScenariosCellViewModel_Factory.create(this.getScenariosUIUseCaseProvider);
        this.getAllNotificationUseCaseProvider = GetAllNotificationUseCase_Factory.create(this.provideLocationSectionProvider, this.provideNotificationsSectionProvider);
        this.clearNotificationsUseCaseProvider = ClearNotificationsUseCase_Factory.create(this.provideLocationSectionProvider, this.provideNotificationsSectionProvider);
        this.removeNotificationUseCaseProvider = RemoveNotificationUseCase_Factory.create(this.provideNotificationsSectionProvider);
        this.markAsReadNotificationsUseCaseProvider = MarkAsReadNotificationsUseCase_Factory.create(this.provideLocationSectionProvider, this.provideNotificationsSectionProvider);
        this.getUnReadNotificationsCountUseCaseProvider = GetUnReadNotificationsCountUseCase_Factory.create(this.provideLocationSectionProvider, this.provideNotificationsSectionProvider);
        // Receives both GetUnReadNotificationsCountUseCase and the notifications section itself,
        // plus the shared event mapper used by the history and siren view models. All the
        // notification use cases must be assigned before this line.
        this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(this.getAllNotificationUseCaseProvider, this.clearNotificationsUseCaseProvider, this.removeNotificationUseCaseProvider, this.getUIDeviceDetailsByIdNullableUseCaseProvider, this.markAsReadNotificationsUseCaseProvider, this.provideNotificationsSectionProvider, this.impactEventToUIHistoryEventMapperProvider, this.getUnReadNotificationsCountUseCaseProvider, this.getCurrentLocationUseCaseProvider, this.getScenariosUIUseCaseProvider);
        // The bell view model shares the unread-count provider with the notifications view model,
        // but gets its own use case instance because the provider is unscoped.
        this.bellViewModelProvider = BellViewModel_Factory.create(this.getUnReadNotificationsCountUseCaseProvider);
        this.getUIDeviceUseCaseProvider = GetUIDeviceUseCase_Factory.create(this.getUIDeviceDetailsByIdNullableUseCaseProvider);
        this.renameDeviceUseCaseProvider = RenameDeviceUseCase_Factory.create(this.providePresetSectionProvider);
        this.rebootDeviceUseCaseProvider = RebootDeviceUseCase_Factory.create(this.providePresetSectionProvider);
        this.disconnectDeviceUseCaseProvider = DisconnectDeviceUseCase_Factory.create(this.providePresetSectionProvider);
        this.setDeviceImageUseCaseProvider = SetDeviceImageUseCase_Factory.create(this.provideUploadImageSectionProvider, this.providePresetSectionProvider);
        this.setDeviceLocationUseCaseProvider = SetDeviceLocationUseCase_Factory.create(this.providePresetSectionProvider);
        this.removeDeviceFromRoomUseCaseProvider = RemoveDeviceFromRoomUseCase_Factory.create(this.provideRoomSectionProvider);
        this.addDeviceToRoomUseCaseProvider = AddDeviceToRoomUseCase_Factory.create(this.provideLocationSectionProvider, this.provideRoomSectionProvider);
        // This eleven-provider list, led by refreshLocationsUseCaseProvider and the image loader,
        // is repeated for the router, Wi-Fi power plug and RedAtom settings view models. The order
        // must match each factory's create signature, because several arguments share a type only
        // through the raw casts. Every use case here is unscoped, so each view model gets its own
        // instances.
        this.baseDeviceSettingsViewModelProvider = BaseDeviceSettingsViewModel_Factory.create(this.refreshLocationsUseCaseProvider, (Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.setCurrentLocationIdUseCaseProvider, this.renameDeviceUseCaseProvider, this.rebootDeviceUseCaseProvider, this.disconnectDeviceUseCaseProvider, this.setDeviceImageUseCaseProvider, this.setDeviceLocationUseCaseProvider, this.removeDeviceFromRoomUseCaseProvider, this.addDeviceToRoomUseCaseProvider);
        this.localDataVideoInteractorProvider = LocalDataVideoInteractor_Factory.create(this.provideContextProvider);
        this.provideRecordsDaoProvider = DaoModule_ProvideRecordsDaoFactory.create(daoModuleParam, this.providesAppDatabaseProvider);
        // DoubleCheck.provider memoizes: the first get() builds one client, and every later get()
        // on this component returns that same instance, with locking so that concurrent first
        // calls still yield one. Providers not wrapped this way build a fresh object on every
        // get().
        this.provideProgressOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideProgressOkHttpClientFactory.create(networkModuleParam, this.provideAuthTokenInterceptorProvider, this.provideBaseApiUrlInterceptorProvider));
        // The record section is memoized, so it is built once from whatever the passed providers
        // return on its first get(). Although the records DAO provider just above is unscoped,
        // this section holds exactly one DAO, one progress client and one formatter. Both of those
        // providers must be assigned before this line.
        this.provideRecordSectionProvider = DoubleCheck.provider(SectionsModule_ProvideRecordSectionFactory.create(sectionsModuleParam, this.provideMediaApiProvider, this.provideDeviceApiProvider, this.provideRecordsDaoProvider, this.provideProgressOkHttpClientProvider, this.correctDateFormatterProvider, this.provideApiBaseUrlProvider, this.provideContextProvider));
        this.saveRecordSettingUseCaseProvider = SaveRecordSettingUseCase_Factory.create(this.provideRecordSectionProvider);
        // The camera variant prepends the video interactor, the record-setting use case and the
        // camera section to the same device list. The interactor and record-setting providers must
        // be assigned above it, and the record-setting one needs the memoized record section.
        this.cameraSettingsViewModelProvider = CameraSettingsViewModel_Factory.create(this.localDataVideoInteractorProvider, this.saveRecordSettingUseCaseProvider, this.provideCameraSectionProvider, this.refreshLocationsUseCaseProvider, (Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.setCurrentLocationIdUseCaseProvider, this.renameDeviceUseCaseProvider, this.rebootDeviceUseCaseProvider, this.disconnectDeviceUseCaseProvider, this.setDeviceImageUseCaseProvider, this.setDeviceLocationUseCaseProvider, this.removeDeviceFromRoomUseCaseProvider, this.addDeviceToRoomUseCaseProvider);
        this.routerSettingsViewModelProvider = RouterSettingsViewModel_Factory.create(this.refreshLocationsUseCaseProvider, (Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.setCurrentLocationIdUseCaseProvider, this.renameDeviceUseCaseProvider, this.rebootDeviceUseCaseProvider, this.disconnectDeviceUseCaseProvider, this.setDeviceImageUseCaseProvider, this.setDeviceLocationUseCaseProvider, this.removeDeviceFromRoomUseCaseProvider, this.addDeviceToRoomUseCaseProvider);
        this.powerPlugVoltageRangeUseCaseProvider = PowerPlugVoltageRangeUseCase_Factory.create(this.providePowerPlugSectionProvider);
        this.powerPlugMaxPowerUseCaseProvider = PowerPlugMaxPowerUseCase_Factory.create(this.providePowerPlugSectionProvider);
        this.powerPlugDefaultStateUseCaseProvider = PowerPlugDefaultStateUseCase_Factory.create(this.providePowerPlugSectionProvider);
        this.addSensorToRoomUseCaseProvider = AddSensorToRoomUseCase_Factory.create(this.provideLocationSectionProvider, this.provideRoomSectionProvider);
        this.removeSensorFromRoomUseCaseProvider = RemoveSensorFromRoomUseCase_Factory.create(this.provideRoomSectionProvider);
        this.disconnectSensorUseCaseProvider = DisconnectSensorUseCase_Factory.create(this.providePresetSectionProvider);
        // Sensor-style settings view models end with a shared list of the image loader,
        // GetUIDeviceUseCase, the sensor rename/image/room/disconnect use cases, and the Context
        // provider. The power plug variant also takes the voltage range, max power and default
        // state use cases.
        this.powerPlugSettingsViewModelProvider = PowerPlugSettingsViewModel_Factory.create(this.powerPlugVoltageRangeUseCaseProvider, this.powerPlugMaxPowerUseCaseProvider, this.powerPlugDefaultStateUseCaseProvider, (Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.renameSensorUseCaseProvider, this.setSensorImageUseCaseProvider, this.addSensorToRoomUseCaseProvider, this.removeSensorFromRoomUseCaseProvider, this.disconnectSensorUseCaseProvider, this.provideContextProvider);
        // The Z-Wave power plug variant takes the same arguments as the power plug one minus the
        // voltage range use case.
        this.powerPlugZwaveSettingsViewModelProvider = PowerPlugZwaveSettingsViewModel_Factory.create(this.powerPlugMaxPowerUseCaseProvider, this.powerPlugDefaultStateUseCaseProvider, (Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.renameSensorUseCaseProvider, this.setSensorImageUseCaseProvider, this.addSensorToRoomUseCaseProvider, this.removeSensorFromRoomUseCaseProvider, this.disconnectSensorUseCaseProvider, this.provideContextProvider);
        this.powerPlugWifiSettingsViewModelProvider = PowerPlugWifiSettingsViewModel_Factory.create(this.refreshLocationsUseCaseProvider, (Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.setCurrentLocationIdUseCaseProvider, this.renameDeviceUseCaseProvider, this.rebootDeviceUseCaseProvider, this.disconnectDeviceUseCaseProvider, this.setDeviceImageUseCaseProvider, this.setDeviceLocationUseCaseProvider, this.removeDeviceFromRoomUseCaseProvider, this.addDeviceToRoomUseCaseProvider);
        this.provideHumidityApiProvider = ApiModule_ProvideHumidityApiFactory.create(apiModuleParam, this.provideRetrofitProvider);
        this.humidityRepositoryProvider = HumidityRepository_Factory.create(this.provideHumidityApiProvider);
        // Only the section is memoized. The humidity repository and the API below it are unscoped,
        // so the section keeps the single repository made on its first get(), while any other
        // consumer of humidityRepositoryProvider gets a new repository each time.
        this.provideHumiditySectionProvider = DoubleCheck.provider(SectionsModule_ProvideHumiditySectionFactory.create(sectionsModuleParam, this.humidityRepositoryProvider));
        // Must follow the humidity section assignment above, since it passes the memoized section
        // rather than the repository.
        this.humiditySettingsViewModelProvider = HumiditySettingsViewModel_Factory.create(this.provideHumiditySectionProvider, (Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.renameSensorUseCaseProvider, this.setSensorImageUseCaseProvider, this.addSensorToRoomUseCaseProvider, this.removeSensorFromRoomUseCaseProvider, this.disconnectSensorUseCaseProvider, this.provideContextProvider);
        this.miniRelaySettingsViewModelProvider = MiniRelaySettingsViewModel_Factory.create(this.provideMiniRelaySectionProvider, (Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.renameSensorUseCaseProvider, this.setSensorImageUseCaseProvider, this.addSensorToRoomUseCaseProvider, this.removeSensorFromRoomUseCaseProvider, this.disconnectSensorUseCaseProvider, this.provideContextProvider);
        this.sensorSettingsViewModelProvider = SensorSettingsViewModel_Factory.create((Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.renameSensorUseCaseProvider, this.setSensorImageUseCaseProvider, this.addSensorToRoomUseCaseProvider, this.removeSensorFromRoomUseCaseProvider, this.disconnectSensorUseCaseProvider, this.provideContextProvider);
        // Siren settings looks devices up through getDeviceByEndpointIdUseCaseProvider, which is
        // set before this method. The siren view model below uses the by-device-id use case
        // instead, which is assigned just ahead of it.
        this.sirenSettingsViewModelProvider = SirenSettingsViewModel_Factory.create(this.getDeviceByEndpointIdUseCaseProvider, this.provideRouterSectionProvider);
        this.channelsSettingsViewModelProvider = ChannelsSettingsViewModel_Factory.create(this.getUIDeviceDetailsByIdNullableUseCaseProvider, this.provideMiniRelaySectionProvider);
        this.getDeviceByDeviceIdUseCaseProvider = GetDeviceByDeviceIdUseCase_Factory.create(this.providePresetSectionProvider);
        this.sirenViewModelProvider = SirenViewModel_Factory.create(this.getDeviceByDeviceIdUseCaseProvider, this.provideHistorySectionProvider, this.impactEventToUIHistoryEventMapperProvider, this.provideRouterSectionProvider);
        this.getSensorByDeviceIdUseCaseProvider = GetSensorByDeviceIdUseCase_Factory.create(this.providePresetSectionProvider);
        // Needs getSensorByDeviceIdUseCaseProvider from the line directly above, alongside the
        // preset section and the endpoint lookup.
        this.alarmDelayViewModelProvider = AlarmDelayViewModel_Factory.create(this.providePresetSectionProvider, this.getDeviceByEndpointIdUseCaseProvider, this.getSensorByDeviceIdUseCaseProvider);
        this.hubDevicesViewModelProvider = HubDevicesViewModel_Factory.create(this.getUIDeviceDetailsByIdNullableUseCaseProvider);
        this.redAtomSettingsViewModelProvider = RedAtomSettingsViewModel_Factory.create(this.refreshLocationsUseCaseProvider, (Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.setCurrentLocationIdUseCaseProvider, this.renameDeviceUseCaseProvider, this.rebootDeviceUseCaseProvider, this.disconnectDeviceUseCaseProvider, this.setDeviceImageUseCaseProvider, this.setDeviceLocationUseCaseProvider, this.removeDeviceFromRoomUseCaseProvider, this.addDeviceToRoomUseCaseProvider);
        this.redAtomBrandsUseCaseProvider = RedAtomBrandsUseCase_Factory.create(this.provideRedAtomSectionProvider);
        this.selectBrandViewModelProvider = SelectBrandViewModel_Factory.create(this.redAtomBrandsUseCaseProvider);
        this.redAtomDeleteRemoteUseCaseProvider = RedAtomDeleteRemoteUseCase_Factory.create(this.provideRedAtomSectionProvider);
        // The RedAtom control view model puts the delete-remote use case in front of the
        // sensor-style argument list, so that use case must be assigned first.
        this.redAtomControlSettingsViewModelProvider = RedAtomControlSettingsViewModel_Factory.create(this.redAtomDeleteRemoteUseCaseProvider, (Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.renameSensorUseCaseProvider, this.setSensorImageUseCaseProvider, this.addSensorToRoomUseCaseProvider, this.removeSensorFromRoomUseCaseProvider, this.disconnectSensorUseCaseProvider, this.provideContextProvider);
        this.powerPlugSchedulersViewModelProvider = PowerPlugSchedulersViewModel_Factory.create(this.getUIDeviceUseCaseProvider, this.providePowerPlugSectionProvider);
        this.schedulerAddEditViewModelProvider = SchedulerAddEditViewModel_Factory.create(this.providePowerPlugSectionProvider);
        this.provideSchedulersApiProvider = ApiModule_ProvideSchedulersApiFactory.create(apiModuleParam, this.provideRetrofitProvider);
        // The repository reads the current location through the use case provider, not the
        // location section, so that provider must be set before this method.
        this.schedulersRepositoryProvider = SchedulersRepository_Factory.create(this.provideSchedulersApiProvider, this.getCurrentLocationUseCaseProvider);
        // Same pattern as the humidity section: one schedulers repository is held by the memoized
        // section. That repository also keeps the GetCurrentLocationUseCase instance it received
        // when the section was first requested.
        this.provideSchedulersSectionProvider = DoubleCheck.provider(SectionsModule_ProvideSchedulersSectionFactory.create(sectionsModuleParam, this.schedulersRepositoryProvider));
        this.deviceSchedulerAddEditViewModelProvider = DeviceSchedulerAddEditViewModel_Factory.create(this.getUIDeviceUseCaseProvider, this.provideSchedulersSectionProvider);
        this.deviceSchedulersViewModelProvider = DeviceSchedulersViewModel_Factory.create(this.getUIDeviceUseCaseProvider, this.provideSchedulersSectionProvider);
        this.energyStatisticsViewModelProvider = EnergyStatisticsViewModel_Factory.create(this.provideStatisticsSectionProvider, this.getUIDeviceUseCaseProvider);
        this.valueStatisticsViewModelProvider = ValueStatisticsViewModel_Factory.create(this.provideStatisticsSectionProvider, this.getStatisticsLimitsUseCaseProvider, this.getUIDeviceUseCaseProvider);
        this.calendarViewModelProvider = CalendarViewModel_Factory.create(this.getStatisticsLimitsUseCaseProvider);
        // The rules factory is unscoped, and the filter manager built from it below is unscoped
        // too. Each FilterViewModel therefore gets its own manager with its own rules factory.
        this.provideFilterRulesFactoryProvider = FilterModule_ProvideFilterRulesFactoryFactory.create(filterModuleParam, this.getCurrentLocationUseCaseProvider, this.getAllDevicesForCurrentLocationUseCaseProvider);
        // Depends on the rules factory provider from the line above, plus location, app data,
        // scenarios and all-devices providers that must already be assigned.
        this.provideFilterManagerProvider = FilterModule_ProvideFilterManagerFactory.create(filterModuleParam, this.provideFilterRulesFactoryProvider, this.getCurrentLocationUseCaseProvider, this.provideAppDataProvider, this.getScenariosUIUseCaseProvider, this.getAllDevicesForCurrentLocationUseCaseProvider);
        this.filterViewModelProvider = FilterViewModel_Factory.create(this.provideFilterManagerProvider);
        // The compact view pair, the unread-count list use case and the locations use case all
        // come from outside this method and must be set before it runs.
        this.locationSelectViewModelProvider = LocationSelectViewModel_Factory.create(this.getCurrentLocationUseCaseProvider, this.getUnReadNotificationsCountListUseCaseProvider, this.getLocationsUseCaseProvider, this.setCompactViewUseCaseProvider, this.getCompactViewUseCaseProvider);
        this.quatetroPermissionProvider = QuatetroPermissionProvider_Factory.create(this.provideContextProvider);
        // Two layers: quatetroPermissionProvider builds a new QuatetroPermissionProvider on each
        // get(), and the module binding wrapped here is memoized, so every consumer of
        // provideQuatetroPermissionProvider shares one permission provider for the lifetime of this
        // component.
        this.provideQuatetroPermissionProvider = DoubleCheck.provider(UtilDataObjectsModule_ProvideQuatetroPermissionProviderFactory.create(utilDataObjectsModuleParam, this.quatetroPermissionProvider));
        this.quatetroSettingsProvider = QuatetroSettingsProvider_Factory.create(this.provideContextProvider);
        // Unlike the permission binding just above, this one is not memoized. Each get() runs the
        // module binding again, so each LocationPermissionViewModel may receive a different
        // settings provider while sharing one permission provider.
        this.bindQuatetroSettingsProvider = UtilDataObjectsModule_BindQuatetroSettingsProviderFactory.create(utilDataObjectsModuleParam, this.quatetroSettingsProvider);
        this.locationPermissionViewModelProvider = LocationPermissionViewModel_Factory.create(this.provideQuatetroPermissionProvider, this.bindQuatetroSettingsProvider);
    }
}

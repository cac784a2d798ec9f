package com.quatetro.smarthome.di.component;
import com.quatetro.data.datasource.sections.HumidityRepository;
import com.quatetro.data.datasource.sections.device.DeviceRepository;
import com.quatetro.domain.appconfig.DefaultConfigProvider;
import com.quatetro.domain.contract.settings.SettingsProvider;
import com.quatetro.domain.contract.token.TokenManager;
import com.quatetro.domain.contract.validator.ProvisionValidator;
import com.quatetro.domain.contract.wifi.WifiInteractor;
import com.quatetro.domain.usecase.app.GetAppVersionNameUseCase;
import com.quatetro.domain.usecase.applaunch.LaunchAppUseCase;
import com.quatetro.domain.usecase.auth.GetRegisterStatusUseCase;
import com.quatetro.domain.usecase.auth.IsAuthorizedUseCase;
import com.quatetro.domain.usecase.auth.LoginUseCase;
import com.quatetro.domain.usecase.camera.GetCameraCurrentDefaultPositionUseCase;
import com.quatetro.domain.usecase.camera.GetCameraCurrentPositionUseCase;
import com.quatetro.domain.usecase.camera.GetCameraPresetsUseCase;
import com.quatetro.domain.usecase.device.DisconnectDeviceUseCase;
import com.quatetro.domain.usecase.device.DisconnectSensorUseCase;
import com.quatetro.domain.usecase.device.GetDeviceByDeviceIdUseCase;
import com.quatetro.domain.usecase.device.GetDeviceByEndpointIdUseCase;
import com.quatetro.domain.usecase.device.GetPushConfigUseCase;
import com.quatetro.domain.usecase.device.GetSensorByDeviceIdUseCase;
import com.quatetro.domain.usecase.extradata.GetCountriesListUseCase;
import com.quatetro.domain.usecase.extradata.GetCountryByIdUseCase;
import com.quatetro.domain.usecase.history.GetCalendarEventsUseCase;
import com.quatetro.domain.usecase.history.GetCurrentHistorySyncUseCase;
import com.quatetro.domain.usecase.history.GetHistoryEventsForRangeUseCase;
import com.quatetro.domain.usecase.location.ArmLocationUseCase;
import com.quatetro.domain.usecase.location.CreateLocationUseCase;
import com.quatetro.domain.usecase.location.DeleteLocationUseCase;
import com.quatetro.domain.usecase.location.DisarmLocationUseCase;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.domain.usecase.location.GetLocationsUseCase;
import com.quatetro.domain.usecase.notifications.ClearNotificationsUseCase;
import com.quatetro.domain.usecase.notifications.GetAllNotificationUseCase;
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountListUseCase;
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountUseCase;
import com.quatetro.domain.usecase.pairing.AddSensorUseCase;
import com.quatetro.domain.usecase.presets.CreatePresetUseCase;
import com.quatetro.domain.usecase.presets.DeletePresetUseCase;
import com.quatetro.domain.usecase.presets.GetPresetsListUseCase;
import com.quatetro.domain.usecase.provision.CheckIotProvisionConnectionUseCase;
import com.quatetro.domain.usecase.records.DeleteAllRecordsByMimeTypeMask;
import com.quatetro.domain.usecase.records.DeleteRecordUseCase;
import com.quatetro.domain.usecase.records.DeleteRecordsUseCase;
import com.quatetro.domain.usecase.records.DownloadRecordUseCase;
import com.quatetro.domain.usecase.records.GetDownloadedRecordsUseCase;
import com.quatetro.domain.usecase.records.GetRecordsCountUseCase;
import com.quatetro.domain.usecase.records.GetRecordsUseCase;
import com.quatetro.domain.usecase.room.AddAnyToRoomUseCase;
import com.quatetro.domain.usecase.room.AddDeviceToRoomUseCase;
import com.quatetro.domain.usecase.room.AddSensorToRoomUseCase;
import com.quatetro.domain.usecase.room.CreateRoomUseCase;
import com.quatetro.domain.usecase.room.DeleteRoomUseCase;
import com.quatetro.domain.usecase.room.GetRoomByIdUseCase;
import com.quatetro.domain.usecase.room.GetRoomsForCurrentLocationUseCase;
import com.quatetro.domain.usecase.settings.GetCompactViewUseCase;
import com.quatetro.domain.usecase.settings.GetDevicesSortingUseCase;
import com.quatetro.domain.usecase.stream.GetStreamCandidateUseCase;
import com.quatetro.domain.usecase.stream.GetStreamOfferUseCase;
import com.quatetro.domain.usecase.user.AddUserAccountUseCase;
import com.quatetro.domain.usecase.user.ChangePasswordUseCase;
import com.quatetro.domain.usecase.user.DeleteAccountUseCase;
import com.quatetro.domain.usecase.user.DeleteUserCachedAccountUseCase;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;
import com.quatetro.domain.usecase.user.GetStatisticsLimitsUseCase;
import com.quatetro.domain.usecase.user.GetUserAccountsUseCase;
import com.quatetro.domain.usecase.wifi.ConnectionStateUseCase;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.EventsViewModel;
import com.quatetro.smarthome.common.mvvm.DeviceInteractorsFactory;
import com.quatetro.smarthome.common.mvvm.DeviceInteractorsProvider;
import com.quatetro.smarthome.core.config.AndroidDefaultConfigProvider;
import com.quatetro.smarthome.core.devices.CameraInteractor;
import com.quatetro.smarthome.core.devices.ConditionerInteractor;
import com.quatetro.smarthome.core.devices.HeaterInteractor;
import com.quatetro.smarthome.core.imageloader.GlideImageLoader;
import com.quatetro.smarthome.models.mapper.ImpactEventToUIHistoryEventMapper;
import com.quatetro.smarthome.ui.screen.auth.confirmemail.EmailConfirmViewModel;
import com.quatetro.smarthome.ui.screen.auth.forgotpassword.ForgotPasswordViewModel;
import com.quatetro.smarthome.ui.screen.auth.login.LoginViewModel;
import com.quatetro.smarthome.ui.screen.camera.stream.preset.CameraPresetsViewModel;
import com.quatetro.smarthome.ui.screen.debugpanel.debugmain.DebugPanelViewModel;
import com.quatetro.smarthome.ui.screen.debugpanel.environments.EnvironmentsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.EnergyStatisticsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.alarm.delay.AlarmDelayViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.BaseDeviceSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.BatteryNotificationViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.CameraNotificationViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.CameraSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.ChannelsSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.HeaterSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.HumiditySettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.video.host.CameraVideoViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.controls.ControlsPageViewModel;
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevicesViewModel;
import com.quatetro.smarthome.ui.screen.main.device.DevicesViewModel;
import com.quatetro.smarthome.ui.screen.main.device.devices.HubDevicesViewModel;
import com.quatetro.smarthome.ui.screen.main.history.HistoryViewModel;
import com.quatetro.smarthome.ui.screen.main.location.LocationSettingsViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.templatedetails.DetailsScenarioTemplateViewModel;
import com.quatetro.smarthome.ui.screen.notification.BellViewModel;
import com.quatetro.smarthome.ui.screen.pairing.add.DevicesAddedViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded.ConfigureNewDeviceViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected.DeviceAlreadyConnectedInAnotherAccountViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected.DeviceAlreadyConnectedViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission.LocationPermissionViewModel;
import com.quatetro.smarthome.ui.screen.provision.flows.iotrouter.IoTRouterProvisionViewModel;
import com.quatetro.smarthome.ui.screen.redatom.detail.ControlsViewModel;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulerAddEditViewModel;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulersViewModel;
import com.quatetro.smarthome.ui.screen.shared.filter.FilterViewModel;
import com.quatetro.smarthome.ui.screen.sheets.LocationSelectViewModel;
import com.quatetro.smarthome.ui.screen.sheets.accounts.AccountsViewModel;
import com.quatetro.smarthome.usecase.device.GetAllDevicesForCurrentLocationUseCase;
import com.quatetro.smarthome.usecase.device.GetAllDevicesUseCase;
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;
import com.quatetro.smarthome.usecase.emailconfirm.IsEmailConfirmedUseCase;
import com.quatetro.smarthome.usecase.history.GetHistoryUICalendarUseCase;
import com.quatetro.smarthome.usecase.history.GetHistoryUIEventsUseCase;
import com.quatetro.smarthome.usecase.remoteconfig.LoadRemoteConfigUseCase;
import com.quatetro.smarthome.usecase.room.ui.GetUIRoomEventForUIDeviceUseCase;
import com.quatetro.smarthome.usecase.room.ui.GetUIRoomsForCurrentLocationUseCase;
import com.quatetro.smarthome.usecase.scenarios.AwaitArmDisarmCurrentLocationUseCase;
import com.quatetro.smarthome.usecase.scenarios.GetScenariosUIUseCase;
import com.quatetro.smarthome.usecase.useraccount.GetCurrentUserAndAccountsUseCase;
import com.quatetro.smarthome.usecase.video.LocalDataVideoInteractor;
import com.quatetro.smarthome.usecase.wifi.AndroidWifiInteractor;

import javax.inject.Provider;

/**
 * Holds the provider fields that the component uses to supply
 * dependencies to the application's view models and use cases.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * None of these fields is initialized where it is declared, so each one holds null until it is
     * assigned. Calling get() on a field before that throws NullPointerException. Because nothing
     * is set here, the order in which the fields are listed has no effect on how or when they are
     * filled.
     */
    private Provider<AccountsViewModel> accountsViewModelProvider;
    /**
     * Each field is a javax.inject.Provider, so holding it does not create anything. An instance
     * is made or fetched only when get() is called. Whether repeated get() calls return the same
     * object depends on the provider assigned to the field, not on this declaration.
     */
    private Provider<AddAnyToRoomUseCase> addAnyToRoomUseCaseProvider;
    private Provider<AddDeviceToRoomUseCase> addDeviceToRoomUseCaseProvider;
    private Provider<AddSensorToRoomUseCase> addSensorToRoomUseCaseProvider;
    private Provider<AddSensorUseCase> addSensorUseCaseProvider;
    private Provider<AddUserAccountUseCase> addUserAccountUseCaseProvider;
    private Provider<AlarmDelayViewModel> alarmDelayViewModelProvider;
    /**
     * The field name drops one "Provider": get() returns an AndroidDefaultConfigProvider, the
     * concrete class. It is a separate field from bindDefaultConfigProvider, which is typed by the
     * DefaultConfigProvider interface. A caller must read the field whose declared type it
     * actually needs.
     */
    private Provider<AndroidDefaultConfigProvider> androidDefaultConfigProvider;
    /**
     * This field is typed by the concrete AndroidWifiInteractor.
     * bindsWifiHardwareInteractorProvider is a separate field typed by the WifiInteractor
     * interface, and code that reads it sees only the interface members.
     */
    private Provider<AndroidWifiInteractor> androidWifiInteractorProvider;
    private Provider<ArmLocationUseCase> armLocationUseCaseProvider;
    private Provider<AwaitArmDisarmCurrentLocationUseCase> awaitArmDisarmCurrentLocationUseCaseProvider;
    private Provider<BaseDeviceSettingsViewModel> baseDeviceSettingsViewModelProvider;
    private Provider<BatteryNotificationViewModel> batteryNotificationViewModelProvider;
    private Provider<BellViewModel> bellViewModelProvider;
    private Provider<CalendarViewModel> calendarViewModelProvider;
    private Provider<CameraInteractor> cameraInteractorProvider;
    private Provider<CameraNotificationViewModel> cameraNotificationViewModelProvider;
    private Provider<CameraPresetsViewModel> cameraPresetsViewModelProvider;
    private Provider<CameraSettingsViewModel> cameraSettingsViewModelProvider;
    private Provider<CameraVideoViewModel> cameraVideoViewModelProvider;
    private Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;
    private Provider<ChannelsSettingsViewModel> channelsSettingsViewModelProvider;
    private Provider<CheckIotProvisionConnectionUseCase> checkIotProvisionConnectionUseCaseProvider;
    private Provider<ClearNotificationsUseCase> clearNotificationsUseCaseProvider;
    private Provider<ConditionerInteractor> conditionerInteractorProvider;
    private Provider<ConfigureNewDeviceViewModel> configureNewDeviceViewModelProvider;
    private Provider<ConnectionStateUseCase> connectionStateUseCaseProvider;
    private Provider<ControlsPageViewModel> controlsPageViewModelProvider;
    private Provider<ControlsViewModel> controlsViewModelProvider;
    private Provider<CorrectDateFormatter> correctDateFormatterProvider;
    private Provider<CreateLocationUseCase> createLocationUseCaseProvider;
    private Provider<CreatePresetUseCase> createPresetUseCaseProvider;
    private Provider<CreateRoomUseCase> createRoomUseCaseProvider;
    private Provider<DebugPanelViewModel> debugPanelViewModelProvider;
    private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;
    private Provider<DeleteAllRecordsByMimeTypeMask> deleteAllRecordsByMimeTypeMaskProvider;
    private Provider<DeleteLocationUseCase> deleteLocationUseCaseProvider;
    private Provider<DeletePresetUseCase> deletePresetUseCaseProvider;
    private Provider<DeleteRecordUseCase> deleteRecordUseCaseProvider;
    private Provider<DeleteRecordsUseCase> deleteRecordsUseCaseProvider;
    private Provider<DeleteRoomUseCase> deleteRoomUseCaseProvider;
    private Provider<DeleteUserCachedAccountUseCase> deleteUserCachedAccountUseCaseProvider;
    private Provider<DetailsScenarioTemplateViewModel> detailsScenarioTemplateViewModelProvider;
    private Provider<DeviceAlreadyConnectedInAnotherAccountViewModel> deviceAlreadyConnectedInAnotherAccountViewModelProvider;
    private Provider<DeviceAlreadyConnectedViewModel> deviceAlreadyConnectedViewModelProvider;
    /**
     * DeviceInteractorsFactory and DeviceInteractorsProvider are two distinct types, each with its
     * own field.
     */
    private Provider<DeviceInteractorsFactory> deviceInteractorsFactoryProvider;
    /**
     * The field is named after the provided type, which is itself called a provider. get() returns
     * a DeviceInteractorsProvider, not a DeviceInteractorsFactory and not another Provider
     * wrapper.
     */
    private Provider<DeviceInteractorsProvider> deviceInteractorsProvider;
    /**
     * DeviceRepository and HumidityRepository are the only fields here whose types come from the
     * data layer package. Every other field is typed from the domain or app packages.
     */
    private Provider<DeviceRepository> deviceRepositoryProvider;
    private Provider<DeviceSchedulerAddEditViewModel> deviceSchedulerAddEditViewModelProvider;
    private Provider<DeviceSchedulersViewModel> deviceSchedulersViewModelProvider;
    private Provider<DeviceViewModel> deviceViewModelProvider;
    private Provider<DevicesAddedViewModel> devicesAddedViewModelProvider;
    private Provider<DevicesViewModel> devicesViewModelProvider;
    private Provider<DisarmLocationUseCase> disarmLocationUseCaseProvider;
    private Provider<DisconnectDeviceUseCase> disconnectDeviceUseCaseProvider;
    private Provider<DisconnectSensorUseCase> disconnectSensorUseCaseProvider;
    private Provider<DownloadRecordUseCase> downloadRecordUseCaseProvider;
    private Provider<EmailConfirmViewModel> emailConfirmViewModelProvider;
    private Provider<EnergyStatisticsViewModel> energyStatisticsViewModelProvider;
    private Provider<EnvironmentsViewModel> environmentsViewModelProvider;
    private Provider<ErrorFlowViewModel> errorFlowViewModelProvider;
    private Provider<EventsViewModel> eventsViewModelProvider;
    private Provider<FilterViewModel> filterViewModelProvider;
    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;
    private Provider<GetAllDevicesForCurrentLocationUseCase> getAllDevicesForCurrentLocationUseCaseProvider;
    private Provider<GetAllDevicesUseCase> getAllDevicesUseCaseProvider;
    private Provider<GetAllNotificationUseCase> getAllNotificationUseCaseProvider;
    private Provider<GetAppVersionNameUseCase> getAppVersionNameUseCaseProvider;
    private Provider<GetCalendarEventsUseCase> getCalendarEventsUseCaseProvider;
    private Provider<GetCameraCurrentDefaultPositionUseCase> getCameraCurrentDefaultPositionUseCaseProvider;
    private Provider<GetCameraCurrentPositionUseCase> getCameraCurrentPositionUseCaseProvider;
    private Provider<GetCameraPresetsUseCase> getCameraPresetsUseCaseProvider;
    private Provider<GetCompactViewUseCase> getCompactViewUseCaseProvider;
    private Provider<GetCountriesListUseCase> getCountriesListUseCaseProvider;
    private Provider<GetCountryByIdUseCase> getCountryByIdUseCaseProvider;
    private Provider<GetCurrentHistorySyncUseCase> getCurrentHistorySyncUseCaseProvider;
    private Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;
    private Provider<GetCurrentUserAndAccountsUseCase> getCurrentUserAndAccountsUseCaseProvider;
    private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
    private Provider<GetDeviceByDeviceIdUseCase> getDeviceByDeviceIdUseCaseProvider;
    private Provider<GetDeviceByEndpointIdUseCase> getDeviceByEndpointIdUseCaseProvider;
    private Provider<GetDevicesSortingUseCase> getDevicesSortingUseCaseProvider;
    private Provider<GetDownloadedRecordsUseCase> getDownloadedRecordsUseCaseProvider;
    private Provider<GetHistoryEventsForRangeUseCase> getHistoryEventsForRangeUseCaseProvider;
    private Provider<GetHistoryUICalendarUseCase> getHistoryUICalendarUseCaseProvider;
    private Provider<GetHistoryUIEventsUseCase> getHistoryUIEventsUseCaseProvider;
    private Provider<GetLocationsUseCase> getLocationsUseCaseProvider;
    private Provider<GetPresetsListUseCase> getPresetsListUseCaseProvider;
    private Provider<GetPushConfigUseCase> getPushConfigUseCaseProvider;
    private Provider<GetRecordsCountUseCase> getRecordsCountUseCaseProvider;
    private Provider<GetRecordsUseCase> getRecordsUseCaseProvider;
    private Provider<GetRegisterStatusUseCase> getRegisterStatusUseCaseProvider;
    private Provider<GetRoomByIdUseCase> getRoomByIdUseCaseProvider;
    private Provider<GetRoomsForCurrentLocationUseCase> getRoomsForCurrentLocationUseCaseProvider;
    private Provider<GetScenariosUIUseCase> getScenariosUIUseCaseProvider;
    private Provider<GetSensorByDeviceIdUseCase> getSensorByDeviceIdUseCaseProvider;
    private Provider<GetStatisticsLimitsUseCase> getStatisticsLimitsUseCaseProvider;
    private Provider<GetStreamCandidateUseCase> getStreamCandidateUseCaseProvider;
    private Provider<GetStreamOfferUseCase> getStreamOfferUseCaseProvider;
    /**
     * get() returns the use case object itself. Any nullability suggested by its name applies to
     * what that use case produces, not to this provider.
     */
    private Provider<GetUIDeviceDetailsByIdNullableUseCase> getUIDeviceDetailsByIdNullableUseCaseProvider;
    private Provider<GetUIDeviceUseCase> getUIDeviceUseCaseProvider;
    private Provider<GetUIRoomEventForUIDeviceUseCase> getUIRoomEventForUIDeviceUseCaseProvider;
    private Provider<GetUIRoomsForCurrentLocationUseCase> getUIRoomsForCurrentLocationUseCaseProvider;
    private Provider<GetUnReadNotificationsCountListUseCase> getUnReadNotificationsCountListUseCaseProvider;
    private Provider<GetUnReadNotificationsCountUseCase> getUnReadNotificationsCountUseCaseProvider;
    private Provider<GetUserAccountsUseCase> getUserAccountsUseCaseProvider;
    private Provider<GlideImageLoader> glideImageLoaderProvider;
    private Provider<HazardDevicesViewModel> hazardDevicesViewModelProvider;
    private Provider<HeaterInteractor> heaterInteractorProvider;
    private Provider<HeaterSettingsViewModel> heaterSettingsViewModelProvider;
    private Provider<HistoryViewModel> historyViewModelProvider;
    private Provider<HubDevicesViewModel> hubDevicesViewModelProvider;
    private Provider<HumidityRepository> humidityRepositoryProvider;
    private Provider<HumiditySettingsViewModel> humiditySettingsViewModelProvider;
    private Provider<ImpactEventToUIHistoryEventMapper> impactEventToUIHistoryEventMapperProvider;
    private Provider<IoTRouterProvisionViewModel> ioTRouterProvisionViewModelProvider;
    private Provider<IsAuthorizedUseCase> isAuthorizedUseCaseProvider;
    private Provider<IsEmailConfirmedUseCase> isEmailConfirmedUseCaseProvider;
    private Provider<LaunchAppUseCase> launchAppUseCaseProvider;
    private Provider<LoadRemoteConfigUseCase> loadRemoteConfigUseCaseProvider;
    private Provider<LocalDataVideoInteractor> localDataVideoInteractorProvider;
    private Provider<LocationPermissionViewModel> locationPermissionViewModelProvider;
    private Provider<LocationSelectViewModel> locationSelectViewModelProvider;
    private Provider<LocationSettingsViewModel> locationSettingsViewModelProvider;
    private Provider<LoginUseCase> loginUseCaseProvider;
    private Provider<LoginViewModel> loginViewModelProvider;
    /**
     * From here to the end, the fields sit outside the alphabetical order that the list above
     * keeps by both type and field name. A search by name has to check this group as well. All
     * five are typed by interfaces rather than implementation classes, so a caller sees only the
     * interface members.
     */
    private Provider<DefaultConfigProvider> bindDefaultConfigProvider;
    /**
     * The field name does not match its type name. get() returns a SettingsProvider.
     */
    private Provider<SettingsProvider> bindQuatetroSettingsProvider;
    private Provider<TokenManager> bindTokenManagerProvider;
    /**
     * This field and the next use the prefix "binds", while the two above use "bind". Code that
     * looks fields up by name must match the exact prefix.
     */
    private Provider<ProvisionValidator> bindsProvisionValidatorProvider;
    /**
     * The field name says WifiHardwareInteractor, but the declared type is WifiInteractor. get()
     * returns a WifiInteractor.
     */
    private Provider<WifiInteractor> bindsWifiHardwareInteractorProvider;
}

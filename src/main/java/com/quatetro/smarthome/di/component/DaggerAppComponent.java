/*
 * Assembles the app's object graph. Builder gathers the modules, supplies defaults and calls the
 * private constructor. The constructor stores three modules for later direct calls and runs four
 * initialize passes. Each pass assigns Provider fields, and every factory keeps the Provider
 * values it receives at that moment, so a field must be assigned before any later factory takes
 * it. After that, the inject methods copy values from these providers into screens, views, a
 * service and a receiver, and the provision methods expose a few shared objects. Most screens get
 * their view model through one cached ViewModelFactory backed by a class-keyed map of view model
 * providers.
 */
package com.quatetro.smarthome.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.quatetro.data.datasource.sections.HumidityRepository;
import com.quatetro.data.datasource.sections.HumidityRepository_Factory;
import com.quatetro.data.datasource.sections.NetworkStatusRepository;
import com.quatetro.data.datasource.sections.NetworkStatusRepository_Factory;
import com.quatetro.data.datasource.sections.RedAtomRepository;
import com.quatetro.data.datasource.sections.RedAtomRepository_Factory;
import com.quatetro.data.datasource.sections.RouterRepository;
import com.quatetro.data.datasource.sections.RouterRepository_Factory;
import com.quatetro.data.datasource.sections.ScenariosRepository;
import com.quatetro.data.datasource.sections.ScenariosRepository_Factory;
import com.quatetro.data.datasource.sections.SchedulersRepository;
import com.quatetro.data.datasource.sections.SchedulersRepository_Factory;
import com.quatetro.data.datasource.sections.TimeZoneRepository;
import com.quatetro.data.datasource.sections.TimeZoneRepository_Factory;
import com.quatetro.data.datasource.sections.device.DeviceRepository;
import com.quatetro.data.datasource.sections.device.DeviceRepository_Factory;
import com.quatetro.data.datasource.sections.stream.StreamRepository;
import com.quatetro.data.datasource.sections.stream.StreamRepository_Factory;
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
import com.quatetro.data.redatom.TuyaIRInteractor_Factory;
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
import com.quatetro.data.token.TokenManagerImpl;
import com.quatetro.data.token.TokenManagerImpl_Factory;
import com.quatetro.data.token.TokenStorage;
import com.quatetro.data.websocket.WebSocketInteractor;
import com.quatetro.domain.appconfig.ApiEnvironmentProvider;
import com.quatetro.domain.appconfig.AppConfigManager;
import com.quatetro.domain.appconfig.DefaultConfigProvider;
import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.filter.FilterManager;
import com.quatetro.domain.contract.filter.FilterRulesFactory;
import com.quatetro.domain.contract.permission.PermissionProvider;
import com.quatetro.domain.contract.resource.CountiesListProvider;
import com.quatetro.domain.contract.resource.LinkProvider;
import com.quatetro.domain.contract.resource.SpecialStringProvider;
import com.quatetro.domain.contract.scheduler.SchedulerProvider;
import com.quatetro.domain.contract.settings.SettingsProvider;
import com.quatetro.domain.contract.token.TokenManager;
import com.quatetro.domain.contract.util.LogoutRouter;
import com.quatetro.domain.contract.util.TimeUtil;
import com.quatetro.domain.contract.validator.ProvisionValidator;
import com.quatetro.domain.contract.websocket.SocketDatabaseMediator;
import com.quatetro.domain.contract.wifi.WifiInteractor;
import com.quatetro.domain.usecase.app.GetAppVersionNameUseCase;
import com.quatetro.domain.usecase.app.GetAppVersionNameUseCase_Factory;
import com.quatetro.domain.usecase.applaunch.LaunchAppUseCase;
import com.quatetro.domain.usecase.applaunch.LaunchAppUseCase_Factory;
import com.quatetro.domain.usecase.auth.GenerateUsernameUseCase_Factory;
import com.quatetro.domain.usecase.auth.GetRegisterStatusUseCase;
import com.quatetro.domain.usecase.auth.GetRegisterStatusUseCase_Factory;
import com.quatetro.domain.usecase.auth.IsAuthorizedUseCase;
import com.quatetro.domain.usecase.auth.IsAuthorizedUseCase_Factory;
import com.quatetro.domain.usecase.auth.LoginUseCase;
import com.quatetro.domain.usecase.auth.LoginUseCase_Factory;
import com.quatetro.domain.usecase.auth.RegisterUseCase;
import com.quatetro.domain.usecase.auth.RegisterUseCase_Factory;
import com.quatetro.domain.usecase.auth.ResetPasswordUseCase;
import com.quatetro.domain.usecase.auth.ResetPasswordUseCase_Factory;
import com.quatetro.domain.usecase.camera.GetCameraCurrentDefaultPositionUseCase;
import com.quatetro.domain.usecase.camera.GetCameraCurrentDefaultPositionUseCase_Factory;
import com.quatetro.domain.usecase.camera.GetCameraCurrentPositionUseCase;
import com.quatetro.domain.usecase.camera.GetCameraCurrentPositionUseCase_Factory;
import com.quatetro.domain.usecase.camera.GetCameraPresetsUseCase;
import com.quatetro.domain.usecase.camera.GetCameraPresetsUseCase_Factory;
import com.quatetro.domain.usecase.camera.MoveCameraUseCase;
import com.quatetro.domain.usecase.camera.MoveCameraUseCase_Factory;
import com.quatetro.domain.usecase.camera.SetCameraCoordinatesUseCase;
import com.quatetro.domain.usecase.camera.SetCameraCoordinatesUseCase_Factory;
import com.quatetro.domain.usecase.device.DisconnectDeviceUseCase;
import com.quatetro.domain.usecase.device.DisconnectDeviceUseCase_Factory;
import com.quatetro.domain.usecase.device.DisconnectSensorUseCase;
import com.quatetro.domain.usecase.device.DisconnectSensorUseCase_Factory;
import com.quatetro.domain.usecase.device.GetDeviceByDeviceIdUseCase;
import com.quatetro.domain.usecase.device.GetDeviceByDeviceIdUseCase_Factory;
import com.quatetro.domain.usecase.device.GetDeviceByEndpointIdUseCase;
import com.quatetro.domain.usecase.device.GetDeviceByEndpointIdUseCase_Factory;
import com.quatetro.domain.usecase.device.GetPushConfigUseCase;
import com.quatetro.domain.usecase.device.GetPushConfigUseCase_Factory;
import com.quatetro.domain.usecase.device.GetSensorByDeviceIdUseCase;
import com.quatetro.domain.usecase.device.GetSensorByDeviceIdUseCase_Factory;
import com.quatetro.domain.usecase.device.RebootDeviceUseCase;
import com.quatetro.domain.usecase.device.RebootDeviceUseCase_Factory;
import com.quatetro.domain.usecase.device.RefreshSensorsUseCase;
import com.quatetro.domain.usecase.device.RefreshSensorsUseCase_Factory;
import com.quatetro.domain.usecase.device.RenameAnyDeviceTypeUseCase;
import com.quatetro.domain.usecase.device.RenameAnyDeviceTypeUseCase_Factory;
import com.quatetro.domain.usecase.device.RenameDeviceUseCase;
import com.quatetro.domain.usecase.device.RenameDeviceUseCase_Factory;
import com.quatetro.domain.usecase.device.RenameSensorUseCase;
import com.quatetro.domain.usecase.device.RenameSensorUseCase_Factory;
import com.quatetro.domain.usecase.device.ResetSensorDefaultStateUseCase;
import com.quatetro.domain.usecase.device.ResetSensorDefaultStateUseCase_Factory;
import com.quatetro.domain.usecase.device.SetAnyDeviceImageUseCase;
import com.quatetro.domain.usecase.device.SetAnyDeviceImageUseCase_Factory;
import com.quatetro.domain.usecase.device.SetDeviceImageUseCase;
import com.quatetro.domain.usecase.device.SetDeviceImageUseCase_Factory;
import com.quatetro.domain.usecase.device.SetDeviceLocationUseCase;
import com.quatetro.domain.usecase.device.SetDeviceLocationUseCase_Factory;
import com.quatetro.domain.usecase.device.SetSensorImageUseCase;
import com.quatetro.domain.usecase.device.SetSensorImageUseCase_Factory;
import com.quatetro.domain.usecase.extradata.GetCountriesListUseCase;
import com.quatetro.domain.usecase.extradata.GetCountriesListUseCase_Factory;
import com.quatetro.domain.usecase.extradata.GetCountryByIdUseCase;
import com.quatetro.domain.usecase.extradata.GetCountryByIdUseCase_Factory;
import com.quatetro.domain.usecase.history.GetCalendarEventsUseCase;
import com.quatetro.domain.usecase.history.GetCalendarEventsUseCase_Factory;
import com.quatetro.domain.usecase.history.GetCurrentHistorySyncUseCase;
import com.quatetro.domain.usecase.history.GetCurrentHistorySyncUseCase_Factory;
import com.quatetro.domain.usecase.history.GetHistoryEventsForRangeUseCase;
import com.quatetro.domain.usecase.history.GetHistoryEventsForRangeUseCase_Factory;
import com.quatetro.domain.usecase.location.ArmLocationUseCase;
import com.quatetro.domain.usecase.location.ArmLocationUseCase_Factory;
import com.quatetro.domain.usecase.location.CreateLocationUseCase;
import com.quatetro.domain.usecase.location.CreateLocationUseCase_Factory;
import com.quatetro.domain.usecase.location.DeleteLocationUseCase;
import com.quatetro.domain.usecase.location.DeleteLocationUseCase_Factory;
import com.quatetro.domain.usecase.location.DisarmLocationUseCase;
import com.quatetro.domain.usecase.location.DisarmLocationUseCase_Factory;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase_Factory;
import com.quatetro.domain.usecase.location.GetLocationsUseCase;
import com.quatetro.domain.usecase.location.GetLocationsUseCase_Factory;
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase;
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase_Factory;
import com.quatetro.domain.usecase.location.SetCurrentLocationIdUseCase;
import com.quatetro.domain.usecase.location.SetCurrentLocationIdUseCase_Factory;
import com.quatetro.domain.usecase.location.UpdateLocationFieldsUseCase;
import com.quatetro.domain.usecase.location.UpdateLocationFieldsUseCase_Factory;
import com.quatetro.domain.usecase.location.UpdateLocationImageUseCase;
import com.quatetro.domain.usecase.location.UpdateLocationImageUseCase_Factory;
import com.quatetro.domain.usecase.notifications.ClearNotificationsUseCase;
import com.quatetro.domain.usecase.notifications.ClearNotificationsUseCase_Factory;
import com.quatetro.domain.usecase.notifications.GetAllNotificationUseCase;
import com.quatetro.domain.usecase.notifications.GetAllNotificationUseCase_Factory;
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountListUseCase;
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountListUseCase_Factory;
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountUseCase;
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountUseCase_Factory;
import com.quatetro.domain.usecase.notifications.MarkAsReadNotificationsUseCase;
import com.quatetro.domain.usecase.notifications.MarkAsReadNotificationsUseCase_Factory;
import com.quatetro.domain.usecase.notifications.RemoveNotificationUseCase;
import com.quatetro.domain.usecase.notifications.RemoveNotificationUseCase_Factory;
import com.quatetro.domain.usecase.pairing.AddSensorUseCase;
import com.quatetro.domain.usecase.pairing.AddSensorUseCase_Factory;
import com.quatetro.domain.usecase.pairing.GetPairingTimeUseCase_Factory;
import com.quatetro.domain.usecase.pairing.PairedSensorsUseCase;
import com.quatetro.domain.usecase.pairing.PairedSensorsUseCase_Factory;
import com.quatetro.domain.usecase.pairing.StartPairingUseCase;
import com.quatetro.domain.usecase.pairing.StartPairingUseCase_Factory;
import com.quatetro.domain.usecase.pairing.StopPairingUseCase;
import com.quatetro.domain.usecase.pairing.StopPairingUseCase_Factory;
import com.quatetro.domain.usecase.powerplug.PowerPlugDefaultStateUseCase;
import com.quatetro.domain.usecase.powerplug.PowerPlugDefaultStateUseCase_Factory;
import com.quatetro.domain.usecase.powerplug.PowerPlugMaxPowerUseCase;
import com.quatetro.domain.usecase.powerplug.PowerPlugMaxPowerUseCase_Factory;
import com.quatetro.domain.usecase.powerplug.PowerPlugRemoveAlarmsUseCase;
import com.quatetro.domain.usecase.powerplug.PowerPlugRemoveAlarmsUseCase_Factory;
import com.quatetro.domain.usecase.powerplug.PowerPlugSwitchUseCase;
import com.quatetro.domain.usecase.powerplug.PowerPlugSwitchUseCase_Factory;
import com.quatetro.domain.usecase.powerplug.PowerPlugVoltageRangeUseCase;
import com.quatetro.domain.usecase.powerplug.PowerPlugVoltageRangeUseCase_Factory;
import com.quatetro.domain.usecase.presets.CreatePresetUseCase;
import com.quatetro.domain.usecase.presets.CreatePresetUseCase_Factory;
import com.quatetro.domain.usecase.presets.DeletePresetUseCase;
import com.quatetro.domain.usecase.presets.DeletePresetUseCase_Factory;
import com.quatetro.domain.usecase.presets.GetPresetsListUseCase;
import com.quatetro.domain.usecase.presets.GetPresetsListUseCase_Factory;
import com.quatetro.domain.usecase.presets.SetPresetAsDefaultUseCase;
import com.quatetro.domain.usecase.presets.SetPresetAsDefaultUseCase_Factory;
import com.quatetro.domain.usecase.presets.UpdatePresetUseCase;
import com.quatetro.domain.usecase.presets.UpdatePresetUseCase_Factory;
import com.quatetro.domain.usecase.provision.CheckIotProvisionConnectionUseCase;
import com.quatetro.domain.usecase.provision.CheckIotProvisionConnectionUseCase_Factory;
import com.quatetro.domain.usecase.provision.ParseDeviceDataUseCase;
import com.quatetro.domain.usecase.provision.ParseDeviceDataUseCase_Factory;
import com.quatetro.domain.usecase.provision.ProvisionActivateDeviceUseCase;
import com.quatetro.domain.usecase.provision.ProvisionActivateDeviceUseCase_Factory;
import com.quatetro.domain.usecase.provision.ProvisionApplySettingsUseCase;
import com.quatetro.domain.usecase.provision.ProvisionApplySettingsUseCase_Factory;
import com.quatetro.domain.usecase.provision.ProvisionCheckCurrentUserOwnerUseCase;
import com.quatetro.domain.usecase.provision.ProvisionCheckCurrentUserOwnerUseCase_Factory;
import com.quatetro.domain.usecase.provision.ProvisionConnectToServerUseCase;
import com.quatetro.domain.usecase.provision.ProvisionConnectToServerUseCase_Factory;
import com.quatetro.domain.usecase.provision.ProvisionConnectingToDeviceUseCase;
import com.quatetro.domain.usecase.provision.ProvisionConnectingToDeviceUseCase_Factory;
import com.quatetro.domain.usecase.provision.ProvisionForceUpdateOtaUseCase;
import com.quatetro.domain.usecase.provision.ProvisionForceUpdateOtaUseCase_Factory;
import com.quatetro.domain.usecase.provision.ProvisionGetDeviceTempTokenUseCase;
import com.quatetro.domain.usecase.provision.ProvisionGetDeviceTempTokenUseCase_Factory;
import com.quatetro.domain.usecase.provision.ProvisionInitializingUseCase;
import com.quatetro.domain.usecase.provision.ProvisionInitializingUseCase_Factory;
import com.quatetro.domain.usecase.provision.ProvisionRemoveDeviceWifiNetworkConfigUseCase;
import com.quatetro.domain.usecase.provision.ProvisionRemoveDeviceWifiNetworkConfigUseCase_Factory;
import com.quatetro.domain.usecase.provision.ProvisionSendDataToIoTRouterUseCase;
import com.quatetro.domain.usecase.provision.ProvisionSendDataToIoTRouterUseCase_Factory;
import com.quatetro.domain.usecase.provision.SendRequestToDeviceOwnerUseCase;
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
import com.quatetro.domain.usecase.records.GetRecordsCountUseCase;
import com.quatetro.domain.usecase.records.GetRecordsCountUseCase_Factory;
import com.quatetro.domain.usecase.records.GetRecordsUseCase;
import com.quatetro.domain.usecase.records.GetRecordsUseCase_Factory;
import com.quatetro.domain.usecase.records.SaveRecordSettingUseCase;
import com.quatetro.domain.usecase.records.SaveRecordSettingUseCase_Factory;
import com.quatetro.domain.usecase.redatom.RedAtomBrandsUseCase;
import com.quatetro.domain.usecase.redatom.RedAtomBrandsUseCase_Factory;
import com.quatetro.domain.usecase.redatom.RedAtomDeleteRemoteUseCase;
import com.quatetro.domain.usecase.redatom.RedAtomDeleteRemoteUseCase_Factory;
import com.quatetro.domain.usecase.redatom.RedAtomStartProvisionUseCase;
import com.quatetro.domain.usecase.redatom.RedAtomStartProvisionUseCase_Factory;
import com.quatetro.domain.usecase.redatom.RedAtomStopProvisionUseCase;
import com.quatetro.domain.usecase.redatom.RedAtomStopProvisionUseCase_Factory;
import com.quatetro.domain.usecase.room.AddAnyToRoomUseCase;
import com.quatetro.domain.usecase.room.AddAnyToRoomUseCase_Factory;
import com.quatetro.domain.usecase.room.AddDeviceToRoomUseCase;
import com.quatetro.domain.usecase.room.AddDeviceToRoomUseCase_Factory;
import com.quatetro.domain.usecase.room.AddSensorToRoomUseCase;
import com.quatetro.domain.usecase.room.AddSensorToRoomUseCase_Factory;
import com.quatetro.domain.usecase.room.CreateRoomUseCase;
import com.quatetro.domain.usecase.room.CreateRoomUseCase_Factory;
import com.quatetro.domain.usecase.room.DeleteRoomUseCase;
import com.quatetro.domain.usecase.room.DeleteRoomUseCase_Factory;
import com.quatetro.domain.usecase.room.GetRoomByIdUseCase;
import com.quatetro.domain.usecase.room.GetRoomByIdUseCase_Factory;
import com.quatetro.domain.usecase.room.GetRoomsForCurrentLocationUseCase;
import com.quatetro.domain.usecase.room.GetRoomsForCurrentLocationUseCase_Factory;
import com.quatetro.domain.usecase.room.RemoveDeviceFromRoomUseCase;
import com.quatetro.domain.usecase.room.RemoveDeviceFromRoomUseCase_Factory;
import com.quatetro.domain.usecase.room.RemoveSensorFromRoomUseCase;
import com.quatetro.domain.usecase.room.RemoveSensorFromRoomUseCase_Factory;
import com.quatetro.domain.usecase.room.UpdateRoomImageUseCase;
import com.quatetro.domain.usecase.room.UpdateRoomImageUseCase_Factory;
import com.quatetro.domain.usecase.room.UpdateRoomNameUseCase;
import com.quatetro.domain.usecase.room.UpdateRoomNameUseCase_Factory;
import com.quatetro.domain.usecase.scenario.ToggleScenarioUseCase;
import com.quatetro.domain.usecase.scenario.ToggleScenarioUseCase_Factory;
import com.quatetro.domain.usecase.scenario.UploadScenarioImageUseCase;
import com.quatetro.domain.usecase.scenario.UploadScenarioImageUseCase_Factory;
import com.quatetro.domain.usecase.settings.GetCompactViewUseCase;
import com.quatetro.domain.usecase.settings.GetCompactViewUseCase_Factory;
import com.quatetro.domain.usecase.settings.GetDevicesSortingUseCase;
import com.quatetro.domain.usecase.settings.GetDevicesSortingUseCase_Factory;
import com.quatetro.domain.usecase.settings.SetCompactViewUseCase;
import com.quatetro.domain.usecase.settings.SetCompactViewUseCase_Factory;
import com.quatetro.domain.usecase.settings.SetDevicesSortingUseCase;
import com.quatetro.domain.usecase.settings.SetDevicesSortingUseCase_Factory;
import com.quatetro.domain.usecase.stream.GetStreamCandidateUseCase;
import com.quatetro.domain.usecase.stream.GetStreamCandidateUseCase_Factory;
import com.quatetro.domain.usecase.stream.GetStreamOfferUseCase;
import com.quatetro.domain.usecase.stream.GetStreamOfferUseCase_Factory;
import com.quatetro.domain.usecase.stream.UpdateStreamCandidatesUseCase;
import com.quatetro.domain.usecase.stream.UpdateStreamCandidatesUseCase_Factory;
import com.quatetro.domain.usecase.user.AddUserAccountUseCase;
import com.quatetro.domain.usecase.user.AddUserAccountUseCase_Factory;
import com.quatetro.domain.usecase.user.ChangePasswordUseCase;
import com.quatetro.domain.usecase.user.ChangePasswordUseCase_Factory;
import com.quatetro.domain.usecase.user.DeleteAccountUseCase;
import com.quatetro.domain.usecase.user.DeleteAccountUseCase_Factory;
import com.quatetro.domain.usecase.user.DeleteUserCachedAccountUseCase;
import com.quatetro.domain.usecase.user.DeleteUserCachedAccountUseCase_Factory;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase_Factory;
import com.quatetro.domain.usecase.user.GetStatisticsLimitsUseCase;
import com.quatetro.domain.usecase.user.GetStatisticsLimitsUseCase_Factory;
import com.quatetro.domain.usecase.user.GetUserAccountsUseCase;
import com.quatetro.domain.usecase.user.GetUserAccountsUseCase_Factory;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.domain.usecase.user.LogoutUseCase_Factory;
import com.quatetro.domain.usecase.user.RenameUserUseCase;
import com.quatetro.domain.usecase.user.RenameUserUseCase_Factory;
import com.quatetro.domain.usecase.user.SwitchUserAccountUseCase;
import com.quatetro.domain.usecase.user.SwitchUserAccountUseCase_Factory;
import com.quatetro.domain.usecase.user.UpdateUserAccountUseCase;
import com.quatetro.domain.usecase.user.UpdateUserAccountUseCase_Factory;
import com.quatetro.domain.usecase.websockets.StartListenWebSocketUseCase;
import com.quatetro.domain.usecase.wifi.ConnectionStateUseCase;
import com.quatetro.domain.usecase.wifi.ConnectionStateUseCase_Factory;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.domain.util.date.CorrectDateFormatter_Factory;
import com.quatetro.domain.util.date.DateFormatStringProvider;
import com.quatetro.domain.util.date.DateFormatter;
import com.quatetro.smarthome.QuatetroApp;
import com.quatetro.smarthome.common.BaseActivity;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.common.BaseFragment;
import com.quatetro.smarthome.common.BaseFragment_MembersInjector;
import com.quatetro.smarthome.common.EventsViewModel;
import com.quatetro.smarthome.common.EventsViewModel_Factory;
import com.quatetro.smarthome.common.mvvm.BaseViewModel;
import com.quatetro.smarthome.common.mvvm.DeviceInteractorsFactory;
import com.quatetro.smarthome.common.mvvm.DeviceInteractorsFactory_Factory;
import com.quatetro.smarthome.common.mvvm.DeviceInteractorsProvider;
import com.quatetro.smarthome.common.mvvm.DeviceInteractorsProvider_Factory;
import com.quatetro.smarthome.common.mvvm.StubViewModel;
import com.quatetro.smarthome.common.mvvm.StubViewModel_Factory;
import com.quatetro.smarthome.common.mvvm.ViewModelFactory;
import com.quatetro.smarthome.common.mvvm.ViewModelFactory_Factory;
import com.quatetro.smarthome.core.config.AndroidDefaultConfigProvider;
import com.quatetro.smarthome.core.config.AndroidDefaultConfigProvider_Factory;
import com.quatetro.smarthome.core.config.QuatetroAppConfigManager;
import com.quatetro.smarthome.core.config.QuatetroAppConfigManager_Factory;
import com.quatetro.smarthome.core.config.QuatetroProductFlavorDataProvider_Factory;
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
import com.quatetro.smarthome.core.imageloader.GlideImageCache;
import com.quatetro.smarthome.core.imageloader.GlideImageLoader;
import com.quatetro.smarthome.core.imageloader.GlideImageLoader_Factory;
import com.quatetro.smarthome.core.permission.QuatetroPermissionProvider;
import com.quatetro.smarthome.core.permission.QuatetroPermissionProvider_Factory;
import com.quatetro.smarthome.core.resource.LinkProviderImpl;
import com.quatetro.smarthome.core.scheduler.SchedulerProviderImpl_Factory;
import com.quatetro.smarthome.core.settings.QuatetroSettingsProvider;
import com.quatetro.smarthome.core.settings.QuatetroSettingsProvider_Factory;
import com.quatetro.smarthome.core.validator.ProvisionValidatorImpl_Factory;
import com.quatetro.smarthome.core.videoplayer.VideoPlayerRepository_Factory;
import com.quatetro.smarthome.di.module.AppModule;
import com.quatetro.smarthome.di.module.AppModule_ProvideContextFactory;
import com.quatetro.smarthome.di.module.AppModule_ProvideLogoutRouterFactory;
import com.quatetro.smarthome.di.module.AppModule_ProvideTimeUtilFactory;
import com.quatetro.smarthome.di.module.FilterModule;
import com.quatetro.smarthome.di.module.FilterModule_ProvideFilterManagerFactory;
import com.quatetro.smarthome.di.module.FilterModule_ProvideFilterRulesFactoryFactory;
import com.quatetro.smarthome.di.module.camera.CameraModule;
import com.quatetro.smarthome.di.module.camera.CameraModule_ProvideStreamControllerFactory;
import com.quatetro.smarthome.di.module.data.ApiModule;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideAuthApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideCameraApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideDeviceApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideHeaterApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideHistoryApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideHumidityApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideLocationApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideMediaApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvidePairingApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvidePowerPlugApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideProvisionApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideRedAtomApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideRoomApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideRouterApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideSMiniRelayApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideScenarioApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideSchedulersApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideStatisticApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideStreamApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideSubscriptionApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideTimeZoneApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideUploadImageApiFactory;
import com.quatetro.smarthome.di.module.data.ApiModule_ProvideUserApiFactory;
import com.quatetro.smarthome.di.module.data.DaoModule;
import com.quatetro.smarthome.di.module.data.DaoModule_ProvideNotificationsDaoFactory;
import com.quatetro.smarthome.di.module.data.DaoModule_ProvideRecordsDaoFactory;
import com.quatetro.smarthome.di.module.data.DaoModule_ProvideRoomDaoFactory;
import com.quatetro.smarthome.di.module.data.DaoModule_ProvideScenarioDaoFactory;
import com.quatetro.smarthome.di.module.data.DaoModule_ProvideSensorDaoFactory;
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
import com.quatetro.smarthome.di.module.data.NetworkModule_ProvideProgressOkHttpClientFactory;
import com.quatetro.smarthome.di.module.data.NetworkModule_ProvideRetrofitFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideAuthSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideCameraSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideHeaterSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideHistorySectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideHistorySyncSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideHumiditySectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideImageSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideLocationSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideMiniRelaySectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideNetworkStatusSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideNotificationsSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvidePairingSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvidePowerPlugSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvidePresetSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideProvisionSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideRecordSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideRedAtomSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideRoomSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideRouterSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideScenariosSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideSchedulersSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideSettingSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideStatisticsSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideStreamSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideTimeZoneSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideUploadImageSectionFactory;
import com.quatetro.smarthome.di.module.data.SectionsModule_ProvideUserSectionFactory;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule_ProvideAppSharedPreferencesFactory;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule_ProvidePermanentSharedPreferencesProviderFactory;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule_ProvideSettingsSharedPreferencesFactory;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule_ProvideSharedPreferencesProviderFactory;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule_ProvideSubscriptionsTokenStorageFactory;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule_ProvideTokenSharedPreferencesFactory;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule_ProvideTokenStorageFactory;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule_ProvideUserSharedPreferencesFactory;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule_BindDefaultConfigProviderFactory;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule_BindQuatetroSettingsProviderFactory;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule_ProvideApiBaseUrlProviderFactory;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule_ProvideAppConfigProviderFactory;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule_ProvideAppDataProviderFactory;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule_ProvideFeatureToggleProviderFactory;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule_ProvideQuatetroPermissionProviderFactory;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule_ProvideSchedulerProviderFactory;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule_ProvideVideoPlayerSectionFactory;
import com.quatetro.smarthome.di.module.data.WebSocketModule;
import com.quatetro.smarthome.di.module.data.WebSocketModule_ProvideSocketDatabaseMediatorFactory;
import com.quatetro.smarthome.di.module.data.WebSocketModule_ProvideWebSocketInteractorFactory;
import com.quatetro.smarthome.di.module.resource.ResourceProviderModule;
import com.quatetro.smarthome.di.module.resource.ResourceProviderModule_ProvideCountiesListProviderFactory;
import com.quatetro.smarthome.di.module.resource.ResourceProviderModule_ProvideProvisionStringProviderFactory;
import com.quatetro.smarthome.di.module.resource.ResourceProviderModule_ProvideQuatetroLinkProviderFactory;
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
import com.quatetro.smarthome.di.module.video.VLCModule_ProvideLibVlc$app_quatetroReleaseFactory;
import com.quatetro.smarthome.di.module.video.VLCModule_ProvideVlcMediaPlayerFactory;
import com.quatetro.smarthome.models.mapper.ImpactEventToUIHistoryEventMapper;
import com.quatetro.smarthome.models.mapper.ImpactEventToUIHistoryEventMapper_Factory;
import com.quatetro.smarthome.notification.StopSirenBroadcastReceiver;
import com.quatetro.smarthome.notification.StopSirenBroadcastReceiver_MembersInjector;
import com.quatetro.smarthome.ui.customview.device.DeviceDefaultView;
import com.quatetro.smarthome.ui.customview.device.DeviceDefaultView_MembersInjector;
import com.quatetro.smarthome.ui.customview.device.details.ScenariosCellView;
import com.quatetro.smarthome.ui.customview.device.details.ScenariosCellView_MembersInjector;
import com.quatetro.smarthome.ui.customview.device.details.TimerCellView;
import com.quatetro.smarthome.ui.customview.device.details.TimerCellView_MembersInjector;
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemCompactView;
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemCompactView_MembersInjector;
import com.quatetro.smarthome.ui.customview.device.list.LastEventView;
import com.quatetro.smarthome.ui.customview.device.list.LastEventView_MembersInjector;
import com.quatetro.smarthome.ui.screen.auth.confirmemail.ConfirmEmailFragment;
import com.quatetro.smarthome.ui.screen.auth.confirmemail.EmailConfirmViewModel;
import com.quatetro.smarthome.ui.screen.auth.confirmemail.EmailConfirmViewModel_Factory;
import com.quatetro.smarthome.ui.screen.auth.forgotpassword.ForgotPasswordActivity;
import com.quatetro.smarthome.ui.screen.auth.forgotpassword.ForgotPasswordViewModel;
import com.quatetro.smarthome.ui.screen.auth.forgotpassword.ForgotPasswordViewModel_Factory;
import com.quatetro.smarthome.ui.screen.auth.login.LoginActivity;
import com.quatetro.smarthome.ui.screen.auth.login.LoginViewModel;
import com.quatetro.smarthome.ui.screen.auth.login.LoginViewModel_Factory;
import com.quatetro.smarthome.ui.screen.auth.register.SignupActivity;
import com.quatetro.smarthome.ui.screen.auth.register.SignupViewModel;
import com.quatetro.smarthome.ui.screen.auth.register.SignupViewModel_Factory;
import com.quatetro.smarthome.ui.screen.camera.CameraActivity;
import com.quatetro.smarthome.ui.screen.camera.CameraActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.camera.playback.RecordsFragment;
import com.quatetro.smarthome.ui.screen.camera.playback.RecordsFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.camera.playback.RecordsViewModel;
import com.quatetro.smarthome.ui.screen.camera.playback.RecordsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.camera.player.PlayerActivity;
import com.quatetro.smarthome.ui.screen.camera.player.PlayerActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.camera.player.PlayerViewModel;
import com.quatetro.smarthome.ui.screen.camera.player.PlayerViewModel_Factory;
import com.quatetro.smarthome.ui.screen.camera.stream.StreamFragment;
import com.quatetro.smarthome.ui.screen.camera.stream.StreamFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.camera.stream.StreamViewModel;
import com.quatetro.smarthome.ui.screen.camera.stream.StreamViewModel_Factory;
import com.quatetro.smarthome.ui.screen.camera.stream.controls.ControlsFragment;
import com.quatetro.smarthome.ui.screen.camera.stream.controls.ControlsFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.camera.stream.core.StreamController;
import com.quatetro.smarthome.ui.screen.camera.stream.preset.CameraPresetAdapter;
import com.quatetro.smarthome.ui.screen.camera.stream.preset.CameraPresetsViewModel;
import com.quatetro.smarthome.ui.screen.camera.stream.preset.CameraPresetsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.camera.stream.preset.PresetsFragment;
import com.quatetro.smarthome.ui.screen.camera.stream.preset.PresetsFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.debugpanel.debuglang.DebugLangActivity;
import com.quatetro.smarthome.ui.screen.debugpanel.debuglang.DebugLangActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.debugpanel.debuglang.DebugLangViwModel;
import com.quatetro.smarthome.ui.screen.debugpanel.debuglang.DebugLangViwModel_Factory;
import com.quatetro.smarthome.ui.screen.debugpanel.debuglogs.DebugLogsActivity;
import com.quatetro.smarthome.ui.screen.debugpanel.debuglogs.DebugLogsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.debugpanel.debuglogs.DebugLogsViwModel;
import com.quatetro.smarthome.ui.screen.debugpanel.debuglogs.DebugLogsViwModel_Factory;
import com.quatetro.smarthome.ui.screen.debugpanel.debugmain.DebugPanelActivity;
import com.quatetro.smarthome.ui.screen.debugpanel.debugmain.DebugPanelActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.debugpanel.debugmain.DebugPanelViewModel;
import com.quatetro.smarthome.ui.screen.debugpanel.debugmain.DebugPanelViewModel_Factory;
import com.quatetro.smarthome.ui.screen.debugpanel.environments.EnvironmentsActivity;
import com.quatetro.smarthome.ui.screen.debugpanel.environments.EnvironmentsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.debugpanel.environments.EnvironmentsViewModel;
import com.quatetro.smarthome.ui.screen.debugpanel.environments.EnvironmentsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.debugpanel.list.DebugPanelAdapter;
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceDetailsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceDetailsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.ScenariosCellViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.ScenariosCellViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.heater.HeaterDetailsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.heater.HeaterDetailsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.humidity.HumidityDetailsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.humidity.HumidityDetailsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.minirelay.MiniRelayDetailsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.minirelay.MiniRelayDetailsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.PowerPlugDetailsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.PowerPlugDetailsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.PowerPlugWifiDetailsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.PowerPlugWifiDetailsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.PowerPlugZwaveDetailsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.PowerPlugZwaveDetailsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.PowerPlugSchedulersActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.PowerPlugSchedulersActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.PowerPlugSchedulersViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.PowerPlugSchedulersViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.SchedulerAddEditActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.SchedulerAddEditActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.SchedulerAddEditViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.SchedulerAddEditViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.EnergyStatisticsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.EnergyStatisticsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.EnergyStatisticsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.EnergyStatisticsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.ValueStatisticsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.ValueStatisticsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.ValueStatisticsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.ValueStatisticsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarAdapter;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarBottomSheet;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarBottomSheet_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.sensor.SensorDetailsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.sensor.SensorDetailsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.BatteryNotificationActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.BatteryNotificationActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.CameraNotificationActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.CameraNotificationActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.PowerPlugNotificationSettingsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.PowerPlugNotificationSettingsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SensorNotificationActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SensorNotificationActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.HeaterCountdownDialog;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.HeaterCountdownDialog_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.PowerPlugWifiCountdownDialog;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.PowerPlugWifiCountdownDialog_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.alarm.delay.AlarmDelayBottomSheet;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.alarm.delay.AlarmDelayViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.alarm.delay.AlarmDelayViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.BaseDeviceSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.BaseDeviceSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.BatteryNotificationViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.BatteryNotificationViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.CameraNotificationViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.CameraNotificationViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.CameraSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.CameraSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.ChannelsSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.ChannelsSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.HeaterSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.HeaterSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.HumiditySettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.HumiditySettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.MiniRelaySettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.MiniRelaySettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugNotificationSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugNotificationSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugWifiSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugWifiSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugZwaveSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugZwaveSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RedAtomControlSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RedAtomControlSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RedAtomSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RedAtomSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RouterSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RouterSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SensorNotificationViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SensorNotificationViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SensorSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SensorSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SirenSettingsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SirenSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.video.host.CameraVideoActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.video.host.CameraVideoActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.video.host.CameraVideoViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.video.host.CameraVideoViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VLCVideoPlayerFragment;
import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VLCVideoPlayerFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VLCVideoPlayerViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VLCVideoPlayerViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VlcMediaPlayer;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.controls.ControlsPageFragment;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.controls.ControlsPageViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.controls.ControlsPageViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.presets.PresetsPageFragment;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.presets.PresetsPageFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.presets.PresetsViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.presets.PresetsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.records.RecordsPageFragment;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.records.RecordsPageFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.records.RecordsPageViewModel;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.records.RecordsPageViewModel_Factory;
import com.quatetro.smarthome.ui.screen.devicedetails.video.service.VLCVideoPlayerService;
import com.quatetro.smarthome.ui.screen.devicedetails.video.service.VLCVideoPlayerService_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.video.service.VLCVideoPlayerStateHolder;
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevicesActivity;
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevicesActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevicesViewModel;
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevicesViewModel_Factory;
import com.quatetro.smarthome.ui.screen.hazarddevices.list.HazardDeviceAdapter;
import com.quatetro.smarthome.ui.screen.main.device.DevicesFragment;
import com.quatetro.smarthome.ui.screen.main.device.DevicesFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.main.device.DevicesViewModel;
import com.quatetro.smarthome.ui.screen.main.device.DevicesViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.device.adapter.DevicesAdapter;
import com.quatetro.smarthome.ui.screen.main.device.devices.HubDevicesActivity;
import com.quatetro.smarthome.ui.screen.main.device.devices.HubDevicesViewModel;
import com.quatetro.smarthome.ui.screen.main.device.devices.HubDevicesViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.device.sheets.SirenBottomSheet;
import com.quatetro.smarthome.ui.screen.main.device.sheets.SirenBottomSheet_MembersInjector;
import com.quatetro.smarthome.ui.screen.main.device.sheets.SirenViewModel;
import com.quatetro.smarthome.ui.screen.main.device.sheets.SirenViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.history.HistoryFragment;
import com.quatetro.smarthome.ui.screen.main.history.HistoryFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.main.history.HistoryViewModel;
import com.quatetro.smarthome.ui.screen.main.history.HistoryViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.history.WeekRVAdapter;
import com.quatetro.smarthome.ui.screen.main.host.MainActivity;
import com.quatetro.smarthome.ui.screen.main.host.MainViewModel;
import com.quatetro.smarthome.ui.screen.main.host.MainViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.location.LocationSettingsActivity;
import com.quatetro.smarthome.ui.screen.main.location.LocationSettingsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.main.location.LocationSettingsViewModel;
import com.quatetro.smarthome.ui.screen.main.location.LocationSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.location.selecttimezone.SelectTimeZoneActivity;
import com.quatetro.smarthome.ui.screen.main.location.selecttimezone.TimeZoneViewModel;
import com.quatetro.smarthome.ui.screen.main.location.selecttimezone.TimeZoneViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.menu.MainMenuFragment;
import com.quatetro.smarthome.ui.screen.main.menu.MainMenuFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.main.menu.MainMenuViewModel;
import com.quatetro.smarthome.ui.screen.main.menu.MainMenuViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.roomdetails.RoomDetailsActivity;
import com.quatetro.smarthome.ui.screen.main.roomdetails.RoomDetailsViewModel;
import com.quatetro.smarthome.ui.screen.main.roomdetails.RoomDetailsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.rooms.RoomsNewFragment;
import com.quatetro.smarthome.ui.screen.main.rooms.RoomsNewFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.main.rooms.RoomsViewModel;
import com.quatetro.smarthome.ui.screen.main.rooms.RoomsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailsActivity;
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.main.scenario.list.ScenarioViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.list.ScenarioViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.scenario.list.ScenariosListFragment;
import com.quatetro.smarthome.ui.screen.main.scenario.list.ScenariosListFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.main.scenario.save.SaveScenarioTemplateViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.save.SaveScenarioTemplateViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.scenario.save.SaveScenariosTemplateActivity;
import com.quatetro.smarthome.ui.screen.main.scenario.save.SaveScenariosTemplateActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.main.scenario.selection.SelectScenarioTemplateViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.selection.SelectScenarioTemplateViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.scenario.selection.SelectScenariosTemplateActivity;
import com.quatetro.smarthome.ui.screen.main.scenario.settings.ScenarioSettingsViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.settings.ScenarioSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.scenario.setup.SetupScenarioTemplateViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.setup.SetupScenarioTemplateViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.scenario.setup.SetupScenariosTemplateActivity;
import com.quatetro.smarthome.ui.screen.main.scenario.setup.SetupScenariosTemplateActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.main.scenario.templatedetails.DetailsScenarioTemplateViewModel;
import com.quatetro.smarthome.ui.screen.main.scenario.templatedetails.DetailsScenarioTemplateViewModel_Factory;
import com.quatetro.smarthome.ui.screen.main.scenario.templatedetails.DetailsScenariosTemplateActivity;
import com.quatetro.smarthome.ui.screen.main.scenario.templatedetails.DetailsScenariosTemplateActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.main.statistics.StatisticsFragment;
import com.quatetro.smarthome.ui.screen.main.statistics.StatisticsFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.main.statistics.StatisticsViewModel;
import com.quatetro.smarthome.ui.screen.main.statistics.StatisticsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.notification.BellViewModel;
import com.quatetro.smarthome.ui.screen.notification.BellViewModel_Factory;
import com.quatetro.smarthome.ui.screen.notification.NotificationsActivity;
import com.quatetro.smarthome.ui.screen.notification.NotificationsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.notification.NotificationsViewModel;
import com.quatetro.smarthome.ui.screen.notification.NotificationsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.pairing.InstructionsAdapter;
import com.quatetro.smarthome.ui.screen.pairing.PairingActivity;
import com.quatetro.smarthome.ui.screen.pairing.PairingActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.pairing.PairingViewModel;
import com.quatetro.smarthome.ui.screen.pairing.PairingViewModel_Factory;
import com.quatetro.smarthome.ui.screen.pairing.add.DevicesAddedActivity;
import com.quatetro.smarthome.ui.screen.pairing.add.DevicesAddedActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.pairing.add.DevicesAddedViewModel;
import com.quatetro.smarthome.ui.screen.pairing.add.DevicesAddedViewModel_Factory;
import com.quatetro.smarthome.ui.screen.pairing.alert.NotFoundPairingActivity;
import com.quatetro.smarthome.ui.screen.pairing.alert.NotFoundPairingViewModel;
import com.quatetro.smarthome.ui.screen.pairing.alert.NotFoundPairingViewModel_Factory;
import com.quatetro.smarthome.ui.screen.pairing.factoryreset.FactoryResetActivity;
import com.quatetro.smarthome.ui.screen.pairing.factoryreset.FactoryResetActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.pairing.slectgateway.SelectHubActivity;
import com.quatetro.smarthome.ui.screen.pairing.slectgateway.SelectHubViewModel;
import com.quatetro.smarthome.ui.screen.pairing.slectgateway.SelectHubViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.LinearFlowActivity;
import com.quatetro.smarthome.ui.screen.provision.LinearFlowActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded.ConfigureNewDeviceViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded.ConfigureNewDeviceViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded.ConfigureNewDevicesFragment;
import com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded.ConfigureNewDevicesFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected.DeviceAlreadyConnectedInAnotherAccountViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected.DeviceAlreadyConnectedInAnotherAccountViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected.DeviceAlreadyConnectedViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected.DeviceAlreadyConnectedViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.factoryreset.FactoryResetFragment;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.factoryreset.FactoryResetFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.manualconnection.ManualConnectionViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.manualconnection.ManualConnectionViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.wrongrouter.WrongRouterViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.wrongrouter.WrongRouterViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.manualenter.ManualEnterDeviceDataFragment;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.manualenter.ManualEnterDeviceDataViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.manualenter.ManualEnterDeviceDataViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.qr.ScanQrActivity;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.qr.ScanQrViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.qr.ScanQrViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.selectdevicedatasource.SelectDeviceDataObtainWayFragment;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.selectdevicedatasource.SelectDeviceDataSourceViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.selectdevicedatasource.SelectDeviceDataSourceViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission.AbsLocationPermissionFragment;
import com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission.LocationPermissionFragment;
import com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission.LocationPermissionViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission.LocationPermissionViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.boxes.wificonfig.WifiConfigFragment;
import com.quatetro.smarthome.ui.screen.provision.boxes.wificonfig.WifiConfigViewModel;
import com.quatetro.smarthome.ui.screen.provision.boxes.wificonfig.WifiConfigViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.flows.iotrouter.IoTRouterProvisionViewModel;
import com.quatetro.smarthome.ui.screen.provision.flows.iotrouter.IoTRouterProvisionViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.flows.pereniowifi.QuatetroWifiProvisioningViewModel;
import com.quatetro.smarthome.ui.screen.provision.flows.pereniowifi.QuatetroWifiProvisioningViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.flows.tuyawifi.TuyaWifiProvisionViewModel;
import com.quatetro.smarthome.ui.screen.provision.flows.tuyawifi.TuyaWifiProvisionViewModel_Factory;
import com.quatetro.smarthome.ui.screen.provision.type.SelectDeviceTypeActivity;
import com.quatetro.smarthome.ui.screen.provision.type.SelectDeviceTypeActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.provision.type.SelectPowerPlugTypeActivity;
import com.quatetro.smarthome.ui.screen.provision.type.SelectPowerPlugTypeActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.redatom.brand.SelectBrandActivity;
import com.quatetro.smarthome.ui.screen.redatom.brand.SelectBrandActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.redatom.brand.SelectBrandViewModel;
import com.quatetro.smarthome.ui.screen.redatom.brand.SelectBrandViewModel_Factory;
import com.quatetro.smarthome.ui.screen.redatom.category.SelectCategoryActivity;
import com.quatetro.smarthome.ui.screen.redatom.category.SelectCategoryActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.redatom.detail.ConditionerDetailsActivity;
import com.quatetro.smarthome.ui.screen.redatom.detail.ConditionerDetailsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.redatom.detail.ControlsViewModel;
import com.quatetro.smarthome.ui.screen.redatom.detail.ControlsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.redatom.detail.TvDetailsActivity;
import com.quatetro.smarthome.ui.screen.redatom.detail.TvDetailsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulerAddEditActivity;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulerAddEditActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulerAddEditViewModel;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulerAddEditViewModel_Factory;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulersActivity;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulersActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulersViewModel;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulersViewModel_Factory;
import com.quatetro.smarthome.ui.screen.settings.UserSettingsActivity;
import com.quatetro.smarthome.ui.screen.settings.UserSettingsViewModel;
import com.quatetro.smarthome.ui.screen.settings.UserSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;
import com.quatetro.smarthome.ui.screen.shared.SingleFragmentActivity;
import com.quatetro.smarthome.ui.screen.shared.filter.FilterActivity;
import com.quatetro.smarthome.ui.screen.shared.filter.FilterActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.filter.FilterViewModel;
import com.quatetro.smarthome.ui.screen.shared.filter.FilterViewModel_Factory;
import com.quatetro.smarthome.ui.screen.shared.roomsettings.RoomSettingsActivity;
import com.quatetro.smarthome.ui.screen.shared.roomsettings.RoomSettingsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.roomsettings.RoomSettingsViewModel;
import com.quatetro.smarthome.ui.screen.shared.roomsettings.RoomSettingsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.shared.selectimage.SelectImageActivity;
import com.quatetro.smarthome.ui.screen.shared.selectimage.SelectImageActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.sheets.LocationSelectViewModel;
import com.quatetro.smarthome.ui.screen.sheets.LocationSelectViewModel_Factory;
import com.quatetro.smarthome.ui.screen.sheets.MvvmBottomSheet;
import com.quatetro.smarthome.ui.screen.sheets.MvvmBottomSheet_MembersInjector;
import com.quatetro.smarthome.ui.screen.sheets.accounts.AccountsBottomSheet;
import com.quatetro.smarthome.ui.screen.sheets.accounts.AccountsBottomSheet_MembersInjector;
import com.quatetro.smarthome.ui.screen.sheets.accounts.AccountsViewModel;
import com.quatetro.smarthome.ui.screen.sheets.accounts.AccountsViewModel_Factory;
import com.quatetro.smarthome.ui.screen.sheets.accounts.list.AccountsListAdapter;
import com.quatetro.smarthome.ui.screen.sheets.otaupdateinfo.OtaUpdateInfoBottomSheet;
import com.quatetro.smarthome.ui.screen.sheets.otaupdateinfo.OtaUpdateInfoViewModel;
import com.quatetro.smarthome.ui.screen.sheets.otaupdateinfo.OtaUpdateInfoViewModel_Factory;
import com.quatetro.smarthome.ui.screen.sheets.restrictions.RestrictionBottomSheetViewModel;
import com.quatetro.smarthome.ui.screen.sheets.restrictions.RestrictionBottomSheetViewModel_Factory;
import com.quatetro.smarthome.ui.screen.sheets.restrictions.RestrictionsBottomSheet;
import com.quatetro.smarthome.ui.screen.splash.SplashActivity;
import com.quatetro.smarthome.ui.screen.splash.SplashActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.splash.SplashViewModel;
import com.quatetro.smarthome.ui.screen.splash.SplashViewModel_Factory;
import com.quatetro.smarthome.ui.screen.subscription.SubscriptionActivity;
import com.quatetro.smarthome.ui.screen.subscription.SubscriptionActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.subscription.SubscriptionViewModel;
import com.quatetro.smarthome.ui.screen.subscription.SubscriptionViewModel_Factory;
import com.quatetro.smarthome.ui.screen.subscriptionlist.SubscriptionsListActivity;
import com.quatetro.smarthome.ui.screen.subscriptionlist.SubscriptionsListActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.subscriptionlist.SubscriptionsListViewModel;
import com.quatetro.smarthome.ui.screen.subscriptionlist.SubscriptionsListViewModel_Factory;
import com.quatetro.smarthome.ui.screen.subscriptionlist.list.adapter.SubscriptionsAdapter;
import com.quatetro.smarthome.ui.screen.unpairing.UnpairingActivity;
import com.quatetro.smarthome.ui.screen.unpairing.UnpairingActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.unpairing.UnpairingViewModel;
import com.quatetro.smarthome.ui.screen.unpairing.UnpairingViewModel_Factory;
import com.quatetro.smarthome.usecase.device.GetAllDevicesForCurrentLocationUseCase;
import com.quatetro.smarthome.usecase.device.GetAllDevicesForCurrentLocationUseCase_Factory;
import com.quatetro.smarthome.usecase.device.GetAllDevicesUseCase;
import com.quatetro.smarthome.usecase.device.GetAllDevicesUseCase_Factory;
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase;
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase_Factory;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase_Factory;
import com.quatetro.smarthome.usecase.device.SwitchSensorNotificationSoundOnUseCase;
import com.quatetro.smarthome.usecase.device.SwitchSensorNotificationSoundOnUseCase_Factory;
import com.quatetro.smarthome.usecase.emailconfirm.IsEmailConfirmedUseCase;
import com.quatetro.smarthome.usecase.emailconfirm.IsEmailConfirmedUseCase_Factory;
import com.quatetro.smarthome.usecase.emailconfirm.ResendEmailUseCase;
import com.quatetro.smarthome.usecase.emailconfirm.ResendEmailUseCase_Factory;
import com.quatetro.smarthome.usecase.history.GetHistoryUICalendarUseCase;
import com.quatetro.smarthome.usecase.history.GetHistoryUICalendarUseCase_Factory;
import com.quatetro.smarthome.usecase.history.GetHistoryUIEventsUseCase;
import com.quatetro.smarthome.usecase.history.GetHistoryUIEventsUseCase_Factory;
import com.quatetro.smarthome.usecase.pushnotifications.OneSignalRegisterPushNotificationUseCase;
import com.quatetro.smarthome.usecase.pushnotifications.OneSignalRegisterPushNotificationUseCase_Factory;
import com.quatetro.smarthome.usecase.pushnotifications.OneSignalUnRegisterPushNotificationUseCase;
import com.quatetro.smarthome.usecase.pushnotifications.OneSignalUnRegisterPushNotificationUseCase_Factory;
import com.quatetro.smarthome.usecase.remoteconfig.LoadRemoteConfigUseCase;
import com.quatetro.smarthome.usecase.remoteconfig.LoadRemoteConfigUseCase_Factory;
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
import com.quatetro.smarthome.usecase.useraccount.SaveUsersUseCase;
import com.quatetro.smarthome.usecase.useraccount.SaveUsersUseCase_Factory;
import com.quatetro.smarthome.usecase.video.LocalDataVideoInteractor;
import com.quatetro.smarthome.usecase.video.LocalDataVideoInteractor_Factory;
import com.quatetro.smarthome.usecase.video.SaveScreenshotUseCase;
import com.quatetro.smarthome.usecase.video.SaveScreenshotUseCase_Factory;
import com.quatetro.smarthome.usecase.video.StartVideoUseCase;
import com.quatetro.smarthome.usecase.video.StartVideoUseCase_Factory;
import com.quatetro.smarthome.usecase.video.StopAllVideosUseCase;
import com.quatetro.smarthome.usecase.video.StopAllVideosUseCase_Factory;
import com.quatetro.smarthome.usecase.wifi.AndroidWifiInteractor;
import com.quatetro.smarthome.usecase.wifi.AndroidWifiInteractor_Factory;
import com.quatetro.smarthome.usecase.wifi.OkHttpLocalDeviceRepository;
import com.quatetro.smarthome.usecase.wifi.OkHttpLocalDeviceRepository_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.videolan.libvlc.LibVLC;

/**
 * Holds the provider fields that the component uses to supply
 * dependencies to the application's view models and use cases.
 *
 * Holds one javax.inject.Provider per binding that AppComponent can hand out. A Provider builds or
 * returns its object only when get() is called, so nothing a field refers to exists until some
 * consumer asks for it. Whether get() returns a shared or a fresh instance depends on the binding
 * behind each field.
 *
 * Root object graph for the app. The constructor is private, so an instance can only come from
 * builder(). The helper methods below call get() on Provider fields, so they must not run before
 * the constructor has finished.
 *
 * Holds the application object graph as one Provider per binding. A provider wrapped in
 * DoubleCheck.provider builds its object on the first get() and returns that same instance for the
 * life of this component. The others call their factory again on every get(), so each caller gets
 * a new object.
 *
 * Generated Dagger component. The raw Provider casts in the interactor map and in the scenario
 * settings wiring need the "unchecked" and "rawtypes" suppressions. Every Provider field is
 * non-final and is filled in by the initialize methods, not by a constructor.
 *
 * Dagger implementation of AppComponent. It holds one Provider per binding and assigns them so
 * that dependencies come before dependents. Providers wrapped in DoubleCheck give one instance per
 * component; all others build a new object on each get().
 *
 * This component keeps every binding as a Provider field. A field wrapped in DoubleCheck yields
 * one cached instance for the life of the component, and a bare factory builds a new object on
 * every get(). Fields are filled across several initialize steps, and any step may read fields set
 * by an earlier one.
 *
 * The app's Dagger component: it implements the component's provider methods and
 * injects dependencies into the activities, wiring each one from the providers
 * held in this class.
 *
 * Fills fields on objects the platform creates itself (activities, fragments, bottom sheets, a
 * service and a broadcast receiver). Each inject method below writes into the instance it is given
 * and returns that same instance; none of them builds the target object.
 *
 * Generated dependency-injection component for the application graph.
 */
@SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
    // View model providers like this one are not wrapped in DoubleCheck, so this component does
    // not cache their results. This one reaches screens only as a value in the class-keyed view
    // model map built at the end of initialize4, and no inject method reads it directly. Two
    // requests through the map can therefore produce two separate view model objects, unless
    // something outside this component keeps the first.
    private Provider<AccountsViewModel> accountsViewModelProvider;
    private Provider<AddAnyToRoomUseCase> addAnyToRoomUseCaseProvider;
    private Provider<AddDeviceToRoomUseCase> addDeviceToRoomUseCaseProvider;
    private Provider<AddSensorToRoomUseCase> addSensorToRoomUseCaseProvider;
    private Provider<AddSensorUseCase> addSensorUseCaseProvider;
    private Provider<AddUserAccountUseCase> addUserAccountUseCaseProvider;
    private Provider<AlarmDelayViewModel> alarmDelayViewModelProvider;
    private Provider<AndroidDefaultConfigProvider> androidDefaultConfigProvider;
    // Assigned inside the argument expression that builds bindsWifiHardwareInteractorProvider in
    // initialize4, and read nowhere else. Consumers take the WifiInteractor through that cached
    // binding instead, so they all share the one interactor made from the Context and the network
    // status section. This bare factory is not cached here, so calling get() on it directly would
    // sidestep the shared instance.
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
    // Cached for the component's life. It is read both by factories (location, history sync and
    // record sections, the history and record use cases, the event mapper and the history view
    // model) and directly by many inject methods and weekRVAdapter(). It is built from the cached
    // Context and the 23-entry string-keyed map of formatter providers, so formatters are created
    // only when it asks for a key.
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
    // Cached wrapper around the class-keyed interactor map, and the only reader of that map in
    // this component. deviceInteractorsProvider pairs it with the current location's devices. That
    // pair is what DevicesViewModel, DeviceViewModel and ControlsViewModel receive, so all three
    // resolve interactors through one factory object.
    private Provider<DeviceInteractorsFactory> deviceInteractorsFactoryProvider;
    private Provider<DeviceInteractorsProvider> deviceInteractorsProvider;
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
    // This is one of the five use cases cached with DoubleCheck; the others are getLocations,
    // getAllDevices, getAllDevicesForCurrentLocation and getUIDeviceDetailsByIdNullable. View
    // models, the power plug section, the schedulers repository, the filter rules and the
    // provisioning use cases all share this same object. Any state it keeps is therefore seen by
    // all of them at once.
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
    // Cached. It is built from the cached all-devices and current-location-devices use cases, the
    // location section and the unscoped set-current-location use case. deviceDelegate() wraps it,
    // provideUiDeviceUseCase() returns it, and many view models and GetUIDeviceUseCase take it.
    // All of these paths reach the same single object.
    private Provider<GetUIDeviceDetailsByIdNullableUseCase> getUIDeviceDetailsByIdNullableUseCaseProvider;
    private Provider<GetUIDeviceUseCase> getUIDeviceUseCaseProvider;
    private Provider<GetUIRoomEventForUIDeviceUseCase> getUIRoomEventForUIDeviceUseCaseProvider;
    private Provider<GetUIRoomsForCurrentLocationUseCase> getUIRoomsForCurrentLocationUseCaseProvider;
    private Provider<GetUnReadNotificationsCountListUseCase> getUnReadNotificationsCountListUseCaseProvider;
    private Provider<GetUnReadNotificationsCountUseCase> getUnReadNotificationsCountUseCaseProvider;
    private Provider<GetUserAccountsUseCase> getUserAccountsUseCaseProvider;
    // Factory-backed image loader that is passed with a raw cast into the scenario settings view
    // model and the device, sensor and heater settings view models. The raw cast lets it fill a
    // parameter declared with another type. Inject methods do not use this field; they call
    // glideImageLoader(), which builds a loader from the same two inputs. Neither path caches a
    // loader in this component.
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
    // Not cached. Its only reader is quatetroAppConfigManagerProvider, and that field is read only
    // by the cached provideAppConfigProvider. So within this component the default config is built
    // once, when the AppConfigManager is first requested, even though this binding alone would
    // build a new one on each get().
    private Provider<DefaultConfigProvider> bindDefaultConfigProvider;
    // Not cached. Its only reader is the LocationPermissionViewModel factory, so each such view
    // model receives a settings provider made from a fresh concrete instance built from the
    // Context. Sharing one settings object across location permission view models would need
    // DoubleCheck here.
    private Provider<SettingsProvider> bindQuatetroSettingsProvider;
    // Cached TokenManager binding layered over the unscoped implementation factory. The auth token
    // interceptor, the auth section, the logout and account-switch use cases and logoutUseCase()
    // all read this field. They therefore share one token manager, which wraps the single cached
    // token storage.
    private Provider<TokenManager> bindTokenManagerProvider;
    // Cached validator whose implementation factory takes no inputs. The raw cast lets the
    // implementation's provider stand where the interface type is declared.
    // ManualEnterDeviceDataViewModel is its only consumer in this component.
    private Provider<ProvisionValidator> bindsProvisionValidatorProvider;
    // Cached WifiInteractor. The provisioning and connection use cases, the Wi-Fi config, manual
    // connection and provisioning view models, and injectLinearFlowActivity all read it. They
    // therefore observe one interactor instance, built from the Context and the cached network
    // status section.
    private Provider<WifiInteractor> bindsWifiHardwareInteractorProvider;    /**
     * Read by many factories here, including the video interactor, record section, permission and
     * settings providers and sensor-style view models, so it must be assigned before this method
     * runs.
     */
  private Provider<Context> provideContextProvider;

  // Assigned inline as an argument in initialize4 and read only by the permanent preferences
  // provider. It is a separate cached SharedPreferences binding from the user, token and settings
  // ones, so code holding one of those does not reach this store through the graph.
  private Provider<SharedPreferences> provideAppSharedPreferencesProvider;

  // Only input of provideSharedPreferencesProvider. Because both are cached, the shared
  // preferences provider wraps exactly one user preferences object for the component's life.
  private Provider<SharedPreferences> provideUserSharedPreferencesProvider;

  // Shared by the two token storages: provideTokenStorageProvider and
  // provideSubscriptionsTokenStorageProvider each wrap this same cached preferences object. A
  // change to how this store is created therefore affects both storages together.
  private Provider<SharedPreferences> provideTokenSharedPreferencesProvider;

  // Read only by provideSettingSectionProvider, which pairs it with the product flavor data. The
  // setting section in turn feeds the app config manager, splash, main menu, compact view,
  // sorting, environments and debug panel code.
  private Provider<SharedPreferences> provideSettingsSharedPreferencesProvider;

  // Cached. It is passed with a raw cast into the user section, for two parameters, into the
  // location section and into the user settings view model. All four therefore receive the one
  // wrapper around the user preferences. The raw casts let it fill parameters declared with other
  // types.
  private Provider<SharedPreferencesProvider> provideSharedPreferencesProvider;

  // Cached and read only by WifiConfigViewModel's factory. It is built in initialize4 on top of
  // the app SharedPreferences created inline in the same expression.
  private Provider<PermanentSharedPreferencesProvider> providePermanentSharedPreferencesProvider;

  // Assigned in initialize3, after the cached current-location and current-location-devices use
  // cases it needs. It is not cached, and neither is provideFilterManagerProvider, so each filter
  // manager that gets built asks for new filter rules.
  private Provider<FilterRulesFactory> provideFilterRulesFactoryProvider;

  /**
   * AppConfigManager is held here under the domain type, and QuatetroAppConfigManager has its own
   * provider further down. Consumers get whichever type they ask for.
   */
  private Provider<AppConfigManager> provideAppConfigProvider;

  // Cached environment provider built from the cached AppConfigManager. It feeds the Retrofit base
  // URL, both URL-aware interceptors, the auth section, the WebSocket interactor, image loading,
  // the record section and the local-device provisioning calls. All of them consult this one
  // environment object.
  private Provider<ApiEnvironmentProvider> provideApiBaseUrlProvider;

  // Cached and built from the cached AppConfigManager. It is returned by
  // provideFeatureToggleProvider() and injected into many activities, fragments and a bottom
  // sheet. The statistics limits and scenario UI use cases also read it.
  private Provider<FeatureToggleProvider> provideFeatureToggleProvider;

  // Cached flavor data built through the module from a factory with no inputs. It is assigned near
  // the start of initialize because the main and clean OkHttp clients and the settings section
  // take it in the same pass.
  private Provider<ProductFlavorDataProvider> provideAppDataProvider;

  // Not cached. The main client and the clean client each build their own logging interceptor when
  // they are first created; the progress client does not take one. Since the clients are cached,
  // each builds its interceptor once.
  private Provider<HttpLoggingInterceptor> provideHttpLogInterceptorProvider;

  // Cached and built on the token preferences. It is read by the auth section and the
  // subscriptions list view model, so both see the same storage object.
  private Provider<SubscriptionsTokenStorage> provideSubscriptionsTokenStorageProvider;

  // Cached. It feeds TokenManagerImpl and GetCurrentUserAndAccountsUseCase. That use case
  // therefore reads the same storage object the shared token manager holds.
  private Provider<TokenStorage> provideTokenStorageProvider;

  // Not cached. Each consumer that builds receives a new interceptor made from the cached token
  // manager, the environment, the logout router and a fresh Gson. Only the main client and the
  // progress client take it, and both are cached, so each holds one interceptor of its own.
  private Provider<AuthTokenInterceptor> provideAuthTokenInterceptorProvider;

  // Not cached. All three OkHttp clients take it, so each client holds its own interceptor
  // instance, built over the shared environment provider.
  private Provider<BaseApiUrlInterceptor> provideBaseApiUrlInterceptorProvider;

  // Cached client built with the auth token and base URL interceptors, and without the flavor data
  // or logging interceptor. Only the record section takes it.
  private Provider<OkHttpClient> provideProgressOkHttpClientProvider;

  // Cached client carrying the flavor data, auth token, base URL and logging interceptors.
  // Retrofit, the WebSocket interactor, the local device repository and provideOkHttpClient() all
  // share this one client.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Cached client without the auth token interceptor. Only the auth section takes it, alongside
  // the Retrofit-based auth API, which runs over the main client.
  private Provider<OkHttpClient> provideCleanOkHttpClientProvider;

  // Cached. It keeps the Gson it received on its first get(), even though provideGsonProvider
  // itself would hand out a new Gson on each call.
  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  // Not cached. The auth token interceptor, the auth section, the converter factory and the device
  // data parser each get their own Gson when they are built.
  private Provider<Gson> provideGsonProvider;

  // Cached and built from the main client, the converter factory and the environment. Every API
  // provider reads it, so all REST interfaces share one Retrofit and one underlying client,
  // whether or not the API provider itself is cached.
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

  // Not cached. Both the power plug section and the heater section take it. Since neither section
  // is cached, each new section receives an API object from a new module call against the shared
  // Retrofit.
  private Provider<TuyaApi> provideHeaterApiProvider;

  private Provider<RoomApi> provideRoomApiProvider;

  private Provider<MiniRelayApi> provideSMiniRelayApiProvider;

  private Provider<SchedulersApi> provideSchedulersApiProvider;

  private Provider<ScenarioApi> provideScenarioApiProvider;

  private Provider<SubscriptionApi> provideSubscriptionApiProvider;

  private Provider<UserApi> provideUserApiProvider;

  // Not cached: each get() asks the module for a DAO from the one cached database. The device,
  // power plug, room, device repository and schedulers-side code and the socket mediator all reach
  // sensor data through this field.
  private Provider<SensorDao> provideSensorDaoProvider;

  private Provider<EventDao> providesNotificationEventDaoProvider;

  private Provider<LocationDao> providesLocationDaoProvider;

  private Provider<RoomDao> provideRoomDaoProvider;

  private Provider<ScenarioDao> provideScenarioDaoProvider;

  private Provider<UserAccountDao> provideUserAccountsDaoProvider;

  private Provider<RecordsDao> provideRecordsDaoProvider;

  private Provider<NotificationsDao> provideNotificationsDaoProvider;

  // Cached. It is built from the user and subscription APIs, the shared preferences provider
  // (given for two parameters) and the user account DAO. The current-user, account, push
  // registration and logout use cases all read it.
  private Provider<DataSource.UserSection> provideUserSectionProvider;

  private Provider<DataSource.AuthSection> provideAuthSectionProvider;

  // Cached database object. Every DAO provider asks the module for its DAO from this single
  // database, and provideLocationDao() does the same outside any provider.
  private Provider<DaoProvider> providesAppDatabaseProvider;

  private Provider<NetworkStatusRepository> networkStatusRepositoryProvider;

  // Assigned as the very last field in initialize4 and read only by
  // provideWebSocketStartUseCase(). That method therefore must not run before construction has
  // finished.
  private Provider<SocketDatabaseMediator> provideSocketDatabaseMediatorProvider;

  private Provider<StreamApi> provideStreamApiProvider;

  // Cached. It is built from the Context and the local data video interactor. CameraActivity,
  // StreamFragment, ControlsFragment and PresetsFragment all receive this same controller.
  private Provider<StreamController> provideStreamControllerProvider;

  private Provider<DataSource.StreamSection> provideStreamSectionProvider;

  private Provider<CountiesListProvider> provideCountiesListProvider;

  private Provider<DataSource.LocationSection> provideLocationSectionProvider;

  private Provider<DataSource.SchedulerSection> provideSchedulersSectionProvider;

  private Provider<DataSource.TimeZoneSection> provideTimeZoneSectionProvider;

  // Holds DataSource.DeviceSection despite the field name. It is cached and built from the device
  // API, the location DAO and the sensor DAO. The sensor and camera interactors, the device
  // rename, reboot, disconnect and image use cases and the preset list use case all share it.
  private Provider<DataSource.DeviceSection> providePresetSectionProvider;

  // Cached and built from the settings preferences and flavor data. It is read by the app config
  // manager, the splash, main menu, environments and debug panel view models, and the compact view
  // and sorting use cases.
  private Provider<DataSource.SettingSection> provideSettingSectionProvider;

  private Provider<DataSource.HistorySection> provideHistorySectionProvider;

  // Cached EventsSyncSection. It is returned by provideEventsSyncSection() and passed into the
  // notifications section, the socket mediator and the WebSocket start use case, so all of them
  // share one sync object.
  private Provider<DataSource.EventsSyncSection> provideHistorySyncSectionProvider;

  private Provider<DataSource.RoomSection> provideRoomSectionProvider;

  private Provider<DataSource.CameraSection> provideCameraSectionProvider;

  private Provider<DataSource.RouterSection> provideRouterSectionProvider;

  private Provider<DataSource.MiniRelaySection> provideMiniRelaySectionProvider;

  private Provider<DataSource.ScenariosSection> provideScenariosSectionProvider;

  private Provider<DataSource.HumiditySection> provideHumiditySectionProvider;

  private Provider<DataSource.HeaterSection> provideHeaterSectionProvider;

  // Not cached. Each factory that takes it, such as the switch, alarm, voltage, max power and
  // default state use cases, two interactors and two scheduler view models, receives a new section
  // when it builds.
  private Provider<DataSource.PowerPlugSection> providePowerPlugSectionProvider;

  private Provider<DataSource.RedAtomSection> provideRedAtomSectionProvider;

  // Cached. The camera video, VLC player, controls page, presets and records page view models and
  // the service state holder all share this one player section.
  private Provider<DataSource.VideoPlayerSection> provideVideoPlayerSectionProvider;

  // Cached. It is built from the media and device APIs, the records DAO, the progress client, the
  // date formatter, the environment and the Context. The download, count, list, delete and record
  // setting use cases all share it.
  private Provider<DataSource.RecordSection> provideRecordSectionProvider;

  private Provider<DataSource.UploadImageSection> provideUploadImageSectionProvider;

  private Provider<DataSource.ImageSection> provideImageSectionProvider;

  private Provider<DataSource.NetworkStatusSection> provideNetworkStatusSectionProvider;

  private Provider<DataSource.NotificationsSection> provideNotificationsSectionProvider;

  private Provider<DataSource.ProvisionSection> provideProvisionSectionProvider;

  // Cached. It is built on the main client and the environment and read by history sync, pairing,
  // the device-control repository, the stream repository, the socket mediator and
  // provideWebSocketInteractor().
  private Provider<WebSocketInteractor> provideWebSocketInteractorProvider;

  private Provider<DataSource.PairingSection> providePairingSectionProvider;

  private Provider<SpecialStringProvider> provideProvisionStringProvider;

  private Provider<DataSource.StatisticsSection> provideStatisticsSectionProvider;

  private Provider<UploadImageApi> provideUploadImageApiProvider;

  private Provider<HumidityApi> provideHumidityApiProvider;

  private Provider<StatisticApi> provideStatisticApiProvider;

  private Provider<HistoryApi> provideHistoryApiProvider;

  private Provider<ProvisionApi> provideProvisionApiProvider;

  private Provider<TimeZoneApi> provideTimeZoneApiProvider;

  // Cached. The implementation factory takes no inputs and is wrapped by the module. It is read by
  // the remote config, email confirm and provisioning use cases, the video state holder and
  // provideSchedulerProvider().
  private Provider<SchedulerProvider> provideSchedulerProvider;

  // Cached; read by the pairing view model and the provisioning apply-settings use case.
  private Provider<TimeUtil> provideTimeUtilProvider;

  // Unscoped factory that is read only once, as the input of provideAppConfigProvider. The cached
  // AppConfigManager is the single config manager that consumers of this component receive.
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
  // The map keys are the concrete interactor classes. Each value is the unscoped factory for that
  // class, so every get() on a value builds a new interactor.
  private Provider<Map<Class<? extends DeviceInteractor>, Provider<DeviceInteractor>>> mapOfClassOfAndProviderOfDeviceInteractorProvider;

  private Provider<MarkAsReadNotificationsUseCase> markAsReadNotificationsUseCaseProvider;

  // The DateFormatter providers below are all unscoped. Apart from the media, statistics and
  // camera event formatters, each is built from providesDateFormatStringProvider. They reach
  // callers only as values in the string-keyed map.
  private Provider<DateFormatter> provideDateFormatterProvider;

  private Provider<DateFormatter> providesLastEvent12DateFormatterProvider;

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

  // Values are the formatter providers themselves, so a formatter is built only when its entry's
  // get() is called. Keys are the literal strings passed to put in initialize, and a lookup with
  // any other string gets null from the map.
  private Provider<Map<String, Provider<DateFormatter>>> mapOfStringAndProviderOfDateFormatterProvider;

  // Cached and built from the Context; its only reader is the auth token interceptor.
  private Provider<LogoutRouter> provideLogoutRouterProvider;

  // Not cached. FilterViewModel is its only consumer, so each filter view model gets a new manager
  // with new rules.
  private Provider<FilterManager> provideFilterManagerProvider;

  // Not cached. It is passed with a raw cast into the apply-settings and IoT router send-data use
  // cases, and it uses the main client. Each of those use cases gets its own repository instance.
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

  // Built after every view model provider it lists has been assigned. ViewModelFactory is its only
  // reader in this component.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<OneSignalRegisterPushNotificationUseCase> oneSignalRegisterPushNotificationUseCaseProvider;

  private Provider<NotificationsViewModel> notificationsViewModelProvider;

  private Provider<OneSignalUnRegisterPushNotificationUseCase> oneSignalUnRegisterPushNotificationUseCaseProvider;

  private Provider<ScenariosCellViewModel> scenariosCellViewModelProvider;

  private Provider<SignupViewModel> signupViewModelProvider;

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

  private Provider<UpdateRoomNameUseCase> updateRoomNameUseCaseProvider;

  private Provider<UpdateRoomImageUseCase> updateRoomImageUseCaseProvider;

  private Provider<RemoveDeviceFromRoomUseCase> removeDeviceFromRoomUseCaseProvider;

  private Provider<RemoveSensorFromRoomUseCase> removeSensorFromRoomUseCaseProvider;

  private Provider<SwitchSensorNotificationSoundOnUseCase> switchSensorNotificationSoundOnUseCaseProvider;

  private Provider<ScanQrViewModel> scanQrViewModelProvider;

  // Assigned inline as an argument while the stream section is built in initialize4, and read
  // nowhere else.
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

  private Provider<SensorNotificationViewModel> sensorNotificationViewModelProvider;

  private Provider<SensorSettingsViewModel> sensorSettingsViewModelProvider;

  private Provider<RenameSensorUseCase> renameSensorUseCaseProvider;

  private Provider<ResetSensorDefaultStateUseCase> resetSensorDefaultStateUseCaseProvider;

  private Provider<SetSensorImageUseCase> setSensorImageUseCaseProvider;

  private Provider<SensorInteractor> sensorInteractorProvider;

  private Provider<TvInteractor> tvInteractorProvider;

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

  // Read only once, as the cast input to bindTokenManagerProvider. Calling get() on it directly
  // would bypass that cache and build a separate token manager.
  private Provider<TokenManagerImpl> tokenManagerImplProvider;

  private Provider<ScenariosRepository> scenariosRepositoryProvider;

  private Provider<TimeZoneRepository> timeZoneRepositoryProvider;

  private Provider<VLCVideoPlayerViewModel> vLCVideoPlayerViewModelProvider;

  // Cached. Every activity, fragment, bottom sheet and cell view injected by this component
  // therefore receives the same factory, and with it the same map of view model providers.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Kept because linkProvider() calls the module method directly each time it runs, outside any
  // Provider.
  private final ResourceProviderModule resourceProviderModule;

  // Kept for libVLC() and vlcMediaPlayer(), which call module methods on every use rather than
  // through a cached provider.
  private final VLCModule vLCModule;

  // Kept for provideLocationDao(), which asks the module for a DAO directly rather than through
  // providesLocationDaoProvider.
  private final DaoModule daoModule;

  // Private, so Builder.build() is the only caller, and it fills every missing module first. The
  // modules not stored in fields are used only while the initialize passes create factories, and
  // those factories hold whatever they need from them.
  private DaggerAppComponent(AppModule appModule, SectionsModule sectionsModule, NetworkModule networkModule,
      WebSocketModule webSocketModule, ApiModule apiModule, InterceptorsModule interceptorsModule,
      ResourceProviderModule resourceProviderModule, SharedPreferencesModule sharedPreferencesModule,
      UtilDataObjectsModule utilDataObjectsModule, DaoModule daoModule, DateFormatterModule dateFormatterModule,
      FilterModule filterModule, CameraModule cameraModule, VLCModule vLCModule) {
    // Stored for helper methods used after construction. The initialize passes receive the same
    // objects as parameters and do not read these fields.
    this.resourceProviderModule = resourceProviderModule;
    this.vLCModule = vLCModule;
    this.daoModule = daoModule;
    // Provider wiring is split across several initialize methods.
    initialize(appModule, sectionsModule, networkModule, webSocketModule, apiModule, interceptorsModule,
        resourceProviderModule, sharedPreferencesModule, utilDataObjectsModule, daoModule, dateFormatterModule,
        filterModule, cameraModule, vLCModule);
    // Second pass. It reads fields assigned in the first, such as the location, user and auth
    // sections, the current-location use case and the Retrofit provider, so the passes cannot be
    // reordered.
    initialize2(appModule, sectionsModule, networkModule, webSocketModule, apiModule, interceptorsModule,
        resourceProviderModule, sharedPreferencesModule, utilDataObjectsModule, daoModule, dateFormatterModule,
        filterModule, cameraModule, vLCModule);
    // Third pass. It builds on fields from the first two, for example the preset, power plug,
    // camera and room sections, the image loader factory and the logout use case provider.
    initialize3(appModule, sectionsModule, networkModule, webSocketModule, apiModule, interceptorsModule,
        resourceProviderModule, sharedPreferencesModule, utilDataObjectsModule, daoModule, dateFormatterModule,
        filterModule, cameraModule, vLCModule);
    // Last pass. It assigns viewModelFactoryProvider, provideStreamControllerProvider and
    // provideSocketDatabaseMediatorProvider, which inject and provision methods read. None of
    // those methods is usable until this call returns.
    initialize4(appModule, sectionsModule, networkModule, webSocketModule, apiModule, interceptorsModule,
        resourceProviderModule, sharedPreferencesModule, utilDataObjectsModule, daoModule, dateFormatterModule,
        filterModule, cameraModule, vLCModule);
  }

  // Each call returns an independent Builder, and each build() creates a separate graph whose
  // DoubleCheck-cached objects are not shared with any other component.
  public static Builder builder() {
    return new Builder();
  }

  // Builds a new LogoutUseCase on every call, so each injected activity holds its own instance.
  // Its inputs are the cached token manager and the cached location, user and history sections, so
  // all such instances act on the same shared state. logoutUseCaseProvider builds the same type,
  // from the same four providers, for view models.
  private LogoutUseCase logoutUseCase() {
    return new LogoutUseCase(
        bindTokenManagerProvider.get(),
        provideLocationSectionProvider.get(),
        provideUserSectionProvider.get(),
        provideHistorySectionProvider.get());
  }

  // New delegate on each call, wrapping the one cached nullable device-details use case. Each
  // detail screen holds its own delegate over shared device data.
  private DeviceDelegate deviceDelegate() {
    return new DeviceDelegate(getUIDeviceDetailsByIdNullableUseCaseProvider.get());
  }

  // Builds the loader directly from the cached Context and environment instead of through
  // glideImageLoaderProvider. Each call yields a new loader, so every injected screen, sheet and
  // view holds its own.
  private GlideImageLoader glideImageLoader() {
    return new GlideImageLoader(provideContextProvider.get(), provideApiBaseUrlProvider.get());
  }

  // New cache over the cached Context on each call; only injectSelectImageActivity uses it.
  private GlideImageCache glideImageCache() {
    return new GlideImageCache(provideContextProvider.get());
  }

  // New adapter, with its own new image loader, each time; only injectDevicesFragment uses it.
  private DevicesAdapter devicesAdapter() {
    return new DevicesAdapter(glideImageLoader());
  }

  // New adapter for each HistoryFragment, built over the shared cached date formatter.
  private WeekRVAdapter weekRVAdapter() {
    return new WeekRVAdapter(correctDateFormatterProvider.get());
  }

  // New adapter with its own image loader; only injectPresetsFragment uses it.
  private CameraPresetAdapter cameraPresetAdapter() {
    return new CameraPresetAdapter(glideImageLoader());
  }

  // New object over the cached Context on each call. It is passed only through linkProvider(),
  // never stored.
  private LinkProviderImpl linkProviderImpl() {
    return new LinkProviderImpl(provideContextProvider.get());
  }

  // Runs the module method on a new LinkProviderImpl at every call. The scenario template details
  // activity and the main menu fragment each receive their own result.
  private LinkProvider linkProvider() {
    return ResourceProviderModule_ProvideQuatetroLinkProviderFactory.provideQuatetroLinkProvider(
        resourceProviderModule, linkProviderImpl());
  }

  // Built for each injection of the video service. It is made over the shared cached video player
  // section and scheduler provider, so a new holder still sees the same section as the player view
  // models.
  private VLCVideoPlayerStateHolder vLCVideoPlayerStateHolder() {
    return new VLCVideoPlayerStateHolder(
        provideVideoPlayerSectionProvider.get(), provideSchedulerProvider.get());
  }

  // Calls the module method with the cached Context each time; no LibVLC object is cached in this
  // component.
  private LibVLC libVLC() {
    return VLCModule_ProvideLibVlc$app_quatetroReleaseFactory.provideLibVlc$app_quatetroRelease(
        vLCModule, provideContextProvider.get());
  }

  // Goes through libVLC(), so the LibVLC it wraps comes from its own module call, separate from
  // any other call to libVLC().
  private VlcMediaPlayer vlcMediaPlayer() {
    return VLCModule_ProvideVlcMediaPlayerFactory.provideVlcMediaPlayer(vLCModule, libVLC());
  }

  // New adapter over the cached Context; only injectCalendarBottomSheet uses it.
  private CalendarAdapter calendarAdapter() {
    return new CalendarAdapter(provideContextProvider.get());
  }

  // New use case on the cached user section. Only provideWebSocketStartUseCase() calls it, so each
  // started listener gets its own.
  private GetCurrentUserUseCase getCurrentUserUseCase() {
    return new GetCurrentUserUseCase(provideUserSectionProvider.get());
  }

    // Builds the providers of the object graph from the given modules.
    private void initialize(final AppModule appModule, final SectionsModule sectionsModule, final NetworkModule networkModule, final WebSocketModule webSocketModule, final ApiModule apiModule, final InterceptorsModule interceptorsModule, final ResourceProviderModule resourceProviderModule, final SharedPreferencesModule sharedPreferencesModule, final UtilDataObjectsModule utilDataObjectsModule, final DaoModule daoModule, final DateFormatterModule dateFormatterModule, final FilterModule filterModule, final CameraModule cameraModule, final VLCModule vLCModule) {
        // Assigned first because most later factories take the Context. Cached, so the module
        // method runs once and every consumer sees the same Context.
        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModule));
        // The repository is not cached, but its only reader is the cached section on the next
        // line. One repository therefore backs the section that every BaseActivity and the Wi-Fi
        // interactor receive.
        this.networkStatusRepositoryProvider = NetworkStatusRepository_Factory.create(this.provideContextProvider);
        this.provideNetworkStatusSectionProvider = DoubleCheck.provider(SectionsModule_ProvideNetworkStatusSectionFactory.create(sectionsModule, this.networkStatusRepositoryProvider));
        // The flavor data factory has no inputs. The module wraps it and DoubleCheck caches the
        // result; the OkHttp clients and the settings section below need this field already
        // assigned.
        this.provideAppDataProvider = DoubleCheck.provider(UtilDataObjectsModule_ProvideAppDataProviderFactory.create(utilDataObjectsModule, QuatetroProductFlavorDataProvider_Factory.create()));
        // Token preferences come before either token storage, because both storages capture this
        // provider when they are created.
        this.provideTokenSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideTokenSharedPreferencesFactory.create(sharedPreferencesModule, this.provideContextProvider));
        this.provideTokenStorageProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideTokenStorageFactory.create(sharedPreferencesModule, this.provideTokenSharedPreferencesProvider));
        // Unscoped implementation factory over the cached token storage. Only the next line reads
        // it.
        this.tokenManagerImplProvider = TokenManagerImpl_Factory.create(this.provideTokenStorageProvider);
        // The raw cast lets a Provider of the implementation stand where a Provider of
        // TokenManager is declared. DoubleCheck then caches the implementation under the
        // interface, so every TokenManager consumer shares it.
        this.bindTokenManagerProvider = DoubleCheck.provider((Provider) this.tokenManagerImplProvider);
        // Unscoped and built from the Context; its only reader is the module binding on the next
        // line.
        this.androidDefaultConfigProvider = AndroidDefaultConfigProvider_Factory.create(this.provideContextProvider);
        this.bindDefaultConfigProvider = UtilDataObjectsModule_BindDefaultConfigProviderFactory.create(utilDataObjectsModule, this.androidDefaultConfigProvider);
        this.provideSettingsSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideSettingsSharedPreferencesFactory.create(sharedPreferencesModule, this.provideContextProvider));
        // Cached, and needed before the config manager below, which takes it as its third input.
        this.provideSettingSectionProvider = DoubleCheck.provider(SectionsModule_ProvideSettingSectionFactory.create(sectionsModule, this.provideSettingsSharedPreferencesProvider, this.provideAppDataProvider));
        // Not cached. It combines default config, flavor data and settings section, and it is read
        // only as the input of the cached AppConfigManager on the next line.
        this.quatetroAppConfigManagerProvider = QuatetroAppConfigManager_Factory.create(this.bindDefaultConfigProvider, this.provideAppDataProvider, this.provideSettingSectionProvider);
        // Wraps the concrete manager through the module and caches it. The environment, remote
        // config loading and feature toggles all read this single manager.
        this.provideAppConfigProvider = DoubleCheck.provider(UtilDataObjectsModule_ProvideAppConfigProviderFactory.create(utilDataObjectsModule, this.quatetroAppConfigManagerProvider));
        // Depends on the AppConfigManager assigned just above. Retrofit, both URL interceptors and
        // the auth section capture this provider further down, so it must be assigned before them.
        this.provideApiBaseUrlProvider = DoubleCheck.provider(UtilDataObjectsModule_ProvideApiBaseUrlProviderFactory.create(utilDataObjectsModule, this.provideAppConfigProvider));
        this.provideLogoutRouterProvider = DoubleCheck.provider(AppModule_ProvideLogoutRouterFactory.create(appModule, this.provideContextProvider));
        // Not cached; each reader below receives a fresh Gson when it builds.
        this.provideGsonProvider = NetworkModule_ProvideGsonFactory.create(networkModule);
        // Needs the token manager, environment, logout router and Gson fields, all assigned above.
        // The interceptor is not cached, so each client that takes it builds its own.
        this.provideAuthTokenInterceptorProvider = InterceptorsModule_ProvideAuthTokenInterceptorFactory.create(interceptorsModule, this.bindTokenManagerProvider, this.provideApiBaseUrlProvider, this.provideLogoutRouterProvider, this.provideGsonProvider);
        this.provideBaseApiUrlInterceptorProvider = InterceptorsModule_ProvideBaseApiUrlInterceptorFactory.create(interceptorsModule, this.provideApiBaseUrlProvider);
        this.provideHttpLogInterceptorProvider = NetworkModule_ProvideHttpLogInterceptorFactory.create(networkModule);
        // The auth, base URL and log interceptor providers are captured here from the lines above.
        // The client is cached, so its interceptors are built once, when the client is first
        // requested.
        this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModule, this.provideAppDataProvider, this.provideAuthTokenInterceptorProvider, this.provideBaseApiUrlInterceptorProvider, this.provideHttpLogInterceptorProvider));
        // Cached, so the Gson it holds is the one from its first get().
        this.provideGsonConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideGsonConverterFactoryFactory.create(networkModule, this.provideGsonProvider));
        // Built from the main client, converter factory and environment. Every API provider below
        // captures this cached Retrofit.
        this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModule, this.provideOkHttpClientProvider, this.provideGsonConverterFactoryProvider, this.provideApiBaseUrlProvider));
        // Cached auth API; the auth section is its only reader.
        this.provideAuthApiProvider = DoubleCheck.provider(ApiModule_ProvideAuthApiFactory.create(apiModule, this.provideRetrofitProvider));
        this.provideSubscriptionsTokenStorageProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideSubscriptionsTokenStorageFactory.create(sharedPreferencesModule, this.provideTokenSharedPreferencesProvider));
        // Cached client without the auth token interceptor; the auth section on the next line is
        // its only reader.
        this.provideCleanOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideCleanOkHttpClientFactory.create(networkModule, this.provideAppDataProvider, this.provideBaseApiUrlInterceptorProvider, this.provideHttpLogInterceptorProvider));
        // Cached. Combines the auth API, the environment, the token manager, the subscription
        // token storage, the clean client and a fresh Gson. Login, register, reset password, email
        // confirm, account switch and launch code all share it.
        this.provideAuthSectionProvider = DoubleCheck.provider(SectionsModule_ProvideAuthSectionFactory.create(sectionsModule, this.provideAuthApiProvider, this.provideApiBaseUrlProvider, this.bindTokenManagerProvider, this.provideSubscriptionsTokenStorageProvider, this.provideCleanOkHttpClientProvider, this.provideGsonProvider));
        // Not cached; the splash view model is its only reader.
        this.isAuthorizedUseCaseProvider = IsAuthorizedUseCase_Factory.create(this.provideAuthSectionProvider);
        // The implementation factory has no inputs; the module wraps it and DoubleCheck caches the
        // result.
        this.provideSchedulerProvider = DoubleCheck.provider(UtilDataObjectsModule_ProvideSchedulerProviderFactory.create(utilDataObjectsModule, SchedulerProviderImpl_Factory.create()));
        // Not cached. It reads the cached AppConfigManager and scheduler provider, and the splash
        // view model is its only consumer.
        this.loadRemoteConfigUseCaseProvider = LoadRemoteConfigUseCase_Factory.create(this.provideAppConfigProvider, this.provideSchedulerProvider);
        // Cached user API; the user section below is its only reader.
        this.provideUserApiProvider = DoubleCheck.provider(ApiModule_ProvideUserApiFactory.create(apiModule, this.provideRetrofitProvider));
        // Cached subscription API; the user section below is its only reader.
        this.provideSubscriptionApiProvider = DoubleCheck.provider(ApiModule_ProvideSubscriptionApiFactory.create(apiModule, this.provideRetrofitProvider));
        this.provideUserSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideUserSharedPreferencesFactory.create(sharedPreferencesModule, this.provideContextProvider));
        this.provideSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideSharedPreferencesProviderFactory.create(sharedPreferencesModule, this.provideUserSharedPreferencesProvider));
        // Cached database. Every DAO factory after this captures it, so it must come before any of
        // them.
        this.providesAppDatabaseProvider = DoubleCheck.provider(DaoModule_ProvidesAppDatabaseFactory.create(daoModule, this.provideContextProvider));
        // Not cached; each get() asks the module for a DAO from the one cached database.
        this.provideUserAccountsDaoProvider = DaoModule_ProvideUserAccountsDaoFactory.create(daoModule, this.providesAppDatabaseProvider);
        // The shared preferences provider is passed twice with raw casts so one cached object
        // fills two parameters declared with other types. The user section is cached, so those two
        // parameters hold the same wrapper.
        this.provideUserSectionProvider = DoubleCheck.provider(SectionsModule_ProvideUserSectionFactory.create(sectionsModule, this.provideUserApiProvider, this.provideSubscriptionApiProvider, (Provider) this.provideSharedPreferencesProvider, (Provider) this.provideSharedPreferencesProvider, this.provideUserAccountsDaoProvider));
        this.provideNotificationsDaoProvider = DaoModule_ProvideNotificationsDaoFactory.create(daoModule, this.providesAppDatabaseProvider);
        // Not cached; the history sync and notifications sections each take it, and each gets its
        // API object from a new module call on the shared Retrofit.
        this.provideHistoryApiProvider = ApiModule_ProvideHistoryApiFactory.create(apiModule, this.provideRetrofitProvider);
        this.providesNotificationEventDaoProvider = DaoModule_ProvidesNotificationEventDaoFactory.create(daoModule, this.providesAppDatabaseProvider);
        // Not cached. Pairing, account, settings, scenario template, provisioning and error-flow
        // code each get their own use case over the cached user section.
        this.getCurrentUserUseCaseProvider = GetCurrentUserUseCase_Factory.create(this.provideUserSectionProvider);
        // Cached. It captures the main client and the environment, both assigned above, and
        // several sections later share it.
        this.provideWebSocketInteractorProvider = DoubleCheck.provider(WebSocketModule_ProvideWebSocketInteractorFactory.create(webSocketModule, this.provideOkHttpClientProvider, this.provideApiBaseUrlProvider));
        this.provideLocationApiProvider = DoubleCheck.provider(ApiModule_ProvideLocationApiFactory.create(apiModule, this.provideRetrofitProvider));
        this.providesLocationDaoProvider = DaoModule_ProvidesLocationDaoFactory.create(daoModule, this.providesAppDatabaseProvider);
        this.provideMediaApiProvider = DoubleCheck.provider(ApiModule_ProvideMediaApiFactory.create(apiModule, this.provideRetrofitProvider));
        // Not cached and built from the Context. Each formatter below receives a new format string
        // provider when it is built.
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
        // These last three formatters take only the module, with no format string provider.
        this.providesMediaDateFormatterProvider = DateFormatterModule_ProvidesMediaDateFormatterFactory.create(dateFormatterModule);
        this.providesStatisticsDateFormatterProvider = DateFormatterModule_ProvidesStatisticsDateFormatterFactory.create(dateFormatterModule);
        this.providesCameraEventDateFormatterProvider = DateFormatterModule_ProvidesCameraEventDateFormatterFactory.create(dateFormatterModule);
        // The size given to builder equals the 23 put calls. Every formatter field must be
        // assigned before this point, because the map captures the provider objects as they are
        // now. Keys are the literal strings shown, so any caller must pass exactly one of them.
        this.mapOfStringAndProviderOfDateFormatterProvider = MapProviderFactory.<String, DateFormatter>builder(23).put("yyyy-MM-dd'T'HH:mm:ss'Z'", this.providesFullDateFormatterProvider).put("yyyy-MM-dd-HH-mm-ss", this.providesFullFileDateFormatterProvider).put("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", this.providesFullMillisDateFormatterProvider).put("LAST_EVENT_FORMATTER_24", this.providesLastEvent24DateFormatterProvider).put("LAST_EVENT_FORMATTER_12", this.providesLastEvent12DateFormatterProvider).put("MMMM", this.provideMonthFormatterProvider).put("d MMMM", this.provideMonthFullDayFormatterProvider).put("d MMM", this.provideMonthShortDayFormatterProvider).put("d MMM yyyy", this.provideMonthShortDayYearFormatterProvider).put("yyyy-MM-dd", this.provideDateFormatterProvider).put("dd", this.provideDayOfMonthFormatterProvider).put("dd MMMM HH:mm", this.provideDateTimeShort24MonthFullFormatterProvider).put("HH:mm", this.provideTime24FormatterProvider).put("h:mm a", this.provideTime12FormatterProvider).put("dd MMM HH:mm", this.provideDateTimeShort24FormatterProvider).put("COMPLEX_MONTH_DAY_FORMATTER", this.provideMonthDayFormatterProvider).put("dd.MM", this.provideMonthDaysFormatterProvider).put("EEEE, dd.MM", this.provideMonthDayWeekFormatterProvider).put("EEEE, dd MMM", this.provideMonthShortDayWeekFormatterProvider).put("HH:mm, dd MMM yyyy", this.provideTimeDayMonthFullFormatterProvider).put("MEDIA_FORMATTER", this.providesMediaDateFormatterProvider).put("STATISTICS_FORMATTER", this.providesStatisticsDateFormatterProvider).put("CAMERA_EVENT_FORMATTER", this.providesCameraEventDateFormatterProvider).build();
        // Cached. It needs both the Context and the formatter map assigned above.
        this.correctDateFormatterProvider = DoubleCheck.provider(CorrectDateFormatter_Factory.create(this.provideContextProvider, this.mapOfStringAndProviderOfDateFormatterProvider));
        // Cached. It combines the location API, location and event DAOs, the shared preferences
        // wrapper (raw-cast), the media API and the date formatter. Many use cases and sections
        // read it.
        this.provideLocationSectionProvider = DoubleCheck.provider(SectionsModule_ProvideLocationSectionFactory.create(sectionsModule, this.provideLocationApiProvider, this.providesLocationDaoProvider, this.providesNotificationEventDaoProvider, (Provider) this.provideSharedPreferencesProvider, this.provideMediaApiProvider, this.correctDateFormatterProvider));
        // Cached. It needs the event DAO, history API, current-user use case, WebSocket
        // interactor, location section and date formatter, all assigned above.
        this.provideHistorySyncSectionProvider = DoubleCheck.provider(SectionsModule_ProvideHistorySyncSectionFactory.create(sectionsModule, this.providesNotificationEventDaoProvider, this.provideHistoryApiProvider, this.getCurrentUserUseCaseProvider, this.provideWebSocketInteractorProvider, this.provideLocationSectionProvider, this.correctDateFormatterProvider));
        // Cached over the location section. The notifications section captures it on the next
        // line, so it has to be set first.
        this.getLocationsUseCaseProvider = DoubleCheck.provider(GetLocationsUseCase_Factory.create(this.provideLocationSectionProvider));
        // Cached. It combines the notifications DAO, the history API, the history sync section and
        // the cached locations use case.
        this.provideNotificationsSectionProvider = DoubleCheck.provider(SectionsModule_ProvideNotificationsSectionFactory.create(sectionsModule, this.provideNotificationsDaoProvider, this.provideHistoryApiProvider, this.provideHistorySyncSectionProvider, this.getLocationsUseCaseProvider));
        this.provideScenarioApiProvider = ApiModule_ProvideScenarioApiFactory.create(apiModule, this.provideRetrofitProvider);
        this.provideScenarioDaoProvider = DaoModule_ProvideScenarioDaoFactory.create(daoModule, this.providesAppDatabaseProvider);
        // Not cached, but its only reader is the cached scenarios section on the next line, so one
        // repository backs that section.
        this.scenariosRepositoryProvider = ScenariosRepository_Factory.create(this.provideScenarioApiProvider, this.provideScenarioDaoProvider);
        // Cached. Refresh, launch, toggle, scenario list and template code all share it.
        this.provideScenariosSectionProvider = DoubleCheck.provider(SectionsModule_ProvideScenariosSectionFactory.create(sectionsModule, this.scenariosRepositoryProvider));
        // Not cached. Many create, update and delete use cases take it, each receiving its own
        // instance over the shared location and scenarios sections.
        this.refreshLocationsUseCaseProvider = RefreshLocationsUseCase_Factory.create(this.provideLocationSectionProvider, this.provideScenariosSectionProvider);
        this.provideUploadImageApiProvider = DoubleCheck.provider(ApiModule_ProvideUploadImageApiFactory.create(apiModule, this.provideRetrofitProvider));
        // Cached and built from the Context; the upload image section on the next line is its only
        // reader.
        this.provideImageSectionProvider = DoubleCheck.provider(SectionsModule_ProvideImageSectionFactory.create(sectionsModule, this.provideContextProvider));
        // Cached. It combines the upload API with the image section. Location, room, scenario,
        // device, sensor and preset image code all share it.
        this.provideUploadImageSectionProvider = DoubleCheck.provider(SectionsModule_ProvideUploadImageSectionFactory.create(sectionsModule, this.provideUploadImageApiProvider, this.provideImageSectionProvider));
        // Not cached; it uses the refresh use case and upload section assigned just above.
        this.createLocationUseCaseProvider = CreateLocationUseCase_Factory.create(this.provideLocationSectionProvider, this.refreshLocationsUseCaseProvider, this.provideUploadImageSectionProvider);
        // Cached and built from the Context; the launch use case is its only reader.
        this.provideProvisionStringProvider = DoubleCheck.provider(ResourceProviderModule_ProvideProvisionStringProviderFactory.create(resourceProviderModule, this.provideContextProvider));
        // Not cached; the launch use case on the next line is its only reader, through a raw cast.
        this.oneSignalRegisterPushNotificationUseCaseProvider = OneSignalRegisterPushNotificationUseCase_Factory.create(this.provideUserSectionProvider);
        // Takes eight inputs, all assigned above. The raw cast lets the push registration provider
        // fill a parameter declared with another type. It is not cached, so splash, login and
        // account switch each get their own launch use case.
        this.launchAppUseCaseProvider = LaunchAppUseCase_Factory.create(this.provideUserSectionProvider, this.provideNotificationsSectionProvider, this.provideLocationSectionProvider, this.createLocationUseCaseProvider, this.provideProvisionStringProvider, (Provider) this.oneSignalRegisterPushNotificationUseCaseProvider, this.provideScenariosSectionProvider, this.provideAuthSectionProvider);
        this.getAppVersionNameUseCaseProvider = GetAppVersionNameUseCase_Factory.create(this.provideAppDataProvider);
        // Cached over the cached locations use case, and read by the nullable device-details use
        // case below.
        this.getAllDevicesUseCaseProvider = DoubleCheck.provider(GetAllDevicesUseCase_Factory.create(this.getLocationsUseCaseProvider));
        this.getCurrentLocationUseCaseProvider = DoubleCheck.provider(GetCurrentLocationUseCase_Factory.create(this.provideLocationSectionProvider));
        // Cached over the cached current-location use case. Device, filter, statistics, unpairing
        // and interactor code share it.
        this.getAllDevicesForCurrentLocationUseCaseProvider = DoubleCheck.provider(GetAllDevicesForCurrentLocationUseCase_Factory.create(this.getCurrentLocationUseCaseProvider));
        this.setCurrentLocationIdUseCaseProvider = SetCurrentLocationIdUseCase_Factory.create(this.provideLocationSectionProvider);
        // Cached. It needs the two cached device use cases, the location section and the
        // set-current-location use case, all assigned just above.
        this.getUIDeviceDetailsByIdNullableUseCaseProvider = DoubleCheck.provider(GetUIDeviceDetailsByIdNullableUseCase_Factory.create(this.getAllDevicesUseCaseProvider, this.getAllDevicesForCurrentLocationUseCaseProvider, this.provideLocationSectionProvider, this.setCurrentLocationIdUseCaseProvider));
        // Its six inputs are all assigned in this pass. The result is not cached and reaches the
        // splash screen through the view model map.
        this.splashViewModelProvider = SplashViewModel_Factory.create(this.isAuthorizedUseCaseProvider, this.loadRemoteConfigUseCaseProvider, this.launchAppUseCaseProvider, this.getAppVersionNameUseCaseProvider, this.getUIDeviceDetailsByIdNullableUseCaseProvider, this.provideSettingSectionProvider);
        // Not cached. It reuses the launch use case provider, so a login builds a new launch use
        // case over the shared sections.
        this.loginUseCaseProvider = LoginUseCase_Factory.create(this.provideAuthSectionProvider, this.launchAppUseCaseProvider);
        this.getRegisterStatusUseCaseProvider = GetRegisterStatusUseCase_Factory.create(this.provideAuthSectionProvider);
        this.addUserAccountUseCaseProvider = AddUserAccountUseCase_Factory.create(this.provideUserSectionProvider);
        this.updateUserAccountUseCaseProvider = UpdateUserAccountUseCase_Factory.create(this.provideUserSectionProvider);
        this.getUnReadNotificationsCountListUseCaseProvider = GetUnReadNotificationsCountListUseCase_Factory.create(this.provideNotificationsSectionProvider);
        // Not cached, and read by GetCurrentUserAndAccountsUseCase at the start of the next pass.
        this.getUserAccountsUseCaseProvider = GetUserAccountsUseCase_Factory.create(this.provideUserSectionProvider);
    }

  // Second pass. Its parameters are the same module objects under Param names, and it reads fields
  // set by the first pass, such as the locations, current-user and current-location use cases and
  // the auth section.
  private void initialize2(final AppModule appModuleParam, final SectionsModule sectionsModuleParam,
      final NetworkModule networkModuleParam, final WebSocketModule webSocketModuleParam,
      final ApiModule apiModuleParam, final InterceptorsModule interceptorsModuleParam,
      final ResourceProviderModule resourceProviderModuleParam,
      final SharedPreferencesModule sharedPreferencesModuleParam,
      final UtilDataObjectsModule utilDataObjectsModuleParam, final DaoModule daoModuleParam,
      final DateFormatterModule dateFormatterModuleParam, final FilterModule filterModuleParam,
      final CameraModule cameraModuleParam, final VLCModule vLCModuleParam) {
    // Combines the unread count, account, location and current-user use cases with the cached
    // token storage. None of its inputs is new in this pass, so it can come first here.
    this.getCurrentUserAndAccountsUseCaseProvider = GetCurrentUserAndAccountsUseCase_Factory.create(getUnReadNotificationsCountListUseCaseProvider, getUserAccountsUseCaseProvider, getLocationsUseCaseProvider, getCurrentUserUseCaseProvider, getCurrentLocationUseCaseProvider, provideTokenStorageProvider);
    // Needs the current-user-and-accounts provider from the line above. Login and email confirm
    // view models both take it.
    this.saveUsersUseCaseProvider = SaveUsersUseCase_Factory.create(addUserAccountUseCaseProvider, updateUserAccountUseCaseProvider, getCurrentUserAndAccountsUseCaseProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginUseCaseProvider, getRegisterStatusUseCaseProvider, saveUsersUseCaseProvider);
    // Cached and built from the Context. The countries list and country-by-id use cases both read
    // this one provider.
    this.provideCountiesListProvider = DoubleCheck.provider(ResourceProviderModule_ProvideCountiesListProviderFactory.create(resourceProviderModuleParam, provideContextProvider));
    this.getCountriesListUseCaseProvider = GetCountriesListUseCase_Factory.create(provideCountiesListProvider);
    this.provideTimeZoneApiProvider = ApiModule_ProvideTimeZoneApiFactory.create(apiModuleParam, provideRetrofitProvider);
    // Not cached, but its only reader is the cached time zone section on the next line.
    this.timeZoneRepositoryProvider = TimeZoneRepository_Factory.create(provideTimeZoneApiProvider);
    // Cached. The register use case and the time zone view model share it.
    this.provideTimeZoneSectionProvider = DoubleCheck.provider(SectionsModule_ProvideTimeZoneSectionFactory.create(sectionsModuleParam, timeZoneRepositoryProvider));
    // The username generator factory is created inline and has no inputs, so each register use
    // case gets its own generator.
    this.registerUseCaseProvider = RegisterUseCase_Factory.create(provideAuthSectionProvider, provideTimeZoneSectionProvider, GenerateUsernameUseCase_Factory.create());
    this.signupViewModelProvider = SignupViewModel_Factory.create(getCountriesListUseCaseProvider, registerUseCaseProvider);
    this.resetPasswordUseCaseProvider = ResetPasswordUseCase_Factory.create(provideAuthSectionProvider);
    this.forgotPasswordViewModelProvider = ForgotPasswordViewModel_Factory.create(resetPasswordUseCaseProvider);
    // Not cached; built over the current-user use case.
    this.mainViewModelProvider = MainViewModel_Factory.create(getCurrentUserUseCaseProvider);
    this.mainMenuViewModelProvider = MainMenuViewModel_Factory.create(getCurrentLocationUseCaseProvider, getLocationsUseCaseProvider, setCurrentLocationIdUseCaseProvider, getCurrentUserUseCaseProvider, getUnReadNotificationsCountListUseCaseProvider, getAppVersionNameUseCaseProvider, provideSettingSectionProvider);
    // History section assigned here, after the first pass, because nothing in that pass needs it.
    // logoutUseCase() and the logout use case provider read it, and so do the calendar, history
    // range, room event and siren code in later passes.
    this.provideHistorySectionProvider = DoubleCheck.provider(SectionsModule_ProvideHistorySectionFactory.create(sectionsModuleParam, providesNotificationEventDaoProvider));
    // Needs the history section from the line above. User settings, account switch, email confirm
    // and environments code all take this provider.
    this.logoutUseCaseProvider = LogoutUseCase_Factory.create(bindTokenManagerProvider, provideLocationSectionProvider, provideUserSectionProvider, provideHistorySectionProvider);
    // Not cached. It combines the auth section, the logout and launch use cases and the cached
    // token manager.
    this.switchUserAccountUseCaseProvider = SwitchUserAccountUseCase_Factory.create(provideAuthSectionProvider, logoutUseCaseProvider, launchAppUseCaseProvider, bindTokenManagerProvider);
    this.accountsViewModelProvider = AccountsViewModel_Factory.create(switchUserAccountUseCaseProvider, getCurrentUserAndAccountsUseCaseProvider);
    this.armLocationUseCaseProvider = ArmLocationUseCase_Factory.create(provideLocationSectionProvider);
    this.disarmLocationUseCaseProvider = DisarmLocationUseCase_Factory.create(provideLocationSectionProvider);
    // Not cached. It combines the scenarios section, the arm and disarm use cases, the
    // current-location use case and the location section.
    this.toggleScenarioUseCaseProvider = ToggleScenarioUseCase_Factory.create(provideScenariosSectionProvider, armLocationUseCaseProvider, disarmLocationUseCaseProvider, getCurrentLocationUseCaseProvider, provideLocationSectionProvider);
    this.awaitArmDisarmCurrentLocationUseCaseProvider = AwaitArmDisarmCurrentLocationUseCase_Factory.create(getCurrentLocationUseCaseProvider, provideLocationSectionProvider);
    this.scenarioDetailViewModelProvider = ScenarioDetailViewModel_Factory.create(provideScenariosSectionProvider, getCurrentLocationUseCaseProvider, setCurrentLocationIdUseCaseProvider, toggleScenarioUseCaseProvider, awaitArmDisarmCurrentLocationUseCaseProvider);
    this.uploadScenarioImageUseCaseProvider = UploadScenarioImageUseCase_Factory.create(provideUploadImageSectionProvider, provideScenariosSectionProvider);
    // Unscoped image loader factory over the Context and environment. It is passed only to view
    // models, always through a raw cast.
    this.glideImageLoaderProvider = GlideImageLoader_Factory.create(provideContextProvider, provideApiBaseUrlProvider);
    // The raw cast lets the concrete loader provider fill a parameter declared with another type.
    this.scenarioSettingsViewModelProvider = ScenarioSettingsViewModel_Factory.create(provideScenariosSectionProvider, uploadScenarioImageUseCaseProvider, (Provider) glideImageLoaderProvider);
    this.selectScenarioTemplateViewModelProvider = SelectScenarioTemplateViewModel_Factory.create(getCurrentLocationUseCaseProvider);
    this.setupScenarioTemplateViewModelProvider = SetupScenarioTemplateViewModel_Factory.create(getCurrentLocationUseCaseProvider);
    this.saveScenarioTemplateViewModelProvider = SaveScenarioTemplateViewModel_Factory.create(getCurrentLocationUseCaseProvider, provideScenariosSectionProvider, provideUploadImageSectionProvider);
    this.detailsScenarioTemplateViewModelProvider = DetailsScenarioTemplateViewModel_Factory.create(getCurrentLocationUseCaseProvider, getCurrentUserUseCaseProvider);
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
    // Cached device section, despite the field name. The sensor DAO is assigned on the line above
    // because this section captures it.
    this.providePresetSectionProvider = DoubleCheck.provider(SectionsModule_ProvidePresetSectionFactory.create(sectionsModuleParam, provideDeviceApiProvider, providesLocationDaoProvider, provideSensorDaoProvider));
    // Not cached; its only reader is the interactor map.
    this.sensorInteractorProvider = SensorInteractor_Factory.create(providePresetSectionProvider);
    this.getDeviceByEndpointIdUseCaseProvider = GetDeviceByEndpointIdUseCase_Factory.create(providePresetSectionProvider);
    this.providePowerPlugApiProvider = ApiModule_ProvidePowerPlugApiFactory.create(apiModuleParam, provideRetrofitProvider);
    this.provideHeaterApiProvider = ApiModule_ProvideHeaterApiFactory.create(apiModuleParam, provideRetrofitProvider);
    // Not cached. It captures the power plug API, the API provider assigned on the previous line,
    // the sensor DAO and the current-location use case.
    this.providePowerPlugSectionProvider = SectionsModule_ProvidePowerPlugSectionFactory.create(sectionsModuleParam, providePowerPlugApiProvider, provideHeaterApiProvider, provideSensorDaoProvider, getCurrentLocationUseCaseProvider);
    this.powerPlugSwitchUseCaseProvider = PowerPlugSwitchUseCase_Factory.create(getDeviceByEndpointIdUseCaseProvider, providePowerPlugSectionProvider);
    this.powerPlugRemoveAlarmsUseCaseProvider = PowerPlugRemoveAlarmsUseCase_Factory.create(providePowerPlugSectionProvider);
    // Not cached. It is built from the switch and alarm use cases and a power plug section, and it
    // is read only through the interactor map.
    this.powerPlugInteractorProvider = PowerPlugInteractor_Factory.create(powerPlugSwitchUseCaseProvider, powerPlugRemoveAlarmsUseCaseProvider, providePowerPlugSectionProvider);
    // Cached camera API. The camera section on the next line is not cached, so each new camera
    // section still shares this one API.
    this.provideCameraApiProvider = DoubleCheck.provider(ApiModule_ProvideCameraApiFactory.create(apiModuleParam, provideRetrofitProvider));
    // Not cached. Move, preset, video and camera settings code each get their own section object
    // over shared APIs and DAO.
    this.provideCameraSectionProvider = SectionsModule_ProvideCameraSectionFactory.create(sectionsModuleParam, provideCameraApiProvider, provideDeviceApiProvider, providesLocationDaoProvider);
    this.moveCameraUseCaseProvider = MoveCameraUseCase_Factory.create(provideCameraSectionProvider);
    // Not cached. Combines the device section, the move use case and a camera section; read only
    // through the interactor map.
    this.cameraInteractorProvider = CameraInteractor_Factory.create(providePresetSectionProvider, moveCameraUseCaseProvider, provideCameraSectionProvider);
    this.powerPlugZwaveInteractorProvider = PowerPlugZwaveInteractor_Factory.create(powerPlugSwitchUseCaseProvider);
    this.powerPlugWifiInteractorProvider = PowerPlugWifiInteractor_Factory.create(providePowerPlugSectionProvider);
    this.provideHeaterSectionProvider = SectionsModule_ProvideHeaterSectionFactory.create(sectionsModuleParam, provideHeaterApiProvider, providesLocationDaoProvider);
    this.heaterInteractorProvider = HeaterInteractor_Factory.create(provideHeaterSectionProvider);
    this.provideSMiniRelayApiProvider = ApiModule_ProvideSMiniRelayApiFactory.create(apiModuleParam, provideRetrofitProvider);
    this.provideMiniRelaySectionProvider = SectionsModule_ProvideMiniRelaySectionFactory.create(sectionsModuleParam, provideSMiniRelayApiProvider);
    this.miniRelayInteractorProvider = MiniRelayInteractor_Factory.create(provideMiniRelaySectionProvider);
    this.provideRedAtomApiProvider = ApiModule_ProvideRedAtomApiFactory.create(apiModuleParam, provideRetrofitProvider);
    // Not cached, but its only reader is the cached section on the next line.
    this.redAtomRepositoryProvider = RedAtomRepository_Factory.create(provideSensorDaoProvider, providesLocationDaoProvider, provideRedAtomApiProvider, provideWebSocketInteractorProvider);
    // Cached. The two remote-control interactors, the control and brand view models and the
    // related use cases share it.
    this.provideRedAtomSectionProvider = DoubleCheck.provider(SectionsModule_ProvideRedAtomSectionFactory.create(sectionsModuleParam, redAtomRepositoryProvider));
    this.conditionerInteractorProvider = ConditionerInteractor_Factory.create(provideRedAtomSectionProvider);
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
    // Cached. It captures the ten-entry interactor map, which is assigned just above and not read
    // by anything else.
    this.deviceInteractorsFactoryProvider = DoubleCheck.provider(DeviceInteractorsFactory_Factory.create(mapOfClassOfAndProviderOfDeviceInteractorProvider));
    // Cached. It pairs the interactor factory with the cached current-location devices use case.
    this.deviceInteractorsProvider = DoubleCheck.provider(DeviceInteractorsProvider_Factory.create(deviceInteractorsFactoryProvider, getAllDevicesForCurrentLocationUseCaseProvider));
    // Not cached. Besides the interactors provider it takes settings and refresh use cases and the
    // flavor data.
    this.devicesViewModelProvider = DevicesViewModel_Factory.create(refreshLocationsUseCaseProvider, setCompactViewUseCaseProvider, getCompactViewUseCaseProvider, getDevicesSortingUseCaseProvider, setDevicesSortingUseCaseProvider, deviceInteractorsProvider, provideAppDataProvider);
    // Cached. It is assigned here because the scenario UI use case on the next line is its first
    // reader.
    this.provideFeatureToggleProvider = DoubleCheck.provider(UtilDataObjectsModule_ProvideFeatureToggleProviderFactory.create(utilDataObjectsModuleParam, provideAppConfigProvider));
    this.getScenariosUIUseCaseProvider = GetScenariosUIUseCase_Factory.create(provideScenariosSectionProvider, getCurrentLocationUseCaseProvider, provideFeatureToggleProvider);
    this.scenarioViewModelProvider = ScenarioViewModel_Factory.create(getScenariosUIUseCaseProvider, toggleScenarioUseCaseProvider, setCompactViewUseCaseProvider, awaitArmDisarmCurrentLocationUseCaseProvider, provideScenariosSectionProvider, getCompactViewUseCaseProvider, getCurrentLocationUseCaseProvider);
    // Cached pairing API; read only by the cached pairing section on the next line.
    this.providePairingApiProvider = DoubleCheck.provider(ApiModule_ProvidePairingApiFactory.create(apiModuleParam, provideRetrofitProvider));
    // Cached. Start, stop and paired-sensor use cases share it.
    this.providePairingSectionProvider = DoubleCheck.provider(SectionsModule_ProvidePairingSectionFactory.create(sectionsModuleParam, providePairingApiProvider, provideWebSocketInteractorProvider));
    this.startPairingUseCaseProvider = StartPairingUseCase_Factory.create(providePairingSectionProvider);
    this.stopPairingUseCaseProvider = StopPairingUseCase_Factory.create(providePairingSectionProvider);
    this.pairedSensorsUseCaseProvider = PairedSensorsUseCase_Factory.create(getCurrentUserUseCaseProvider, providePairingSectionProvider);
    this.provideTimeUtilProvider = DoubleCheck.provider(AppModule_ProvideTimeUtilFactory.create(appModuleParam));
    // The pairing time use case factory is created inline and has no inputs. The time util
    // provider is assigned on the line above.
    this.pairingViewModelProvider = PairingViewModel_Factory.create(startPairingUseCaseProvider, stopPairingUseCaseProvider, pairedSensorsUseCaseProvider, GetPairingTimeUseCase_Factory.create(), provideTimeUtilProvider);
    this.provideRouterApiProvider = DoubleCheck.provider(ApiModule_ProvideRouterApiFactory.create(apiModuleParam, provideRetrofitProvider));
    // Not cached, but its only reader is the cached router section on the next line.
    this.routerRepositoryProvider = RouterRepository_Factory.create(provideRouterApiProvider);
    // Cached. Unpairing, siren settings, siren and the broadcast receiver inject all share it.
    this.provideRouterSectionProvider = DoubleCheck.provider(SectionsModule_ProvideRouterSectionFactory.create(sectionsModuleParam, routerRepositoryProvider));
    this.unpairingViewModelProvider = UnpairingViewModel_Factory.create(provideRouterSectionProvider, getAllDevicesForCurrentLocationUseCaseProvider, getCurrentUserUseCaseProvider, provideAppDataProvider);
    this.notFoundPairingViewModelProvider = NotFoundPairingViewModel_Factory.create(provideAppDataProvider, getCurrentUserUseCaseProvider);
    this.selectHubViewModelProvider = SelectHubViewModel_Factory.create(getCurrentLocationUseCaseProvider);
    this.provideRoomApiProvider = ApiModule_ProvideRoomApiFactory.create(apiModuleParam, provideRetrofitProvider);
    this.provideRoomDaoProvider = DaoModule_ProvideRoomDaoFactory.create(daoModuleParam, providesAppDatabaseProvider);
    // Not cached. Each room use case and view model that takes it receives its own section over
    // the shared API and DAOs.
    this.provideRoomSectionProvider = SectionsModule_ProvideRoomSectionFactory.create(sectionsModuleParam, provideRoomApiProvider, provideRoomDaoProvider, provideSensorDaoProvider, providesLocationDaoProvider);
    this.getRoomsForCurrentLocationUseCaseProvider = GetRoomsForCurrentLocationUseCase_Factory.create(provideLocationSectionProvider, provideRoomSectionProvider);
    // Not cached and built over the cached date formatter. Room, history, notifications and siren
    // code each get their own mapper.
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
    // Needs the location, upload and room sections and the refresh use case. The create room use
    // case in the next pass captures it.
    this.updateRoomImageUseCaseProvider = UpdateRoomImageUseCase_Factory.create(provideLocationSectionProvider, provideUploadImageSectionProvider, provideRoomSectionProvider, refreshLocationsUseCaseProvider);
  }

    // Third pass. It relies on the second for the room section, image loader factory, preset,
    // power plug, camera and router sections, and the logout use case provider.
    private void initialize3(final AppModule appModuleParam, final SectionsModule sectionsModuleParam, final NetworkModule networkModuleParam, final WebSocketModule webSocketModuleParam, final ApiModule apiModuleParam, final InterceptorsModule interceptorsModuleParam, final ResourceProviderModule resourceProviderModuleParam, final SharedPreferencesModule sharedPreferencesModuleParam, final UtilDataObjectsModule utilDataObjectsModuleParam, final DaoModule daoModuleParam, final DateFormatterModule dateFormatterModuleParam, final FilterModule filterModuleParam, final CameraModule cameraModuleParam, final VLCModule vLCModuleParam) {
        // Reuses the update-image provider from the end of the previous pass, so room creation can
        // set an image through the same kind of use case.
        this.createRoomUseCaseProvider = CreateRoomUseCase_Factory.create(this.provideRoomSectionProvider, this.provideLocationSectionProvider, this.updateRoomImageUseCaseProvider, this.refreshLocationsUseCaseProvider);
        this.deleteRoomUseCaseProvider = DeleteRoomUseCase_Factory.create(this.provideLocationSectionProvider, this.provideRoomSectionProvider, this.refreshLocationsUseCaseProvider);
        this.updateRoomNameUseCaseProvider = UpdateRoomNameUseCase_Factory.create(this.provideLocationSectionProvider, this.provideRoomSectionProvider, this.refreshLocationsUseCaseProvider);
        // Not cached. It combines create, delete, image, name and room lookup use cases.
        this.roomSettingsViewModelProvider = RoomSettingsViewModel_Factory.create(this.createRoomUseCaseProvider, this.deleteRoomUseCaseProvider, this.updateRoomImageUseCaseProvider, this.updateRoomNameUseCaseProvider, this.getRoomByIdUseCaseProvider);
        this.getCalendarEventsUseCaseProvider = GetCalendarEventsUseCase_Factory.create(this.provideLocationSectionProvider, this.provideHistorySectionProvider);
        this.getCurrentHistorySyncUseCaseProvider = GetCurrentHistorySyncUseCase_Factory.create(this.provideHistorySyncSectionProvider);
        // Needs the calendar and current sync use cases from the two lines above, plus the cached
        // formatter.
        this.getHistoryUICalendarUseCaseProvider = GetHistoryUICalendarUseCase_Factory.create(this.correctDateFormatterProvider, this.getCalendarEventsUseCaseProvider, this.getCurrentHistorySyncUseCaseProvider);
        this.getHistoryEventsForRangeUseCaseProvider = GetHistoryEventsForRangeUseCase_Factory.create(this.getCurrentLocationUseCaseProvider, this.provideHistorySectionProvider);
        this.getHistoryUIEventsUseCaseProvider = GetHistoryUIEventsUseCase_Factory.create(this.getHistoryEventsForRangeUseCaseProvider, this.impactEventToUIHistoryEventMapperProvider);
        // Not cached. Its inputs include two cached use cases, the formatter, the two history UI
        // use cases above and the scenario UI use case.
        this.historyViewModelProvider = HistoryViewModel_Factory.create(this.correctDateFormatterProvider, this.getCurrentLocationUseCaseProvider, this.getHistoryUICalendarUseCaseProvider, this.getHistoryUIEventsUseCaseProvider, this.getUIDeviceDetailsByIdNullableUseCaseProvider, this.getScenariosUIUseCaseProvider);
        this.getCountryByIdUseCaseProvider = GetCountryByIdUseCase_Factory.create(this.provideCountiesListProvider);
        this.deleteAccountUseCaseProvider = DeleteAccountUseCase_Factory.create(this.provideUserSectionProvider);
        this.renameUserUseCaseProvider = RenameUserUseCase_Factory.create(this.provideUserSectionProvider);
        this.changePasswordUseCaseProvider = ChangePasswordUseCase_Factory.create(this.provideUserSectionProvider);
        this.oneSignalUnRegisterPushNotificationUseCaseProvider = OneSignalUnRegisterPushNotificationUseCase_Factory.create(this.provideUserSectionProvider);
        this.deleteUserCachedAccountUseCaseProvider = DeleteUserCachedAccountUseCase_Factory.create(this.provideUserSectionProvider);
        // Two raw casts: one lets the push unregistration provider fill a parameter declared with
        // another type, and the other does the same for the shared preferences wrapper.
        this.userSettingsViewModelProvider = UserSettingsViewModel_Factory.create(this.getCurrentUserUseCaseProvider, this.getCountryByIdUseCaseProvider, this.logoutUseCaseProvider, this.deleteAccountUseCaseProvider, this.renameUserUseCaseProvider, this.changePasswordUseCaseProvider, (Provider) this.oneSignalUnRegisterPushNotificationUseCaseProvider, this.deleteUserCachedAccountUseCaseProvider, (Provider) this.provideSharedPreferencesProvider);
        this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(this.getCurrentUserUseCaseProvider, this.provideUserSectionProvider);
        // Not cached. It takes the cached subscriptions token storage with the user and auth
        // sections.
        this.subscriptionsListViewModelProvider = SubscriptionsListViewModel_Factory.create(this.provideSubscriptionsTokenStorageProvider, this.provideUserSectionProvider, this.provideAuthSectionProvider);
        this.refreshSensorsUseCaseProvider = RefreshSensorsUseCase_Factory.create(this.provideRoomSectionProvider, this.providePresetSectionProvider, this.provideLocationSectionProvider);
        this.renameSensorUseCaseProvider = RenameSensorUseCase_Factory.create(this.providePresetSectionProvider);
        this.setSensorImageUseCaseProvider = SetSensorImageUseCase_Factory.create(this.providePresetSectionProvider, this.provideUploadImageSectionProvider);
        // Needs the rename and image use cases from the two lines above and the room section.
        this.addSensorUseCaseProvider = AddSensorUseCase_Factory.create(this.renameSensorUseCaseProvider, this.setSensorImageUseCaseProvider, this.provideRoomSectionProvider);
        this.resetSensorDefaultStateUseCaseProvider = ResetSensorDefaultStateUseCase_Factory.create(this.providePresetSectionProvider);
        this.devicesAddedViewModelProvider = DevicesAddedViewModel_Factory.create(this.getCurrentLocationUseCaseProvider, this.refreshSensorsUseCaseProvider, this.addSensorUseCaseProvider, this.refreshLocationsUseCaseProvider, this.resetSensorDefaultStateUseCaseProvider);
        this.isEmailConfirmedUseCaseProvider = IsEmailConfirmedUseCase_Factory.create(this.provideAuthSectionProvider);
        this.resendEmailUseCaseProvider = ResendEmailUseCase_Factory.create(this.provideAuthSectionProvider);
        // Not cached. It reuses the login, save users and logout providers from earlier passes and
        // the cached scheduler provider.
        this.emailConfirmViewModelProvider = EmailConfirmViewModel_Factory.create(this.loginUseCaseProvider, this.isEmailConfirmedUseCaseProvider, this.resendEmailUseCaseProvider, this.saveUsersUseCaseProvider, this.logoutUseCaseProvider, this.provideSchedulerProvider);
        // Takes only the cached interactors provider, so every device view model resolves
        // interactors through the same factory.
        this.deviceViewModelProvider = DeviceViewModel_Factory.create(this.deviceInteractorsProvider);
        // Combines the cached device-details use case, the interactors provider, the cached
        // remote-control section and the paired sensors use case.
        this.controlsViewModelProvider = ControlsViewModel_Factory.create(this.getUIDeviceDetailsByIdNullableUseCaseProvider, this.deviceInteractorsProvider, this.provideRedAtomSectionProvider, this.pairedSensorsUseCaseProvider);
        this.scenariosCellViewModelProvider = ScenariosCellViewModel_Factory.create(this.getScenariosUIUseCaseProvider);
        this.getAllNotificationUseCaseProvider = GetAllNotificationUseCase_Factory.create(this.provideLocationSectionProvider, this.provideNotificationsSectionProvider);
        this.clearNotificationsUseCaseProvider = ClearNotificationsUseCase_Factory.create(this.provideLocationSectionProvider, this.provideNotificationsSectionProvider);
        this.removeNotificationUseCaseProvider = RemoveNotificationUseCase_Factory.create(this.provideNotificationsSectionProvider);
        this.markAsReadNotificationsUseCaseProvider = MarkAsReadNotificationsUseCase_Factory.create(this.provideLocationSectionProvider, this.provideNotificationsSectionProvider);
        this.getUnReadNotificationsCountUseCaseProvider = GetUnReadNotificationsCountUseCase_Factory.create(this.provideLocationSectionProvider, this.provideNotificationsSectionProvider);
        // Not cached. Of its ten inputs, the location-independent ones come from the notifications
        // section, and the cached device-details and current-location use cases are shared with
        // other screens.
        this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(this.getAllNotificationUseCaseProvider, this.clearNotificationsUseCaseProvider, this.removeNotificationUseCaseProvider, this.getUIDeviceDetailsByIdNullableUseCaseProvider, this.markAsReadNotificationsUseCaseProvider, this.provideNotificationsSectionProvider, this.impactEventToUIHistoryEventMapperProvider, this.getUnReadNotificationsCountUseCaseProvider, this.getCurrentLocationUseCaseProvider, this.getScenariosUIUseCaseProvider);
        this.bellViewModelProvider = BellViewModel_Factory.create(this.getUnReadNotificationsCountUseCaseProvider);
        this.getUIDeviceUseCaseProvider = GetUIDeviceUseCase_Factory.create(this.getUIDeviceDetailsByIdNullableUseCaseProvider);
        this.renameDeviceUseCaseProvider = RenameDeviceUseCase_Factory.create(this.providePresetSectionProvider);
        this.rebootDeviceUseCaseProvider = RebootDeviceUseCase_Factory.create(this.providePresetSectionProvider);
        this.disconnectDeviceUseCaseProvider = DisconnectDeviceUseCase_Factory.create(this.providePresetSectionProvider);
        this.setDeviceImageUseCaseProvider = SetDeviceImageUseCase_Factory.create(this.provideUploadImageSectionProvider, this.providePresetSectionProvider);
        this.setDeviceLocationUseCaseProvider = SetDeviceLocationUseCase_Factory.create(this.providePresetSectionProvider);
        this.removeDeviceFromRoomUseCaseProvider = RemoveDeviceFromRoomUseCase_Factory.create(this.provideRoomSectionProvider);
        this.addDeviceToRoomUseCaseProvider = AddDeviceToRoomUseCase_Factory.create(this.provideLocationSectionProvider, this.provideRoomSectionProvider);
        // Eleven inputs, all already assigned. The image loader is passed with a raw cast. The
        // camera, router, plug Wi-Fi, remote-control and heater settings view models take the same
        // list after their own extra inputs.
        this.baseDeviceSettingsViewModelProvider = BaseDeviceSettingsViewModel_Factory.create(this.refreshLocationsUseCaseProvider, (Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.setCurrentLocationIdUseCaseProvider, this.renameDeviceUseCaseProvider, this.rebootDeviceUseCaseProvider, this.disconnectDeviceUseCaseProvider, this.setDeviceImageUseCaseProvider, this.setDeviceLocationUseCaseProvider, this.removeDeviceFromRoomUseCaseProvider, this.addDeviceToRoomUseCaseProvider);
        // Not cached and built from the Context. The camera settings and camera video view models
        // and the stream controller each get their own. provideLocalDataVideoInteractor() builds
        // one separately.
        this.localDataVideoInteractorProvider = LocalDataVideoInteractor_Factory.create(this.provideContextProvider);
        this.provideRecordsDaoProvider = DaoModule_ProvideRecordsDaoFactory.create(daoModuleParam, this.providesAppDatabaseProvider);
        // Cached client assigned here rather than with the other clients, just before the record
        // section, which is its only reader.
        this.provideProgressOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideProgressOkHttpClientFactory.create(networkModuleParam, this.provideAuthTokenInterceptorProvider, this.provideBaseApiUrlInterceptorProvider));
        // Cached. Needs the progress client from the line above and several earlier fields.
        this.provideRecordSectionProvider = DoubleCheck.provider(SectionsModule_ProvideRecordSectionFactory.create(sectionsModuleParam, this.provideMediaApiProvider, this.provideDeviceApiProvider, this.provideRecordsDaoProvider, this.provideProgressOkHttpClientProvider, this.correctDateFormatterProvider, this.provideApiBaseUrlProvider, this.provideContextProvider));
        this.saveRecordSettingUseCaseProvider = SaveRecordSettingUseCase_Factory.create(this.provideRecordSectionProvider);
        // Not cached. It adds the local video interactor, the record setting use case and a camera
        // section in front of the shared device settings inputs.
        this.cameraSettingsViewModelProvider = CameraSettingsViewModel_Factory.create(this.localDataVideoInteractorProvider, this.saveRecordSettingUseCaseProvider, this.provideCameraSectionProvider, this.refreshLocationsUseCaseProvider, (Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.setCurrentLocationIdUseCaseProvider, this.renameDeviceUseCaseProvider, this.rebootDeviceUseCaseProvider, this.disconnectDeviceUseCaseProvider, this.setDeviceImageUseCaseProvider, this.setDeviceLocationUseCaseProvider, this.removeDeviceFromRoomUseCaseProvider, this.addDeviceToRoomUseCaseProvider);
        this.routerSettingsViewModelProvider = RouterSettingsViewModel_Factory.create(this.refreshLocationsUseCaseProvider, (Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.setCurrentLocationIdUseCaseProvider, this.renameDeviceUseCaseProvider, this.rebootDeviceUseCaseProvider, this.disconnectDeviceUseCaseProvider, this.setDeviceImageUseCaseProvider, this.setDeviceLocationUseCaseProvider, this.removeDeviceFromRoomUseCaseProvider, this.addDeviceToRoomUseCaseProvider);
        this.powerPlugVoltageRangeUseCaseProvider = PowerPlugVoltageRangeUseCase_Factory.create(this.providePowerPlugSectionProvider);
        this.powerPlugMaxPowerUseCaseProvider = PowerPlugMaxPowerUseCase_Factory.create(this.providePowerPlugSectionProvider);
        this.powerPlugDefaultStateUseCaseProvider = PowerPlugDefaultStateUseCase_Factory.create(this.providePowerPlugSectionProvider);
        this.addSensorToRoomUseCaseProvider = AddSensorToRoomUseCase_Factory.create(this.provideLocationSectionProvider, this.provideRoomSectionProvider);
        this.removeSensorFromRoomUseCaseProvider = RemoveSensorFromRoomUseCase_Factory.create(this.provideRoomSectionProvider);
        this.disconnectSensorUseCaseProvider = DisconnectSensorUseCase_Factory.create(this.providePresetSectionProvider);
        // Not cached. It adds the voltage, max power and default state use cases in front of the
        // sensor-style settings inputs. The image loader is raw-cast.
        this.powerPlugSettingsViewModelProvider = PowerPlugSettingsViewModel_Factory.create(this.powerPlugVoltageRangeUseCaseProvider, this.powerPlugMaxPowerUseCaseProvider, this.powerPlugDefaultStateUseCaseProvider, (Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.renameSensorUseCaseProvider, this.setSensorImageUseCaseProvider, this.addSensorToRoomUseCaseProvider, this.removeSensorFromRoomUseCaseProvider, this.disconnectSensorUseCaseProvider, this.provideContextProvider);
        this.powerPlugZwaveSettingsViewModelProvider = PowerPlugZwaveSettingsViewModel_Factory.create(this.powerPlugMaxPowerUseCaseProvider, this.powerPlugDefaultStateUseCaseProvider, (Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.renameSensorUseCaseProvider, this.setSensorImageUseCaseProvider, this.addSensorToRoomUseCaseProvider, this.removeSensorFromRoomUseCaseProvider, this.disconnectSensorUseCaseProvider, this.provideContextProvider);
        this.powerPlugWifiSettingsViewModelProvider = PowerPlugWifiSettingsViewModel_Factory.create(this.refreshLocationsUseCaseProvider, (Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.setCurrentLocationIdUseCaseProvider, this.renameDeviceUseCaseProvider, this.rebootDeviceUseCaseProvider, this.disconnectDeviceUseCaseProvider, this.setDeviceImageUseCaseProvider, this.setDeviceLocationUseCaseProvider, this.removeDeviceFromRoomUseCaseProvider, this.addDeviceToRoomUseCaseProvider);
        this.provideHumidityApiProvider = ApiModule_ProvideHumidityApiFactory.create(apiModuleParam, this.provideRetrofitProvider);
        this.humidityRepositoryProvider = HumidityRepository_Factory.create(this.provideHumidityApiProvider);
        // Cached over an unscoped repository whose only reader is this line. The humidity settings
        // view model takes it next.
        this.provideHumiditySectionProvider = DoubleCheck.provider(SectionsModule_ProvideHumiditySectionFactory.create(sectionsModuleParam, this.humidityRepositoryProvider));
        this.humiditySettingsViewModelProvider = HumiditySettingsViewModel_Factory.create(this.provideHumiditySectionProvider, (Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.renameSensorUseCaseProvider, this.setSensorImageUseCaseProvider, this.addSensorToRoomUseCaseProvider, this.removeSensorFromRoomUseCaseProvider, this.disconnectSensorUseCaseProvider, this.provideContextProvider);
        this.miniRelaySettingsViewModelProvider = MiniRelaySettingsViewModel_Factory.create(this.provideMiniRelaySectionProvider, (Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.renameSensorUseCaseProvider, this.setSensorImageUseCaseProvider, this.addSensorToRoomUseCaseProvider, this.removeSensorFromRoomUseCaseProvider, this.disconnectSensorUseCaseProvider, this.provideContextProvider);
        this.sensorSettingsViewModelProvider = SensorSettingsViewModel_Factory.create((Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.renameSensorUseCaseProvider, this.setSensorImageUseCaseProvider, this.addSensorToRoomUseCaseProvider, this.removeSensorFromRoomUseCaseProvider, this.disconnectSensorUseCaseProvider, this.provideContextProvider);
        // Takes the endpoint lookup use case and the cached router section.
        this.sirenSettingsViewModelProvider = SirenSettingsViewModel_Factory.create(this.getDeviceByEndpointIdUseCaseProvider, this.provideRouterSectionProvider);
        this.channelsSettingsViewModelProvider = ChannelsSettingsViewModel_Factory.create(this.getUIDeviceDetailsByIdNullableUseCaseProvider, this.provideMiniRelaySectionProvider);
        this.getDeviceByDeviceIdUseCaseProvider = GetDeviceByDeviceIdUseCase_Factory.create(this.providePresetSectionProvider);
        // Takes the device lookup use case, the cached history section, a mapper and the cached
        // router section.
        this.sirenViewModelProvider = SirenViewModel_Factory.create(this.getDeviceByDeviceIdUseCaseProvider, this.provideHistorySectionProvider, this.impactEventToUIHistoryEventMapperProvider, this.provideRouterSectionProvider);
        this.getSensorByDeviceIdUseCaseProvider = GetSensorByDeviceIdUseCase_Factory.create(this.providePresetSectionProvider);
        this.alarmDelayViewModelProvider = AlarmDelayViewModel_Factory.create(this.providePresetSectionProvider, this.getDeviceByEndpointIdUseCaseProvider, this.getSensorByDeviceIdUseCaseProvider);
        this.hubDevicesViewModelProvider = HubDevicesViewModel_Factory.create(this.getUIDeviceDetailsByIdNullableUseCaseProvider);
        this.redAtomSettingsViewModelProvider = RedAtomSettingsViewModel_Factory.create(this.refreshLocationsUseCaseProvider, (Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.setCurrentLocationIdUseCaseProvider, this.renameDeviceUseCaseProvider, this.rebootDeviceUseCaseProvider, this.disconnectDeviceUseCaseProvider, this.setDeviceImageUseCaseProvider, this.setDeviceLocationUseCaseProvider, this.removeDeviceFromRoomUseCaseProvider, this.addDeviceToRoomUseCaseProvider);
        this.redAtomBrandsUseCaseProvider = RedAtomBrandsUseCase_Factory.create(this.provideRedAtomSectionProvider);
        this.selectBrandViewModelProvider = SelectBrandViewModel_Factory.create(this.redAtomBrandsUseCaseProvider);
        this.redAtomDeleteRemoteUseCaseProvider = RedAtomDeleteRemoteUseCase_Factory.create(this.provideRedAtomSectionProvider);
        this.redAtomControlSettingsViewModelProvider = RedAtomControlSettingsViewModel_Factory.create(this.redAtomDeleteRemoteUseCaseProvider, (Provider) this.glideImageLoaderProvider, this.getUIDeviceUseCaseProvider, this.renameSensorUseCaseProvider, this.setSensorImageUseCaseProvider, this.addSensorToRoomUseCaseProvider, this.removeSensorFromRoomUseCaseProvider, this.disconnectSensorUseCaseProvider, this.provideContextProvider);
        this.powerPlugSchedulersViewModelProvider = PowerPlugSchedulersViewModel_Factory.create(this.getUIDeviceUseCaseProvider, this.providePowerPlugSectionProvider);
        this.schedulerAddEditViewModelProvider = SchedulerAddEditViewModel_Factory.create(this.providePowerPlugSectionProvider);
        // Not cached; the schedulers repository on the next line is its only reader.
        this.provideSchedulersApiProvider = ApiModule_ProvideSchedulersApiFactory.create(apiModuleParam, this.provideRetrofitProvider);
        this.schedulersRepositoryProvider = SchedulersRepository_Factory.create(this.provideSchedulersApiProvider, this.getCurrentLocationUseCaseProvider);
        // Cached over an unscoped repository. Both device scheduler view models share it.
        this.provideSchedulersSectionProvider = DoubleCheck.provider(SectionsModule_ProvideSchedulersSectionFactory.create(sectionsModuleParam, this.schedulersRepositoryProvider));
        this.deviceSchedulerAddEditViewModelProvider = DeviceSchedulerAddEditViewModel_Factory.create(this.getUIDeviceUseCaseProvider, this.provideSchedulersSectionProvider);
        this.deviceSchedulersViewModelProvider = DeviceSchedulersViewModel_Factory.create(this.getUIDeviceUseCaseProvider, this.provideSchedulersSectionProvider);
        this.energyStatisticsViewModelProvider = EnergyStatisticsViewModel_Factory.create(this.provideStatisticsSectionProvider, this.getUIDeviceUseCaseProvider);
        this.valueStatisticsViewModelProvider = ValueStatisticsViewModel_Factory.create(this.provideStatisticsSectionProvider, this.getStatisticsLimitsUseCaseProvider, this.getUIDeviceUseCaseProvider);
        this.calendarViewModelProvider = CalendarViewModel_Factory.create(this.getStatisticsLimitsUseCaseProvider);
        // Unscoped filter rules over the cached current-location and device use cases. The filter
        // manager captures it on the next line.
        this.provideFilterRulesFactoryProvider = FilterModule_ProvideFilterRulesFactoryFactory.create(filterModuleParam, this.getCurrentLocationUseCaseProvider, this.getAllDevicesForCurrentLocationUseCaseProvider);
        // Not cached. Combines the rules factory, current-location use case, flavor data, scenario
        // UI use case and device use case.
        this.provideFilterManagerProvider = FilterModule_ProvideFilterManagerFactory.create(filterModuleParam, this.provideFilterRulesFactoryProvider, this.getCurrentLocationUseCaseProvider, this.provideAppDataProvider, this.getScenariosUIUseCaseProvider, this.getAllDevicesForCurrentLocationUseCaseProvider);
        this.filterViewModelProvider = FilterViewModel_Factory.create(this.provideFilterManagerProvider);
        this.locationSelectViewModelProvider = LocationSelectViewModel_Factory.create(this.getCurrentLocationUseCaseProvider, this.getUnReadNotificationsCountListUseCaseProvider, this.getLocationsUseCaseProvider, this.setCompactViewUseCaseProvider, this.getCompactViewUseCaseProvider);
        // Not cached and built from the Context. Only the cached binding below reads it.
        this.quatetroPermissionProvider = QuatetroPermissionProvider_Factory.create(this.provideContextProvider);
        // Two layers: quatetroPermissionProvider builds a new QuatetroPermissionProvider on each
        // get(), and the module binding wrapped here is memoized, so every consumer of
        // provideQuatetroPermissionProvider shares one permission provider for the lifetime of this
        // component.
        this.provideQuatetroPermissionProvider = DoubleCheck.provider(UtilDataObjectsModule_ProvideQuatetroPermissionProviderFactory.create(utilDataObjectsModuleParam, this.quatetroPermissionProvider));
        this.quatetroSettingsProvider = QuatetroSettingsProvider_Factory.create(this.provideContextProvider);
        // Module binding over the unscoped concrete settings provider. Neither is cached.
        this.bindQuatetroSettingsProvider = UtilDataObjectsModule_BindQuatetroSettingsProviderFactory.create(utilDataObjectsModuleParam, this.quatetroSettingsProvider);
        // The last field of this pass. It takes the cached permission provider and the unscoped
        // settings binding.
        this.locationPermissionViewModelProvider = LocationPermissionViewModel_Factory.create(this.provideQuatetroPermissionProvider, this.bindQuatetroSettingsProvider);
    }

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
    // Assigns the raw factory and the cached binding in one expression. The raw cast lets the
    // concrete interactor's provider stand where WifiInteractor is declared.
    this.bindsWifiHardwareInteractorProvider = DoubleCheck.provider((Provider) (androidWifiInteractorProvider = AndroidWifiInteractor_Factory.create(provideContextProvider, provideNetworkStatusSectionProvider)));
    // Creates and caches the app SharedPreferences inline, then wraps them in the cached permanent
    // preferences provider. The inner assignment runs before the outer factory captures it.
    this.providePermanentSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvidePermanentSharedPreferencesProviderFactory.create(sharedPreferencesModuleParam, provideAppSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideAppSharedPreferencesFactory.create(sharedPreferencesModuleParam, provideContextProvider))));
    this.wifiConfigViewModelProvider = WifiConfigViewModel_Factory.create(bindsWifiHardwareInteractorProvider, providePermanentSharedPreferencesProvider);
    this.renameAnyDeviceTypeUseCaseProvider = RenameAnyDeviceTypeUseCase_Factory.create(renameDeviceUseCaseProvider, renameSensorUseCaseProvider, getDeviceByDeviceIdUseCaseProvider, getSensorByDeviceIdUseCaseProvider);
    this.addAnyToRoomUseCaseProvider = AddAnyToRoomUseCase_Factory.create(provideLocationSectionProvider, providePresetSectionProvider, provideRoomSectionProvider);
    this.setAnyDeviceImageUseCaseProvider = SetAnyDeviceImageUseCase_Factory.create(setDeviceImageUseCaseProvider, setSensorImageUseCaseProvider, getDeviceByDeviceIdUseCaseProvider);
    // Takes eight inputs, including the three "any" use cases from the lines above, which route to
    // device or sensor variants.
    this.configureNewDeviceViewModelProvider = ConfigureNewDeviceViewModel_Factory.create(getUIDeviceUseCaseProvider, getCurrentLocationUseCaseProvider, setCurrentLocationIdUseCaseProvider, renameAnyDeviceTypeUseCaseProvider, addAnyToRoomUseCaseProvider, setAnyDeviceImageUseCaseProvider, setDeviceLocationUseCaseProvider, refreshLocationsUseCaseProvider);
    this.errorFlowViewModelProvider = ErrorFlowViewModel_Factory.create(getCurrentUserUseCaseProvider, provideAppDataProvider);
    this.manualConnectionViewModelProvider = ManualConnectionViewModel_Factory.create(bindsWifiHardwareInteractorProvider, getCurrentUserUseCaseProvider, provideAppDataProvider);
    this.deviceAlreadyConnectedViewModelProvider = DeviceAlreadyConnectedViewModel_Factory.create(getUIDeviceUseCaseProvider, disconnectDeviceUseCaseProvider, getCurrentUserUseCaseProvider, provideAppDataProvider);
    // Not cached. Each parser gets a fresh Gson from the unscoped provider.
    this.parseDeviceDataUseCaseProvider = ParseDeviceDataUseCase_Factory.create(provideGsonProvider);
    this.scanQrViewModelProvider = ScanQrViewModel_Factory.create(parseDeviceDataUseCaseProvider);
    // The implementation factory has no inputs. The raw cast lets it stand where
    // ProvisionValidator is declared, and DoubleCheck caches it.
    this.bindsProvisionValidatorProvider = DoubleCheck.provider((Provider) ProvisionValidatorImpl_Factory.create());
    this.manualEnterDeviceDataViewModelProvider = ManualEnterDeviceDataViewModel_Factory.create(bindsProvisionValidatorProvider);
    // Takes the cached PermissionProvider, so it shares one permission provider with the video and
    // records page view models.
    this.selectDeviceDataSourceViewModelProvider = SelectDeviceDataSourceViewModel_Factory.create(provideQuatetroPermissionProvider);
    this.downloadRecordUseCaseProvider = DownloadRecordUseCase_Factory.create(provideRecordSectionProvider);
    this.getRecordsCountUseCaseProvider = GetRecordsCountUseCase_Factory.create(provideRecordSectionProvider);
    this.getRecordsUseCaseProvider = GetRecordsUseCase_Factory.create(provideRecordSectionProvider, correctDateFormatterProvider);
    this.getDownloadedRecordsUseCaseProvider = GetDownloadedRecordsUseCase_Factory.create(provideRecordSectionProvider);
    this.deleteRecordUseCaseProvider = DeleteRecordUseCase_Factory.create(provideRecordSectionProvider);
    this.deleteRecordsUseCaseProvider = DeleteRecordsUseCase_Factory.create(provideRecordSectionProvider);
    this.deleteAllRecordsByMimeTypeMaskProvider = DeleteAllRecordsByMimeTypeMask_Factory.create(provideRecordSectionProvider);
    // Not cached. Takes eight record use cases, all built over the one cached record section.
    this.recordsViewModelProvider = RecordsViewModel_Factory.create(downloadRecordUseCaseProvider, getUIDeviceUseCaseProvider, getRecordsCountUseCaseProvider, getRecordsUseCaseProvider, getDownloadedRecordsUseCaseProvider, deleteRecordUseCaseProvider, deleteRecordsUseCaseProvider, deleteAllRecordsByMimeTypeMaskProvider);
    // Builds the stream API, the stream repository and the cached stream section in one nested
    // expression, assigning both inner fields on the way. Only the section is cached.
    this.provideStreamSectionProvider = DoubleCheck.provider(SectionsModule_ProvideStreamSectionFactory.create(sectionsModuleParam, streamRepositoryProvider = StreamRepository_Factory.create(provideStreamApiProvider = ApiModule_ProvideStreamApiFactory.create(apiModuleParam, provideRetrofitProvider), provideWebSocketInteractorProvider)));
    this.getStreamOfferUseCaseProvider = GetStreamOfferUseCase_Factory.create(provideStreamSectionProvider);
    this.getStreamCandidateUseCaseProvider = GetStreamCandidateUseCase_Factory.create(provideStreamSectionProvider);
    this.updateStreamCandidatesUseCaseProvider = UpdateStreamCandidatesUseCase_Factory.create(provideStreamSectionProvider);
    // Not cached. Takes three stream use cases over the cached stream section and the device use
    // case.
    this.streamViewModelProvider = StreamViewModel_Factory.create(getStreamOfferUseCaseProvider, getUIDeviceUseCaseProvider, getStreamCandidateUseCaseProvider, updateStreamCandidatesUseCaseProvider);
    this.setPresetAsDefaultUseCaseProvider = SetPresetAsDefaultUseCase_Factory.create(provideCameraSectionProvider);
    // Needs the set-default use case from the line above, so preset creation can mark a preset as
    // default through the same kind of use case.
    this.createPresetUseCaseProvider = CreatePresetUseCase_Factory.create(provideCameraSectionProvider, provideUploadImageSectionProvider, setPresetAsDefaultUseCaseProvider);
    this.updatePresetUseCaseProvider = UpdatePresetUseCase_Factory.create(provideCameraSectionProvider);
    this.deletePresetUseCaseProvider = DeletePresetUseCase_Factory.create(provideCameraSectionProvider);
    this.getCameraPresetsUseCaseProvider = GetCameraPresetsUseCase_Factory.create(provideCameraSectionProvider);
    this.setCameraCoordinatesUseCaseProvider = SetCameraCoordinatesUseCase_Factory.create(provideCameraSectionProvider);
    // Not cached. Takes six preset and camera use cases, each built over a camera section.
    this.cameraPresetsViewModelProvider = CameraPresetsViewModel_Factory.create(createPresetUseCaseProvider, updatePresetUseCaseProvider, setPresetAsDefaultUseCaseProvider, deletePresetUseCaseProvider, getCameraPresetsUseCaseProvider, setCameraCoordinatesUseCaseProvider);
    // Creates and caches the provision API inline, then wraps it in the cached provision section.
    // Every provisioning use case below reads that section.
    this.provideProvisionSectionProvider = DoubleCheck.provider(SectionsModule_ProvideProvisionSectionFactory.create(sectionsModuleParam, provideProvisionApiProvider = DoubleCheck.provider(ApiModule_ProvideProvisionApiFactory.create(apiModuleParam, provideRetrofitProvider))));
    this.provisionGetDeviceTempTokenUseCaseProvider = ProvisionGetDeviceTempTokenUseCase_Factory.create(getCurrentLocationUseCaseProvider, getCurrentUserUseCaseProvider, provideProvisionSectionProvider);
    this.provisionCheckCurrentUserOwnerUseCaseProvider = ProvisionCheckCurrentUserOwnerUseCase_Factory.create(provideProvisionSectionProvider);
    // Combines the provision section with the temp token and owner check use cases from the two
    // lines above and the current-location use case.
    this.provisionInitializingUseCaseProvider = ProvisionInitializingUseCase_Factory.create(provideProvisionSectionProvider, provisionGetDeviceTempTokenUseCaseProvider, provisionCheckCurrentUserOwnerUseCaseProvider, getCurrentLocationUseCaseProvider);
    this.provisionConnectingToDeviceUseCaseProvider = ProvisionConnectingToDeviceUseCase_Factory.create(bindsWifiHardwareInteractorProvider);
    this.okHttpLocalDeviceRepositoryProvider = OkHttpLocalDeviceRepository_Factory.create(provideContextProvider, provideOkHttpClientProvider);
    // The local device repository is raw-cast into a parameter declared with another type. It also
    // takes the cached time util, the Wi-Fi interactor and the environment.
    this.provisionApplySettingsUseCaseProvider = ProvisionApplySettingsUseCase_Factory.create(provideTimeUtilProvider, bindsWifiHardwareInteractorProvider, (Provider) okHttpLocalDeviceRepositoryProvider, provideApiBaseUrlProvider);
    this.provisionRemoveDeviceWifiNetworkConfigUseCaseProvider = ProvisionRemoveDeviceWifiNetworkConfigUseCase_Factory.create(bindsWifiHardwareInteractorProvider);
    // Needs the network-config removal use case from the line above and the cached scheduler
    // provider.
    this.provisionConnectToServerUseCaseProvider = ProvisionConnectToServerUseCase_Factory.create(provideProvisionSectionProvider, provisionRemoveDeviceWifiNetworkConfigUseCaseProvider, provideSchedulerProvider);
    this.provisionActivateDeviceUseCaseProvider = ProvisionActivateDeviceUseCase_Factory.create(provideProvisionSectionProvider, refreshLocationsUseCaseProvider, getDeviceByDeviceIdUseCaseProvider);
    this.provisionForceUpdateOtaUseCaseProvider = ProvisionForceUpdateOtaUseCase_Factory.create(provideProvisionSectionProvider);
    // Not cached. Takes six provisioning use cases plus the shared Wi-Fi interactor.
    this.quatetroWifiProvisioningViewModelProvider = QuatetroWifiProvisioningViewModel_Factory.create(provisionInitializingUseCaseProvider, provisionConnectingToDeviceUseCaseProvider, provisionApplySettingsUseCaseProvider, provisionConnectToServerUseCaseProvider, provisionActivateDeviceUseCaseProvider, provisionForceUpdateOtaUseCaseProvider, bindsWifiHardwareInteractorProvider);
    // The IR interactor factory is created inline with no inputs and raw-cast. This start use case
    // and the stop use case below each hold their own factory.
    this.redAtomStartProvisionUseCaseProvider = RedAtomStartProvisionUseCase_Factory.create(getCurrentLocationUseCaseProvider, getCurrentUserUseCaseProvider, provideRedAtomSectionProvider, (Provider) TuyaIRInteractor_Factory.create(), bindsWifiHardwareInteractorProvider);
    this.redAtomStopProvisionUseCaseProvider = RedAtomStopProvisionUseCase_Factory.create((Provider) TuyaIRInteractor_Factory.create());
    this.tuyaWifiProvisionViewModelProvider = TuyaWifiProvisionViewModel_Factory.create(redAtomStartProvisionUseCaseProvider, redAtomStopProvisionUseCaseProvider, provideLocationSectionProvider, bindsWifiHardwareInteractorProvider);
    this.checkIotProvisionConnectionUseCaseProvider = CheckIotProvisionConnectionUseCase_Factory.create(bindsWifiHardwareInteractorProvider);
    this.provisionSendDataToIoTRouterUseCaseProvider = ProvisionSendDataToIoTRouterUseCase_Factory.create(bindsWifiHardwareInteractorProvider, (Provider) okHttpLocalDeviceRepositoryProvider, provideApiBaseUrlProvider, getCurrentUserUseCaseProvider);
    // Not cached. It reuses the temp token, activation and owner check providers that the Wi-Fi
    // provisioning flow above also uses.
    this.ioTRouterProvisionViewModelProvider = IoTRouterProvisionViewModel_Factory.create(checkIotProvisionConnectionUseCaseProvider, provisionGetDeviceTempTokenUseCaseProvider, provisionSendDataToIoTRouterUseCaseProvider, provisionActivateDeviceUseCaseProvider, provisionCheckCurrentUserOwnerUseCaseProvider, bindsWifiHardwareInteractorProvider);
    this.timeZoneViewModelProvider = TimeZoneViewModel_Factory.create(provideTimeZoneSectionProvider);
    this.connectionStateUseCaseProvider = ConnectionStateUseCase_Factory.create(bindsWifiHardwareInteractorProvider);
    this.wrongRouterViewModelProvider = WrongRouterViewModel_Factory.create(connectionStateUseCaseProvider, getCurrentUserUseCaseProvider, provideAppDataProvider);
    this.startVideoUseCaseProvider = StartVideoUseCase_Factory.create(provideCameraSectionProvider);
    this.stopAllVideosUseCaseProvider = StopAllVideosUseCase_Factory.create(provideCameraSectionProvider);
    // Cached video player section. The repository factory takes no inputs and is wrapped by the
    // module.
    this.provideVideoPlayerSectionProvider = DoubleCheck.provider(UtilDataObjectsModule_ProvideVideoPlayerSectionFactory.create(utilDataObjectsModuleParam, VideoPlayerRepository_Factory.create()));
    // Combines start and stop video use cases, the device and record count use cases, the cached
    // player section, the cached permission provider and the local video interactor.
    this.cameraVideoViewModelProvider = CameraVideoViewModel_Factory.create(startVideoUseCaseProvider, getDeviceByDeviceIdUseCaseProvider, stopAllVideosUseCaseProvider, getRecordsCountUseCaseProvider, provideVideoPlayerSectionProvider, provideQuatetroPermissionProvider, localDataVideoInteractorProvider);
    this.saveScreenshotUseCaseProvider = SaveScreenshotUseCase_Factory.create(provideContextProvider);
    this.vLCVideoPlayerViewModelProvider = VLCVideoPlayerViewModel_Factory.create(saveScreenshotUseCaseProvider, provideVideoPlayerSectionProvider, provideQuatetroPermissionProvider, getDeviceByDeviceIdUseCaseProvider);
    this.getCameraCurrentPositionUseCaseProvider = GetCameraCurrentPositionUseCase_Factory.create(provideCameraSectionProvider);
    this.controlsPageViewModelProvider = ControlsPageViewModel_Factory.create(provideVideoPlayerSectionProvider, moveCameraUseCaseProvider, getCameraCurrentPositionUseCaseProvider);
    this.getPresetsListUseCaseProvider = GetPresetsListUseCase_Factory.create(providePresetSectionProvider);
    this.getCameraCurrentDefaultPositionUseCaseProvider = GetCameraCurrentDefaultPositionUseCase_Factory.create(provideCameraSectionProvider);
    this.presetsViewModelProvider = PresetsViewModel_Factory.create(getPresetsListUseCaseProvider, getCameraCurrentDefaultPositionUseCaseProvider, createPresetUseCaseProvider, setPresetAsDefaultUseCaseProvider, deletePresetUseCaseProvider, getCameraCurrentPositionUseCaseProvider, moveCameraUseCaseProvider, provideVideoPlayerSectionProvider, updatePresetUseCaseProvider);
    this.recordsPageViewModelProvider = RecordsPageViewModel_Factory.create(downloadRecordUseCaseProvider, getRecordsUseCaseProvider, provideVideoPlayerSectionProvider, getRecordsCountUseCaseProvider, getDownloadedRecordsUseCaseProvider, provideQuatetroPermissionProvider);
    this.sendRequestToDeviceOwnerUseCaseProvider = SendRequestToDeviceOwnerUseCase_Factory.create(provideProvisionSectionProvider);
    this.deviceAlreadyConnectedInAnotherAccountViewModelProvider = DeviceAlreadyConnectedInAnotherAccountViewModel_Factory.create(sendRequestToDeviceOwnerUseCaseProvider, getCurrentUserUseCaseProvider, provideAppDataProvider);
    this.cameraNotificationViewModelProvider = CameraNotificationViewModel_Factory.create(provideCameraSectionProvider);
    this.heaterSettingsViewModelProvider = HeaterSettingsViewModel_Factory.create(provideHeaterSectionProvider, refreshLocationsUseCaseProvider, (Provider) glideImageLoaderProvider, getUIDeviceUseCaseProvider, setCurrentLocationIdUseCaseProvider, renameDeviceUseCaseProvider, rebootDeviceUseCaseProvider, disconnectDeviceUseCaseProvider, setDeviceImageUseCaseProvider, setDeviceLocationUseCaseProvider, removeDeviceFromRoomUseCaseProvider, addDeviceToRoomUseCaseProvider);
    this.switchSensorNotificationSoundOnUseCaseProvider = SwitchSensorNotificationSoundOnUseCase_Factory.create(providePresetSectionProvider);
    this.sensorNotificationViewModelProvider = SensorNotificationViewModel_Factory.create(getUIDeviceUseCaseProvider, switchSensorNotificationSoundOnUseCaseProvider);
    this.getPushConfigUseCaseProvider = GetPushConfigUseCase_Factory.create(getDeviceByEndpointIdUseCaseProvider);
    this.powerPlugNotificationSettingsViewModelProvider = PowerPlugNotificationSettingsViewModel_Factory.create(getPushConfigUseCaseProvider, getUIDeviceUseCaseProvider, providePresetSectionProvider);
    this.batteryNotificationViewModelProvider = BatteryNotificationViewModel_Factory.create(getUIDeviceUseCaseProvider, providePresetSectionProvider);
    this.otaUpdateInfoViewModelProvider = OtaUpdateInfoViewModel_Factory.create(getUIDeviceDetailsByIdNullableUseCaseProvider);
    this.playerViewModelProvider = PlayerViewModel_Factory.create(downloadRecordUseCaseProvider, getUIDeviceDetailsByIdNullableUseCaseProvider, getDownloadedRecordsUseCaseProvider);
    this.environmentsViewModelProvider = EnvironmentsViewModel_Factory.create(logoutUseCaseProvider, provideSettingSectionProvider, (Provider) oneSignalUnRegisterPushNotificationUseCaseProvider);
    this.debugPanelViewModelProvider = DebugPanelViewModel_Factory.create(provideSettingSectionProvider);
    this.eventsViewModelProvider = EventsViewModel_Factory.create(getLocationsUseCaseProvider, getCurrentLocationUseCaseProvider, setCurrentLocationIdUseCaseProvider);
    // Not cached and read only by the hazard devices view model on the next line.
    this.deviceRepositoryProvider = DeviceRepository_Factory.create(provideDeviceApiProvider, providesLocationDaoProvider, provideSensorDaoProvider);
    this.hazardDevicesViewModelProvider = HazardDevicesViewModel_Factory.create(deviceRepositoryProvider, getUIDeviceDetailsByIdNullableUseCaseProvider);
    // The size given to builder equals the 99 put calls. Four entries use factories created inline
    // with no inputs, and the rest use fields assigned above. A class with no entry is simply
    // absent from the map.
    this.mapOfClassOfAndProviderOfViewModelProvider = ((MapProviderFactory.Builder) MapProviderFactory.builder(99))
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
    // Cached. It captures the view model map from just above, so every screen's factory shares one
    // map of providers.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Cached. It is assigned here because the camera activity and camera fragments read it through
    // inject methods.
    this.provideStreamControllerProvider = DoubleCheck.provider(CameraModule_ProvideStreamControllerFactory.create(cameraModuleParam, provideContextProvider, localDataVideoInteractorProvider));
    // Cached. It combines the WebSocket interactor, three DAO providers and the history sync
    // section.
    this.provideSocketDatabaseMediatorProvider = DoubleCheck.provider(WebSocketModule_ProvideSocketDatabaseMediatorFactory.create(webSocketModuleParam, provideWebSocketInteractorProvider, provideSensorDaoProvider, providesLocationDaoProvider, providesNotificationEventDaoProvider, provideHistorySyncSectionProvider));
  }

  // Each public inject method forwards to a private helper that writes fields and returns the same
  // object. The return value is discarded.
  @Override
  public void inject(final BaseActivity activity) {
    injectBaseActivity(activity);
  }

  @Override
  public void inject(final SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(final SelectPowerPlugTypeActivity activity) {
    injectSelectPowerPlugTypeActivity(activity);
  }

  @Override
  public void inject(final LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(final SignupActivity activity) {
    injectSignupActivity(activity);
  }

  @Override
  public void inject(final SelectBrandActivity activity) {
    injectSelectBrandActivity(activity);
  }

  @Override
  public void inject(final SelectCategoryActivity activity) {
    injectSelectCategoryActivity(activity);
  }

  @Override
  public void inject(final ForgotPasswordActivity activity) {
    injectForgotPasswordActivity(activity);
  }

  @Override
  public void inject(final MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(final UserSettingsActivity activity) {
    injectUserSettingsActivity(activity);
  }

  @Override
  public void inject(final SelectHubActivity activity) {
    injectSelectHubActivity(activity);
  }

  @Override
  public void inject(final SelectImageActivity activity) {
    injectSelectImageActivity(activity);
  }

  @Override
  public void inject(final DevicesAddedActivity activity) {
    injectDevicesAddedActivity(activity);
  }

  @Override
  public void inject(final SelectDeviceTypeActivity activity) {
    injectSelectDeviceTypeActivity(activity);
  }

  @Override
  public void inject(final ScanQrActivity activity) {
    injectScanQrActivity(activity);
  }

  @Override
  public void inject(final DeviceDetailsActivity activity) {
    injectDeviceDetailsActivity(activity);
  }

  @Override
  public void inject(final SensorDetailsActivity activity) {
    injectSensorDetailsActivity(activity);
  }

  @Override
  public void inject(final HumidityDetailsActivity activity) {
    injectHumidityDetailsActivity(activity);
  }

  @Override
  public void inject(final MiniRelayDetailsActivity activity) {
    injectMiniRelayDetailsActivity(activity);
  }

  @Override
  public void inject(final ConditionerDetailsActivity activity) {
    injectConditionerDetailsActivity(activity);
  }

  @Override
  public void inject(final TvDetailsActivity activity) {
    injectTvDetailsActivity(activity);
  }

  @Override
  public void inject(final RoomSettingsActivity activity) {
    injectRoomSettingsActivity(activity);
  }

  @Override
  public void inject(final SubscriptionsListActivity activity) {
    injectSubscriptionsListActivity(activity);
  }

  @Override
  public void inject(final RoomDetailsActivity activity) {
    injectRoomDetailsActivity(activity);
  }

  @Override
  public void inject(final HubDevicesActivity activity) {
    injectHubDevicesActivity(activity);
  }

  @Override
  public void inject(final NotificationsActivity activity) {
    injectNotificationsActivity(activity);
  }

  @Override
  public void inject(final EnergyStatisticsActivity activity) {
    injectEnergyStatisticsActivity(activity);
  }

  @Override
  public void inject(final ValueStatisticsActivity activity) {
    injectValueStatisticsActivity(activity);
  }

  @Override
  public void inject(final SettingsActivity activity) {
    injectSettingsActivity(activity);
  }

  @Override
  public void inject(final SensorNotificationActivity activity) {
    injectSensorNotificationActivity(activity);
  }

  @Override
  public void inject(final PowerPlugNotificationSettingsActivity activity) {
    injectPowerPlugNotificationSettingsActivity(activity);
  }

  @Override
  public void inject(final BatteryNotificationActivity activity) {
    injectBatteryNotificationActivity(activity);
  }

  @Override
  public void inject(final CameraNotificationActivity activity) {
    injectCameraNotificationActivity(activity);
  }

  @Override
  public void inject(final FilterActivity activity) {
    injectFilterActivity(activity);
  }

  @Override
  public void inject(final CameraActivity activity) {
    injectCameraActivity(activity);
  }

  @Override
  public void inject(final SelectTimeZoneActivity activity) {
    injectSelectTimeZoneActivity(activity);
  }

  @Override
  public void inject(final CameraVideoActivity activity) {
    injectCameraVideoActivity(activity);
  }

  @Override
  public void inject(final PowerPlugDetailsActivity activity) {
    injectPowerPlugDetailsActivity(activity);
  }

  @Override
  public void inject(final PowerPlugZwaveDetailsActivity activity) {
    injectPowerPlugZwaveDetailsActivity(activity);
  }

  @Override
  public void inject(final PowerPlugWifiDetailsActivity activity) {
    injectPowerPlugWifiDetailsActivity(activity);
  }

  @Override
  public void inject(final SubscriptionActivity activity) {
    injectSubscriptionActivity(activity);
  }

  // BaseFragment receives only the view model factory; fragment subclasses add their own fields in
  // their helpers.
  @Override
  public void inject(final BaseFragment fragment) {
    injectBaseFragment(fragment);
  }

  @Override
  public void inject(final ControlsPageFragment fragment) {
    injectControlsPageFragment(fragment);
  }

  @Override
  public void inject(final RecordsPageFragment fragment) {
    injectRecordsPageFragment(fragment);
  }

  @Override
  public void inject(final DevicesFragment fragment) {
    injectDevicesFragment(fragment);
  }

  @Override
  public void inject(final StatisticsFragment fragment) {
    injectStatisticsFragment(fragment);
  }

  @Override
  public void inject(final ScenariosListFragment fragment) {
    injectScenariosListFragment(fragment);
  }

  @Override
  public void inject(final RoomsNewFragment fragment) {
    injectRoomsNewFragment(fragment);
  }

  @Override
  public void inject(final HistoryFragment fragment) {
    injectHistoryFragment(fragment);
  }

  @Override
  public void inject(final PowerPlugSchedulersActivity activity) {
    injectPowerPlugSchedulersActivity(activity);
  }

  @Override
  public void inject(final StreamFragment fragment) {
    injectStreamFragment(fragment);
  }

  @Override
  public void inject(final RecordsFragment fragment) {
    injectRecordsFragment(fragment);
  }

  @Override
  public void inject(final ControlsFragment fragment) {
    injectControlsFragment(fragment);
  }

  @Override
  public void inject(final PresetsFragment fragment) {
    injectPresetsFragment(fragment);
  }

  @Override
  public void inject(final HeaterDetailsActivity activity) {
    injectHeaterDetailsActivity(activity);
  }

  @Override
  public void inject(final ScenarioDetailsActivity activity) {
    injectScenarioDetailsActivity(activity);
  }

  @Override
  public void inject(final SelectScenariosTemplateActivity activity) {
    injectSelectScenariosTemplateActivity(activity);
  }

  @Override
  public void inject(final SetupScenariosTemplateActivity activity) {
    injectSetupScenariosTemplateActivity(activity);
  }

  @Override
  public void inject(final SaveScenariosTemplateActivity activity) {
    injectSaveScenariosTemplateActivity(activity);
  }

  @Override
  public void inject(final DetailsScenariosTemplateActivity activity) {
    injectDetailsScenariosTemplateActivity(activity);
  }

  @Override
  public void inject(final SchedulerAddEditActivity activity) {
    injectSchedulerAddEditActivity(activity);
  }

  @Override
  public void inject(final DeviceSchedulerAddEditActivity activity) {
    injectDeviceSchedulerAddEditActivity(activity);
  }

  @Override
  public void inject(final DeviceSchedulersActivity activity) {
    injectDeviceSchedulersActivity(activity);
  }

  @Override
  public void inject(final MainMenuFragment fragment) {
    injectMainMenuFragment(fragment);
  }

  @Override
  public void inject(final LocationSettingsActivity activity) {
    injectLocationSettingsActivity(activity);
  }

  @Override
  public void inject(final ConfirmEmailFragment fragment) {
    injectConfirmEmailFragment(fragment);
  }

  @Override
  public void inject(final ManualEnterDeviceDataFragment fragment) {
    injectManualEnterDeviceDataFragment(fragment);
  }

  @Override
  public void inject(final LocationPermissionFragment fragment) {
    injectLocationPermissionFragment(fragment);
  }

  @Override
  public void inject(final WifiConfigFragment fragment) {
    injectWifiConfigFragment(fragment);
  }

  @Override
  public void inject(final ConfigureNewDevicesFragment fragment) {
    injectConfigureNewDevicesFragment(fragment);
  }

  @Override
  public void inject(final SelectDeviceDataObtainWayFragment fragment) {
    injectSelectDeviceDataObtainWayFragment(fragment);
  }

  @Override
  public void inject(final VLCVideoPlayerFragment fragment) {
    injectVLCVideoPlayerFragment(fragment);
  }

  @Override
  public void inject(final PresetsPageFragment fragment) {
    injectPresetsPageFragment(fragment);
  }

  // The abstract location permission fragment gets the same view model factory as its concrete
  // subclass.
  @Override
  public void inject(final AbsLocationPermissionFragment fragment) {
    injectAbsLocationPermissionFragment(fragment);
  }

  @Override
  public void inject(final FactoryResetFragment fragment) {
    injectFactoryResetFragment(fragment);
  }

  @Override
  public void inject(final PairingActivity activity) {
    injectPairingActivity(activity);
  }

  @Override
  public void inject(final UnpairingActivity activity) {
    injectUnpairingActivity(activity);
  }

  @Override
  public void inject(final NotFoundPairingActivity activity) {
    injectNotFoundPairingActivity(activity);
  }

  @Override
  public void inject(final FactoryResetActivity activity) {
    injectFactoryResetActivity(activity);
  }

  // The generic bottom sheet typed on BaseViewModel receives the view model factory and a new
  // image loader.
  @Override
  public void inject(final MvvmBottomSheet<BaseViewModel> sheet) {
    injectMvvmBottomSheet(sheet);
  }

  @Override
  public void inject(final OtaUpdateInfoBottomSheet sheet) {
    injectOtaUpdateInfoBottomSheet(sheet);
  }

  @Override
  public void inject(final SingleFragmentActivity activity) {
    injectSingleFragmentActivity(activity);
  }

  // The only service injected here. It receives no view model factory, only video player objects.
  @Override
  public void inject(final VLCVideoPlayerService service) {
    injectVLCVideoPlayerService(service);
  }

  @Override
  public void inject(final SirenBottomSheet sheet) {
    injectSirenBottomSheet(sheet);
  }

  @Override
  public void inject(final AlarmDelayBottomSheet sheet) {
    injectAlarmDelayBottomSheet(sheet);
  }

  // The broadcast receiver receives just the cached router section.
  @Override
  public void inject(final StopSirenBroadcastReceiver receiver) {
    injectStopSirenBroadcastReceiver(receiver);
  }

  @Override
  public void inject(final LinearFlowActivity activity) {
    injectLinearFlowActivity(activity);
  }

  @Override
  public void inject(final EnvironmentsActivity activity) {
    injectEnvironmentsActivity(activity);
  }

  @Override
  public void inject(final DebugLangActivity activity) {
    injectDebugLangActivity(activity);
  }

  @Override
  public void inject(final DebugPanelActivity activity) {
    injectDebugPanelActivity(activity);
  }

  @Override
  public void inject(final DebugLogsActivity activity) {
    injectDebugLogsActivity(activity);
  }

  @Override
  public void inject(final PlayerActivity activity) {
    injectPlayerActivity(activity);
  }

  @Override
  public void inject(final HazardDevicesActivity activity) {
    injectHazardDevicesActivity(activity);
  }

  @Override
  public void inject(final AccountsBottomSheet sheet) {
    injectAccountsBottomSheet(sheet);
  }

  @Override
  public void inject(final RestrictionsBottomSheet sheet) {
    injectRestrictionsBottomSheet(sheet);
  }

  @Override
  public void inject(final CalendarBottomSheet sheet) {
    injectCalendarBottomSheet(sheet);
  }

  @Override
  public void inject(final DeviceItemCompactView view) {
    injectDeviceItemCompactView(view);
  }

  @Override
  public void inject(final DeviceDefaultView view) {
    injectDeviceDefaultView(view);
  }

  @Override
  public void inject(final LastEventView view) {
    injectLastEventView(view);
  }

  @Override
  public void inject(final ScenariosCellView view) {
    injectScenariosCellView(view);
  }

  @Override
  public void inject(final TimerCellView view) {
    injectTimerCellView(view);
  }

  @Override
  public void inject(final PowerPlugWifiCountdownDialog dialog) {
    injectPowerPlugWifiCountdownDialog(dialog);
  }

  @Override
  public void inject(final HeaterCountdownDialog dialog) {
    injectHeaterCountdownDialog(dialog);
  }

  // Returns the cached Context held since the first initialize pass.
  @Override
  public Context provideContext() {
    return this.provideContextProvider.get();
  }

  // Returns the cached environment provider, the same object the network stack reads.
  @Override
  public ApiEnvironmentProvider provideApiEnvironmentProvider() {
    return this.provideApiBaseUrlProvider.get();
  }

  @Override
  public FeatureToggleProvider provideFeatureToggleProvider() {
    return this.provideFeatureToggleProvider.get();
  }

  // Returns the cached main client, which carries the auth token interceptor.
  @Override
  public OkHttpClient provideOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  // Builds a new interactor on each call directly from the cached Context, bypassing
  // localDataVideoInteractorProvider.
  @Override
  public LocalDataVideoInteractor provideLocalDataVideoInteractor() {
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

  // Builds a new use case on each call from a new current-user use case, the cached socket
  // mediator and the cached history sync section. It requires the constructor to have finished.
  @Override
  public StartListenWebSocketUseCase provideWebSocketStartUseCase() {
    return new StartListenWebSocketUseCase(
        getCurrentUserUseCase(),
        provideSocketDatabaseMediatorProvider.get(),
        provideHistorySyncSectionProvider.get());
  }

  // Returns the cached sync section, the same one passed to the socket mediator.
  @Override
  public DataSource.EventsSyncSection provideEventsSyncSection() {
    return provideHistorySyncSectionProvider.get();
  }

  // Returns the one cached nullable device-details use case that deviceDelegate() also wraps.
  @Override
  public GetUIDeviceDetailsByIdNullableUseCase provideUiDeviceUseCase() {
    return getUIDeviceDetailsByIdNullableUseCaseProvider.get();
  }

  // Asks the module for a DAO from the cached database on each call, bypassing
  // providesLocationDaoProvider.
  @Override
  public LocationDao provideLocationDao() {
    return DaoModule_ProvidesLocationDaoFactory.providesLocationDao(daoModule, providesAppDatabaseProvider.get());
  }

  // All activity helpers begin with these three writes: the cached network status section, the
  // cached view model factory and a new logout use case.
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    return instance;
  }

  // Adds the cached feature toggle provider after the three base writes.
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    SplashActivity_MembersInjector.injectFeatureToggleProvider(instance, provideFeatureToggleProvider.get());
    return instance;
  }

  // Adds the cached feature toggle and flavor data providers after the base writes.
  private SelectPowerPlugTypeActivity injectSelectPowerPlugTypeActivity(SelectPowerPlugTypeActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    SelectPowerPlugTypeActivity_MembersInjector.injectFeatureToggleProvider(instance, provideFeatureToggleProvider.get());
    SelectPowerPlugTypeActivity_MembersInjector.injectProductFlavorDataProvider(instance, provideAppDataProvider.get());
    return instance;
  }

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

  // Adds a new image loader and a new image cache, both built over the cached Context.
  private SelectImageActivity injectSelectImageActivity(SelectImageActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    SelectImageActivity_MembersInjector.injectImageLoader(instance, glideImageLoader());
    SelectImageActivity_MembersInjector.injectImageCache(instance, glideImageCache());
    return instance;
  }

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
    // The subscriptions adapter is created with no arguments and is not cached.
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

  private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    NotificationsActivity_MembersInjector.injectImageLoader(instance, glideImageLoader());
    NotificationsActivity_MembersInjector.injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    return instance;
  }

  private EnergyStatisticsActivity injectEnergyStatisticsActivity(EnergyStatisticsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    EnergyStatisticsActivity_MembersInjector.injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    EnergyStatisticsActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private ValueStatisticsActivity injectValueStatisticsActivity(ValueStatisticsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    ValueStatisticsActivity_MembersInjector.injectFormatter(instance, correctDateFormatterProvider.get());
    ValueStatisticsActivity_MembersInjector.injectFeatureToggleProvider(instance, provideFeatureToggleProvider.get());
    ValueStatisticsActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    SettingsActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private SensorNotificationActivity injectSensorNotificationActivity(
      SensorNotificationActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    SensorNotificationActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private PowerPlugNotificationSettingsActivity injectPowerPlugNotificationSettingsActivity(
      PowerPlugNotificationSettingsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    PowerPlugNotificationSettingsActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private BatteryNotificationActivity injectBatteryNotificationActivity(
      BatteryNotificationActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    BatteryNotificationActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private CameraNotificationActivity injectCameraNotificationActivity(
      CameraNotificationActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    CameraNotificationActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private FilterActivity injectFilterActivity(FilterActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    FilterActivity_MembersInjector.injectImageLoader(instance, glideImageLoader());
    return instance;
  }

  // Adds a new device delegate and the cached stream controller that the camera fragments also
  // receive.
  private CameraActivity injectCameraActivity(CameraActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    CameraActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    CameraActivity_MembersInjector.injectStreamController(instance, provideStreamControllerProvider.get());
    return instance;
  }

  private SelectTimeZoneActivity injectSelectTimeZoneActivity(SelectTimeZoneActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    return instance;
  }

  private CameraVideoActivity injectCameraVideoActivity(CameraVideoActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    CameraVideoActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private PowerPlugDetailsActivity injectPowerPlugDetailsActivity(
      PowerPlugDetailsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    PowerPlugDetailsActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    PowerPlugDetailsActivity_MembersInjector.injectFeatureToggleProvider(instance, provideFeatureToggleProvider.get());
    PowerPlugDetailsActivity_MembersInjector.injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    return instance;
  }

  private PowerPlugZwaveDetailsActivity injectPowerPlugZwaveDetailsActivity(
      PowerPlugZwaveDetailsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    PowerPlugZwaveDetailsActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    PowerPlugZwaveDetailsActivity_MembersInjector.injectFeatureToggleProvider(instance, provideFeatureToggleProvider.get());
    PowerPlugZwaveDetailsActivity_MembersInjector.injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    return instance;
  }

  private PowerPlugWifiDetailsActivity injectPowerPlugWifiDetailsActivity(
      PowerPlugWifiDetailsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    PowerPlugWifiDetailsActivity_MembersInjector.injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    PowerPlugWifiDetailsActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private SubscriptionActivity injectSubscriptionActivity(SubscriptionActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    SubscriptionActivity_MembersInjector.injectImageLoader(instance, glideImageLoader());
    return instance;
  }

  // Fragment helpers begin with the view model factory only, with no network status or logout use
  // case.
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private ControlsPageFragment injectControlsPageFragment(ControlsPageFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private RecordsPageFragment injectRecordsPageFragment(RecordsPageFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    RecordsPageFragment_MembersInjector.injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    return instance;
  }

  private DevicesFragment injectDevicesFragment(DevicesFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    DevicesFragment_MembersInjector.injectFeatureToggleProvider(instance, provideFeatureToggleProvider.get());
    DevicesFragment_MembersInjector.injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    // The adapter comes from devicesAdapter(), so it carries its own new image loader.
    DevicesFragment_MembersInjector.injectAdapter(instance, devicesAdapter());
    return instance;
  }

  private StatisticsFragment injectStatisticsFragment(StatisticsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    StatisticsFragment_MembersInjector.injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    StatisticsFragment_MembersInjector.injectFeatureToggleProvider(instance, provideFeatureToggleProvider.get());
    return instance;
  }

  private ScenariosListFragment injectScenariosListFragment(ScenariosListFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ScenariosListFragment_MembersInjector.injectImageLoader(instance, glideImageLoader());
    ScenariosListFragment_MembersInjector.injectFeatureToggle(instance, provideFeatureToggleProvider.get());
    return instance;
  }

  private RoomsNewFragment injectRoomsNewFragment(RoomsNewFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    RoomsNewFragment_MembersInjector.injectImageLoader(instance, glideImageLoader());
    RoomsNewFragment_MembersInjector.injectFeatureToggleProvider(instance, provideFeatureToggleProvider.get());
    return instance;
  }

  private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    HistoryFragment_MembersInjector.injectImageLoader(instance, glideImageLoader());
    // The calendar adapter is new and built over the same cached formatter that is injected on the
    // next line.
    HistoryFragment_MembersInjector.injectAdapterCalendar(instance, weekRVAdapter());
    HistoryFragment_MembersInjector.injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    return instance;
  }

  private PowerPlugSchedulersActivity injectPowerPlugSchedulersActivity(
      PowerPlugSchedulersActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    PowerPlugSchedulersActivity_MembersInjector.injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    PowerPlugSchedulersActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private StreamFragment injectStreamFragment(StreamFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    StreamFragment_MembersInjector.injectStreamController(instance, provideStreamControllerProvider.get());
    StreamFragment_MembersInjector.injectImageLoader(instance, glideImageLoader());
    return instance;
  }

  private RecordsFragment injectRecordsFragment(RecordsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    RecordsFragment_MembersInjector.injectImageLoader(instance, glideImageLoader());
    RecordsFragment_MembersInjector.injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    return instance;
  }

  private ControlsFragment injectControlsFragment(ControlsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ControlsFragment_MembersInjector.injectStreamController(instance, provideStreamControllerProvider.get());
    ControlsFragment_MembersInjector.injectFeatureToggleProvider(instance, provideFeatureToggleProvider.get());
    return instance;
  }

  private PresetsFragment injectPresetsFragment(PresetsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    PresetsFragment_MembersInjector.injectAdapter(instance, cameraPresetAdapter());
    PresetsFragment_MembersInjector.injectStreamController(instance, provideStreamControllerProvider.get());
    return instance;
  }

  private HeaterDetailsActivity injectHeaterDetailsActivity(HeaterDetailsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    HeaterDetailsActivity_MembersInjector.injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    HeaterDetailsActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private ScenarioDetailsActivity injectScenarioDetailsActivity(ScenarioDetailsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    ScenarioDetailsActivity_MembersInjector.injectImageLoader(instance, glideImageLoader());
    return instance;
  }

  private SelectScenariosTemplateActivity injectSelectScenariosTemplateActivity(
      SelectScenariosTemplateActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    return instance;
  }

  private SetupScenariosTemplateActivity injectSetupScenariosTemplateActivity(
      SetupScenariosTemplateActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    SetupScenariosTemplateActivity_MembersInjector.injectImageLoader(instance, glideImageLoader());
    return instance;
  }

  private SaveScenariosTemplateActivity injectSaveScenariosTemplateActivity(
      SaveScenariosTemplateActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    SaveScenariosTemplateActivity_MembersInjector.injectImageLoader(instance, glideImageLoader());
    return instance;
  }

  private DetailsScenariosTemplateActivity injectDetailsScenariosTemplateActivity(
      DetailsScenariosTemplateActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    // Receives a new link provider from the module method via linkProvider().
    DetailsScenariosTemplateActivity_MembersInjector.injectLinkProvider(instance, linkProvider());
    return instance;
  }

  private SchedulerAddEditActivity injectSchedulerAddEditActivity(SchedulerAddEditActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    SchedulerAddEditActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private DeviceSchedulerAddEditActivity injectDeviceSchedulerAddEditActivity(
      DeviceSchedulerAddEditActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    DeviceSchedulerAddEditActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private DeviceSchedulersActivity injectDeviceSchedulersActivity(DeviceSchedulersActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    DeviceSchedulersActivity_MembersInjector.injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    DeviceSchedulersActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private MainMenuFragment injectMainMenuFragment(MainMenuFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MainMenuFragment_MembersInjector.injectFeatureToggleProvider(instance, provideFeatureToggleProvider.get());
    MainMenuFragment_MembersInjector.injectLinkProvider(instance, linkProvider());
    MainMenuFragment_MembersInjector.injectImageLoader(instance, glideImageLoader());
    return instance;
  }

  private LocationSettingsActivity injectLocationSettingsActivity(LocationSettingsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    LocationSettingsActivity_MembersInjector.injectImageLoader(instance, glideImageLoader());
    LocationSettingsActivity_MembersInjector.injectFeatureToggleProvider(instance, provideFeatureToggleProvider.get());
    return instance;
  }

  private ConfirmEmailFragment injectConfirmEmailFragment(ConfirmEmailFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private ManualEnterDeviceDataFragment injectManualEnterDeviceDataFragment(
      ManualEnterDeviceDataFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private LocationPermissionFragment injectLocationPermissionFragment(
      LocationPermissionFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private WifiConfigFragment injectWifiConfigFragment(WifiConfigFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private ConfigureNewDevicesFragment injectConfigureNewDevicesFragment(
      ConfigureNewDevicesFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ConfigureNewDevicesFragment_MembersInjector.injectImageLoader(instance, glideImageLoader());
    return instance;
  }

  private SelectDeviceDataObtainWayFragment injectSelectDeviceDataObtainWayFragment(
      SelectDeviceDataObtainWayFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private VLCVideoPlayerFragment injectVLCVideoPlayerFragment(VLCVideoPlayerFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    VLCVideoPlayerFragment_MembersInjector.injectImageLoader(instance, glideImageLoader());
    return instance;
  }

  private PresetsPageFragment injectPresetsPageFragment(PresetsPageFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    PresetsPageFragment_MembersInjector.injectImageLoader(instance, glideImageLoader());
    return instance;
  }

  private AbsLocationPermissionFragment injectAbsLocationPermissionFragment(
      AbsLocationPermissionFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private FactoryResetFragment injectFactoryResetFragment(FactoryResetFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    FactoryResetFragment_MembersInjector.injectProductFlavorDataProvider(instance, provideAppDataProvider.get());
    return instance;
  }

  private PairingActivity injectPairingActivity(PairingActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    PairingActivity_MembersInjector.injectFeatureToggleProvider(instance, provideFeatureToggleProvider.get());
    // The instructions adapter is created with no arguments; FactoryResetActivity gets its own
    // separate one.
    PairingActivity_MembersInjector.injectAdapter(instance, new InstructionsAdapter());
    PairingActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private UnpairingActivity injectUnpairingActivity(UnpairingActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    UnpairingActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private NotFoundPairingActivity injectNotFoundPairingActivity(NotFoundPairingActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    return instance;
  }

  private FactoryResetActivity injectFactoryResetActivity(FactoryResetActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    FactoryResetActivity_MembersInjector.injectAdapter(instance, new InstructionsAdapter());
    FactoryResetActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  // Bottom sheet helpers write the view model factory and a new image loader; some subclasses add
  // more.
  private MvvmBottomSheet<BaseViewModel> injectMvvmBottomSheet(MvvmBottomSheet<BaseViewModel> instance) {
    MvvmBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvvmBottomSheet_MembersInjector.injectImageLoader(instance, glideImageLoader());
    return instance;
  }

  private OtaUpdateInfoBottomSheet injectOtaUpdateInfoBottomSheet(OtaUpdateInfoBottomSheet instance) {
    MvvmBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvvmBottomSheet_MembersInjector.injectImageLoader(instance, glideImageLoader());
    return instance;
  }

  private SingleFragmentActivity injectSingleFragmentActivity(SingleFragmentActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    return instance;
  }

  private VLCVideoPlayerService injectVLCVideoPlayerService(VLCVideoPlayerService instance) {
    // Each service injection builds a new state holder over the cached player section and
    // scheduler provider.
    VLCVideoPlayerService_MembersInjector.injectStateHolder(instance, vLCVideoPlayerStateHolder());
    // The media player is built from its own libVLC() call.
    VLCVideoPlayerService_MembersInjector.injectVlcMediaPlayer(instance, vlcMediaPlayer());
    // This LibVLC comes from a further module call, separate from the one inside the player above.
    VLCVideoPlayerService_MembersInjector.injectLibVLC(instance, libVLC());
    return instance;
  }

  private SirenBottomSheet injectSirenBottomSheet(SirenBottomSheet instance) {
    MvvmBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvvmBottomSheet_MembersInjector.injectImageLoader(instance, glideImageLoader());
    SirenBottomSheet_MembersInjector.injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    return instance;
  }

  private AlarmDelayBottomSheet injectAlarmDelayBottomSheet(AlarmDelayBottomSheet instance) {
    MvvmBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvvmBottomSheet_MembersInjector.injectImageLoader(instance, glideImageLoader());
    return instance;
  }

  private StopSirenBroadcastReceiver injectStopSirenBroadcastReceiver(
      StopSirenBroadcastReceiver instance) {
    // The receiver gets the cached router section, the same one siren code uses.
    StopSirenBroadcastReceiver_MembersInjector.injectRouterSection(instance, provideRouterSectionProvider.get());
    return instance;
  }

  private LinearFlowActivity injectLinearFlowActivity(LinearFlowActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    // Adds the cached WifiInteractor that the provisioning flows share.
    LinearFlowActivity_MembersInjector.injectWifiInteractor(instance, bindsWifiHardwareInteractorProvider.get());
    return instance;
  }

  private EnvironmentsActivity injectEnvironmentsActivity(EnvironmentsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    // The environments, language and debug panel activities each get a new adapter of the same
    // type.
    EnvironmentsActivity_MembersInjector.injectAdapter(instance, new DebugPanelAdapter());
    return instance;
  }

  private DebugLangActivity injectDebugLangActivity(DebugLangActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    DebugLangActivity_MembersInjector.injectAdapter(instance, new DebugPanelAdapter());
    return instance;
  }

  private DebugPanelActivity injectDebugPanelActivity(DebugPanelActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    DebugPanelActivity_MembersInjector.injectAdapter(instance, new DebugPanelAdapter());
    return instance;
  }

	// Leaves the application object as it is; no fields are written.
	@Override
	public void inject(QuatetroApp app) {}

	private DebugLogsActivity injectDebugLogsActivity(DebugLogsActivity instance) {
		BaseActivity_MembersInjector.injectNetworkStatus(
				instance, provideNetworkStatusSectionProvider.get());
		BaseActivity_MembersInjector.injectViewModelFactory(
				instance, viewModelFactoryProvider.get());
		BaseActivity_MembersInjector.injectLogoutUseCase(
				instance, logoutUseCase());
		// Debug logs also receive the cached date formatter after the adapter.
		DebugLogsActivity_MembersInjector.injectAdapter(
				instance, new DebugPanelAdapter());
		DebugLogsActivity_MembersInjector.injectCorrectDateFormatter(
				instance, correctDateFormatterProvider.get());
		return instance;
	}

	private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
		BaseActivity_MembersInjector.injectNetworkStatus(
				instance, provideNetworkStatusSectionProvider.get());
		BaseActivity_MembersInjector.injectViewModelFactory(
				instance, viewModelFactoryProvider.get());
		BaseActivity_MembersInjector.injectLogoutUseCase(
				instance, logoutUseCase());
		PlayerActivity_MembersInjector.injectCorrectDateFormatter(
				instance, correctDateFormatterProvider.get());
		PlayerActivity_MembersInjector.injectImageLoader(instance, glideImageLoader());
		return instance;
	}

	private HazardDevicesActivity injectHazardDevicesActivity(HazardDevicesActivity instance) {
		BaseActivity_MembersInjector.injectNetworkStatus(
				instance, provideNetworkStatusSectionProvider.get());
		BaseActivity_MembersInjector.injectViewModelFactory(
				instance, viewModelFactoryProvider.get());
		BaseActivity_MembersInjector.injectLogoutUseCase(
				instance, logoutUseCase());
		// The hazard adapter is created with no arguments and is not cached.
		HazardDevicesActivity_MembersInjector.injectAdapter(
				instance, new HazardDeviceAdapter());
		HazardDevicesActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
		return instance;
	}

	private AccountsBottomSheet injectAccountsBottomSheet(
			AccountsBottomSheet instance) {
		MvvmBottomSheet_MembersInjector.injectViewModelFactory(
				instance, viewModelFactoryProvider.get());
		MvvmBottomSheet_MembersInjector.injectImageLoader(instance, glideImageLoader());
		// The accounts adapter is new for each bottom sheet.
		AccountsBottomSheet_MembersInjector.injectAdapter(
				instance, new AccountsListAdapter());
		return instance;
	}

	private RestrictionsBottomSheet injectRestrictionsBottomSheet(
			RestrictionsBottomSheet instance) {
		MvvmBottomSheet_MembersInjector.injectViewModelFactory(
				instance, viewModelFactoryProvider.get());
		MvvmBottomSheet_MembersInjector.injectImageLoader(instance, glideImageLoader());
		return instance;
	}

	private CalendarBottomSheet injectCalendarBottomSheet(CalendarBottomSheet instance) {
		MvvmBottomSheet_MembersInjector.injectViewModelFactory(
				instance, viewModelFactoryProvider.get());
		MvvmBottomSheet_MembersInjector.injectImageLoader(instance, glideImageLoader());
		// The calendar adapter is new and built over the cached Context.
		CalendarBottomSheet_MembersInjector.injectCalendarAdapter(instance, calendarAdapter());
		CalendarBottomSheet_MembersInjector.injectFeatureToggleProvider(
				instance, provideFeatureToggleProvider.get());
		return instance;
	}

	// Custom views receive only a new image loader, with no view model factory.
	private DeviceItemCompactView injectDeviceItemCompactView(DeviceItemCompactView instance) {
		DeviceItemCompactView_MembersInjector.injectImageLoader(instance, glideImageLoader());
		return instance;
	}

	private DeviceDefaultView injectDeviceDefaultView(DeviceDefaultView instance) {
		DeviceDefaultView_MembersInjector.injectImageLoader(instance, glideImageLoader());
		return instance;
	}

	private LastEventView injectLastEventView(LastEventView instance) {
		LastEventView_MembersInjector.injectCorrectDateFormatter(
				instance, correctDateFormatterProvider.get());
		return instance;
	}

	// The cell view receives the cached view model factory, the same one screens receive.
	private ScenariosCellView injectScenariosCellView(ScenariosCellView instance) {
		ScenariosCellView_MembersInjector.injectViewModelFactory(
				instance, viewModelFactoryProvider.get());
		return instance;
	}

	// Timer cells and both countdown dialogs receive only the cached date formatter.
	private TimerCellView injectTimerCellView(TimerCellView instance) {
		TimerCellView_MembersInjector.injectCorrectDateFormatter(
				instance, correctDateFormatterProvider.get());
		return instance;
	}

	private PowerPlugWifiCountdownDialog injectPowerPlugWifiCountdownDialog(
			PowerPlugWifiCountdownDialog instance) {
		PowerPlugWifiCountdownDialog_MembersInjector.injectCorrectDateFormatter(
				instance, correctDateFormatterProvider.get());
		return instance;
	}

	private HeaterCountdownDialog injectHeaterCountdownDialog(HeaterCountdownDialog instance) {
		HeaterCountdownDialog_MembersInjector.injectCorrectDateFormatter(
				instance, correctDateFormatterProvider.get());
		return instance;
	}

	// Holds one optional slot per module. Only appModule must be set before build(); a setter may
	// be called again, and the last value wins.
	public static final class Builder {
		private ApiModule apiModule;

		private AppModule appModule;

		private CameraModule cameraModule;

		private DaoModule daoModule;

		private DateFormatterModule dateFormatterModule;

		private FilterModule filterModule;

		private InterceptorsModule interceptorsModule;

		private NetworkModule networkModule;

		private ResourceProviderModule resourceProviderModule;

		private SectionsModule sectionsModule;

		private SharedPreferencesModule sharedPreferencesModule;

		private UtilDataObjectsModule utilDataObjectsModule;

		private VLCModule vLCModule;

		private WebSocketModule webSocketModule;

		/**
		 * Private, so instances come only from DaggerAppComponent.builder().
		 */
		private Builder() {}

		public Builder appModule(AppModule module) {
			// checkNotNull throws on a null module, so a slot is either unset or holds a real
			// module.
			this.appModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder sectionsModule(SectionsModule module) {
			this.sectionsModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder networkModule(NetworkModule module) {
			this.networkModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder webSocketModule(WebSocketModule module) {
			this.webSocketModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder apiModule(ApiModule module) {
			this.apiModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder interceptorsModule(InterceptorsModule module) {
			this.interceptorsModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder resourceProviderModule(ResourceProviderModule module) {
			this.resourceProviderModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder sharedPreferencesModule(SharedPreferencesModule module) {
			this.sharedPreferencesModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder utilDataObjectsModule(UtilDataObjectsModule module) {
			this.utilDataObjectsModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder daoModule(DaoModule module) {
			this.daoModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder dateFormatterModule(DateFormatterModule module) {
			this.dateFormatterModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder filterModule(FilterModule module) {
			this.filterModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder cameraModule(CameraModule module) {
			this.cameraModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder vLCModule(VLCModule module) {
			this.vLCModule = Preconditions.checkNotNull(module);
			return this;
		}

		/** Builds the component; only the app module is required, the rest fall back to defaults. */
		public AppComponent build() {
			// Fails with an exception naming AppModule if it was never set, because the Context
			// and other root bindings come from it.
			Preconditions.checkBuilderRequirement(appModule, AppModule.class);
			// Filling a default assigns the builder's own field. A second build() on the same
			// builder reuses that module object.
			if (sectionsModule == null) {
				this.sectionsModule = new SectionsModule();
			}
			if (networkModule == null) {
				this.networkModule = new NetworkModule();
			}
			if (webSocketModule == null) {
				this.webSocketModule = new WebSocketModule();
			}
			if (apiModule == null) {
				this.apiModule = new ApiModule();
			}
			if (interceptorsModule == null) {
				this.interceptorsModule = new InterceptorsModule();
			}
			if (resourceProviderModule == null) {
				this.resourceProviderModule = new ResourceProviderModule();
			}
			if (sharedPreferencesModule == null) {
				this.sharedPreferencesModule = new SharedPreferencesModule();
			}
			if (utilDataObjectsModule == null) {
				this.utilDataObjectsModule = new UtilDataObjectsModule();
			}
			if (daoModule == null) {
				this.daoModule = new DaoModule();
			}
			if (dateFormatterModule == null) {
				this.dateFormatterModule = new DateFormatterModule();
			}
			if (filterModule == null) {
				this.filterModule = new FilterModule();
			}
			if (cameraModule == null) {
				this.cameraModule = new CameraModule();
			}
			if (vLCModule == null) {
				this.vLCModule = new VLCModule();
			}
			// Passes all fourteen modules in constructor order. Each call creates a new component
			// with its own cached objects.
			return new DaggerAppComponent(
					appModule,
					sectionsModule,
					networkModule,
					webSocketModule,
					apiModule,
					interceptorsModule,
					resourceProviderModule,
					sharedPreferencesModule,
					utilDataObjectsModule,
					daoModule,
					dateFormatterModule,
					filterModule,
					cameraModule,
					vLCModule);
		}
	}
}

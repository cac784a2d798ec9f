/*
 * Registers the app's screen ViewModels in one Dagger multibound map, keyed by each ViewModel's
 * class, and binds ViewModelFactory as the app's ViewModelProvider.Factory. Each @Binds @IntoMap
 * method adds one entry. The key comes from its @ViewModelKey annotation, and the value is the
 * instance Dagger builds for the parameter type, upcast to ViewModel. At compile time Dagger
 * merges all entries into a Map<Class<out ViewModel>, ViewModel> and a matching map of Provider
 * values, which can be injected to create a ViewModel on request. The nested ViewModelKey
 * annotation defines how those keys are written.
 */
package com.quatetro.smarthome.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quatetro.smarthome.common.EventsViewModel
import com.quatetro.smarthome.common.mvvm.StubViewModel
import com.quatetro.smarthome.common.mvvm.ViewModelFactory
import com.quatetro.smarthome.ui.screen.auth.confirmemail.EmailConfirmViewModel
import com.quatetro.smarthome.ui.screen.auth.forgotpassword.ForgotPasswordViewModel
import com.quatetro.smarthome.ui.screen.auth.login.LoginViewModel
import com.quatetro.smarthome.ui.screen.auth.register.SignupViewModel
import com.quatetro.smarthome.ui.screen.camera.playback.RecordsViewModel
import com.quatetro.smarthome.ui.screen.camera.player.PlayerViewModel
import com.quatetro.smarthome.ui.screen.camera.stream.StreamViewModel
import com.quatetro.smarthome.ui.screen.camera.stream.preset.CameraPresetsViewModel
import com.quatetro.smarthome.ui.screen.debugpanel.debuglang.DebugLangViwModel
import com.quatetro.smarthome.ui.screen.debugpanel.debuglogs.DebugLogsViwModel
import com.quatetro.smarthome.ui.screen.debugpanel.debugmain.DebugPanelViewModel
import com.quatetro.smarthome.ui.screen.debugpanel.environments.EnvironmentsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.ScenariosCellViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.PowerPlugSchedulersViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.SchedulerAddEditViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.EnergyStatisticsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.ValueStatisticsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.alarm.delay.AlarmDelayViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.BaseDeviceSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.BatteryNotificationViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.CameraNotificationViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.CameraSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.ChannelsSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.HeaterSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.HumiditySettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.MiniRelaySettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugNotificationSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugWifiSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugZwaveSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RedAtomControlSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RedAtomSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RouterSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SensorNotificationViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SensorSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SirenSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.video.host.CameraVideoViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VLCVideoPlayerViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.controls.ControlsPageViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.presets.PresetsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.records.RecordsPageViewModel
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevicesViewModel
import com.quatetro.smarthome.ui.screen.main.device.DevicesViewModel
import com.quatetro.smarthome.ui.screen.main.device.devices.HubDevicesViewModel
import com.quatetro.smarthome.ui.screen.main.device.sheets.SirenViewModel
import com.quatetro.smarthome.ui.screen.main.history.HistoryViewModel
import com.quatetro.smarthome.ui.screen.main.host.MainViewModel
import com.quatetro.smarthome.ui.screen.main.location.LocationSettingsViewModel
import com.quatetro.smarthome.ui.screen.main.location.selecttimezone.TimeZoneViewModel
import com.quatetro.smarthome.ui.screen.main.menu.MainMenuViewModel
import com.quatetro.smarthome.ui.screen.main.roomdetails.RoomDetailsViewModel
import com.quatetro.smarthome.ui.screen.main.rooms.RoomsViewModel
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailViewModel
import com.quatetro.smarthome.ui.screen.main.scenario.list.ScenarioViewModel
import com.quatetro.smarthome.ui.screen.main.scenario.save.SaveScenarioTemplateViewModel
import com.quatetro.smarthome.ui.screen.main.scenario.selection.SelectScenarioTemplateViewModel
import com.quatetro.smarthome.ui.screen.main.scenario.settings.ScenarioSettingsViewModel
import com.quatetro.smarthome.ui.screen.main.scenario.setup.SetupScenarioTemplateViewModel
import com.quatetro.smarthome.ui.screen.main.scenario.templatedetails.DetailsScenarioTemplateViewModel
import com.quatetro.smarthome.ui.screen.main.statistics.StatisticsViewModel
import com.quatetro.smarthome.ui.screen.notification.BellViewModel
import com.quatetro.smarthome.ui.screen.notification.NotificationsViewModel
import com.quatetro.smarthome.ui.screen.pairing.PairingViewModel
import com.quatetro.smarthome.ui.screen.pairing.add.DevicesAddedViewModel
import com.quatetro.smarthome.ui.screen.pairing.alert.NotFoundPairingViewModel
import com.quatetro.smarthome.ui.screen.pairing.slectgateway.SelectHubViewModel
import com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded.ConfigureNewDeviceViewModel
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected.DeviceAlreadyConnectedInAnotherAccountViewModel
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected.DeviceAlreadyConnectedViewModel
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.manualconnection.ManualConnectionViewModel
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.wrongrouter.WrongRouterViewModel
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.manualenter.ManualEnterDeviceDataViewModel
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.qr.ScanQrViewModel
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.selectdevicedatasource.SelectDeviceDataSourceViewModel
import com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission.LocationPermissionViewModel
import com.quatetro.smarthome.ui.screen.provision.boxes.wificonfig.WifiConfigViewModel
import com.quatetro.smarthome.ui.screen.provision.flows.iotrouter.IoTRouterProvisionViewModel
import com.quatetro.smarthome.ui.screen.provision.flows.pereniowifi.QuatetroWifiProvisioningViewModel
import com.quatetro.smarthome.ui.screen.provision.flows.tuyawifi.TuyaWifiProvisionViewModel
import com.quatetro.smarthome.ui.screen.redatom.brand.SelectBrandViewModel
import com.quatetro.smarthome.ui.screen.redatom.detail.ControlsViewModel
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulerAddEditViewModel
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulersViewModel
import com.quatetro.smarthome.ui.screen.settings.UserSettingsViewModel
import com.quatetro.smarthome.ui.screen.shared.filter.FilterViewModel
import com.quatetro.smarthome.ui.screen.shared.roomsettings.RoomSettingsViewModel
import com.quatetro.smarthome.ui.screen.sheets.LocationSelectViewModel
import com.quatetro.smarthome.ui.screen.sheets.accounts.AccountsViewModel
import com.quatetro.smarthome.ui.screen.sheets.otaupdateinfo.OtaUpdateInfoViewModel
import com.quatetro.smarthome.ui.screen.sheets.restrictions.RestrictionBottomSheetViewModel
import com.quatetro.smarthome.ui.screen.splash.SplashViewModel
import com.quatetro.smarthome.ui.screen.subscription.SubscriptionViewModel
import com.quatetro.smarthome.ui.screen.subscriptionlist.SubscriptionsListViewModel
import com.quatetro.smarthome.ui.screen.unpairing.UnpairingViewModel

import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.multibindings.IntoMap

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.reflect.KClass

@Module
abstract class ViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(AccountsViewModel::class)
    internal abstract fun bindAccountsViewModel(viewModel: AccountsViewModel): ViewModel

    /**
     * The method name says AddRoom, but the binding is for RoomSettingsViewModel. Dagger ignores
     * binding method names, so only the key and the parameter type decide which entry is produced,
     * and renaming the method changes nothing at runtime.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RoomSettingsViewModel::class)
    internal abstract fun bindAddRoomViewModel(viewModel: RoomSettingsViewModel): ViewModel

    /**
     * The key class and the parameter type should name the same class. Dagger does not check that
     * they agree, so a mismatch would store an instance of one class under another's key, and a
     * caller that casts the looked-up value to the key class would then fail at runtime.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AlarmDelayViewModel::class)
    internal abstract fun bindAlarmDelayViewModel(viewModel: AlarmDelayViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BaseDeviceSettingsViewModel::class)
    internal abstract fun bindBaseDeviceSettingsViewModel(viewModel: BaseDeviceSettingsViewModel): ViewModel

    /**
     * The method name mentions NotificationSettings, but the bound and keyed class is
     * BatteryNotificationViewModel; as everywhere here, only the annotation and the parameter type
     * matter.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BatteryNotificationViewModel::class)
    internal abstract fun bindBatteryNotificationSettingsViewModel(viewModel: BatteryNotificationViewModel): ViewModel

    /**
     * These bindings carry no scope annotation, so each get() on this entry's Provider constructs
     * a new CalendarViewModel. Keeping one instance per owner is left to ViewModelProvider and its
     * ViewModelStore, which only asks its factory when no instance is stored yet.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CalendarViewModel::class)
    internal abstract fun bindCalendarViewModel(viewModel: CalendarViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CameraNotificationViewModel::class)
    internal abstract fun bindCameraNotificationViewModel(viewModel: CameraNotificationViewModel): ViewModel

    /**
     * CameraPresetsViewModel and PresetsViewModel, bound further down, are distinct classes from
     * different packages, so they occupy two separate keys.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CameraPresetsViewModel::class)
    internal abstract fun bindCameraPresetsViewModel(viewModel: CameraPresetsViewModel): ViewModel

    /**
     * Keyed by RecordsViewModel::class even though the method says CameraRecords;
     * RecordsPageViewModel further down is a separate key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RecordsViewModel::class)
    internal abstract fun bindCameraRecordsViewModel(viewModel: RecordsViewModel): ViewModel

    /**
     * Deleting this entry takes CameraSettingsViewModel out of the map, so a lookup by its class
     * finds nothing, even though the class itself still compiles and nothing else here reports the
     * gap.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CameraSettingsViewModel::class)
    internal abstract fun bindCameraSettingsViewModel(viewModel: CameraSettingsViewModel): ViewModel

    /**
     * Keyed by StreamViewModel::class; the CameraStream wording in the method name has no effect
     * on the key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StreamViewModel::class)
    internal abstract fun bindCameraStreamViewModel(viewModel: StreamViewModel): ViewModel

    /**
     * Injecting the plain Map<Class<out ViewModel>, ViewModel> would construct this and every
     * other entry at once. Injecting the map with Provider<ViewModel> values defers construction
     * until one provider's get() is called, so only the requested ViewModel is built.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CameraVideoViewModel::class)
    internal abstract fun bindCameraVideoViewModel(viewModel: CameraVideoViewModel): ViewModel

    /**
     * Dagger sees the KClass in the annotation as a java.lang.Class, so the map key here is
     * ChannelsSettingsViewModel::class.java rather than the Kotlin KClass, and lookups must use
     * the Java class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChannelsSettingsViewModel::class)
    internal abstract fun bindChannelsSettingsViewModel(viewModel: ChannelsSettingsViewModel): ViewModel

    /**
     * The constructor dependencies of ConfigureNewDeviceViewModel are resolved from the component
     * that includes this module, so each of them must also be bound there, or compilation fails at
     * the component.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ConfigureNewDeviceViewModel::class)
    internal abstract fun bindConfigureNewDeviceViewModel(viewModel: ConfigureNewDeviceViewModel): ViewModel

    /**
     * ControlsPageViewModel and ControlsViewModel, on the next entry, are different classes from
     * different packages with separate keys, despite their similar names.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ControlsPageViewModel::class)
    internal abstract fun bindControlsPageViewModel(viewModel: ControlsPageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ControlsViewModel::class)
    internal abstract fun bindControlsViewModel(viewModel: ControlsViewModel): ViewModel

    /**
     * The key refers to the class exactly as it is spelled in the import (DebugLangViwModel).
     * Renaming the class means changing the import, the key and the parameter together; otherwise
     * the code does not compile.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DebugLangViwModel::class)
    internal abstract fun bindDebugLangViwModel(viewModel: DebugLangViwModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DebugLogsViwModel::class)
    internal abstract fun bindDebugLogsViwModel(viewModel: DebugLogsViwModel): ViewModel

    /**
     * The binding methods are internal, which keeps them out of the public API of the Gradle
     * module; Dagger still sees and processes them when it builds the component.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DebugPanelViewModel::class)
    internal abstract fun bindDebugPanelViewModel(viewModel: DebugPanelViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DetailsScenarioTemplateViewModel::class)
    internal abstract fun bindDetailsScenarioTemplateViewModel(viewModel: DetailsScenarioTemplateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeviceAlreadyConnectedInAnotherAccountViewModel::class)
    internal abstract fun bindDeviceAlreadyConnectedInAnotherAccountViewModel(viewModel: DeviceAlreadyConnectedInAnotherAccountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeviceAlreadyConnectedViewModel::class)
    internal abstract fun bindDeviceAlreadyConnectedViewModel(viewModel: DeviceAlreadyConnectedViewModel): ViewModel

    /**
     * The method says DeviceDevices, but the binding and key are HubDevicesViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HubDevicesViewModel::class)
    internal abstract fun bindDeviceDevicesViewModel(viewModel: HubDevicesViewModel): ViewModel

    /**
     * DeviceSchedulerAddEditViewModel and SchedulerAddEditViewModel, bound later, are different
     * classes in different packages; each has its own key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DeviceSchedulerAddEditViewModel::class)
    internal abstract fun bindDeviceSchedulerAddEditViewModel(viewModel: DeviceSchedulerAddEditViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeviceSchedulersViewModel::class)
    internal abstract fun bindDeviceSchedulersViewModel(viewModel: DeviceSchedulersViewModel): ViewModel

    /**
     * DeviceViewModel here and DevicesViewModel below differ by one letter and are separate keys;
     * looking up the wrong one returns the other screen's ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DeviceViewModel::class)
    internal abstract fun bindDeviceViewModel(viewModel: DeviceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DevicesAddedViewModel::class)
    internal abstract fun bindDevicesAddedViewModel(viewModel: DevicesAddedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DevicesViewModel::class)
    internal abstract fun bindDevicesViewModel(viewModel: DevicesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EmailConfirmViewModel::class)
    internal abstract fun bindEmailConfirmViewModel(viewModel: EmailConfirmViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EnvironmentsViewModel::class)
    internal abstract fun bindEnvironmentsViewModel(viewModel: EnvironmentsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ErrorFlowViewModel::class)
    internal abstract fun bindErrorFlowViewModel(viewModel: ErrorFlowViewModel): ViewModel

    /**
     * EventsViewModel lives outside the ui.screen packages, but the map treats it like any other
     * entry and offers it under its class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EventsViewModel::class)
    internal abstract fun bindEventsViewModel(viewModel: EventsViewModel): ViewModel

    /**
     * The method says FilterActivity, but the binding and key are FilterViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FilterViewModel::class)
    internal abstract fun bindFilterActivityViewModel(viewModel: FilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ForgotPasswordViewModel::class)
    internal abstract fun bindForgotPasswordViewModel(viewModel: ForgotPasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HazardDevicesViewModel::class)
    internal abstract fun bindHazardDevicesViewModel(viewModel: HazardDevicesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HeaterSettingsViewModel::class)
    internal abstract fun bindHeaterSettingsViewModel(viewModel: HeaterSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HistoryViewModel::class)
    internal abstract fun bindHistoryViewModel(viewModel: HistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HumiditySettingsViewModel::class)
    internal abstract fun bindHumiditySettingsViewModel(viewModel: HumiditySettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IoTRouterProvisionViewModel::class)
    internal abstract fun bindIoTRouterProvisionViewModel(viewModel: IoTRouterProvisionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LocationPermissionViewModel::class)
    internal abstract fun bindLocationPermissionViewModel(viewModel: LocationPermissionViewModel): ViewModel

    /**
     * LocationSettingsViewModel and LocationSelectViewModel, on the next entry, are distinct
     * classes and keys.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LocationSettingsViewModel::class)
    internal abstract fun bindLocationSettingsViewModel(viewModel: LocationSettingsViewModel): ViewModel

    /**
     * The method says Location, but it binds LocationSelectViewModel, and that class is the key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LocationSelectViewModel::class)
    internal abstract fun bindLocationViewModel(viewModel: LocationSelectViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    internal abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainMenuViewModel::class)
    internal abstract fun bindMainMenuViewModel(viewModel: MainMenuViewModel): ViewModel

    /**
     * The method says MainScreen, but the key and the bound class are both MainViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    internal abstract fun bindMainScreenViewModel(viewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ManualConnectionViewModel::class)
    internal abstract fun bindManualConnectionViewModel(viewModel: ManualConnectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ManualEnterDeviceDataViewModel::class)
    internal abstract fun bindManualEnterDeviceDataViewModel(viewModel: ManualEnterDeviceDataViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MiniRelaySettingsViewModel::class)
    internal abstract fun bindMiniRelaySettingsViewModel(viewModel: MiniRelaySettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotFoundPairingViewModel::class)
    internal abstract fun bindNotFoundPairingViewModel(viewModel: NotFoundPairingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationsViewModel::class)
    internal abstract fun bindNotificationsViewModel(viewModel: NotificationsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OtaUpdateInfoViewModel::class)
    internal abstract fun bindOtaUpdateInfoViewModel(viewModel: OtaUpdateInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PairingViewModel::class)
    internal abstract fun bindPairingViewModel(viewModel: PairingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QuatetroWifiProvisioningViewModel::class)
    internal abstract fun bindQuatetroWifiProvisioningViewModel(viewModel: QuatetroWifiProvisioningViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PlayerViewModel::class)
    internal abstract fun bindPlayerViewModel(viewModel: PlayerViewModel): ViewModel

    /**
     * The method drops the word Settings, but the key and the binding are
     * PowerPlugNotificationSettingsViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PowerPlugNotificationSettingsViewModel::class)
    internal abstract fun bindPowerPlugNotificationViewModel(viewModel: PowerPlugNotificationSettingsViewModel): ViewModel

    /**
     * PowerPlugSchedulersViewModel and DeviceSchedulersViewModel, bound earlier, are separate
     * keys.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PowerPlugSchedulersViewModel::class)
    internal abstract fun bindPowerPlugSchedulersViewModel(viewModel: PowerPlugSchedulersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PowerPlugSettingsViewModel::class)
    internal abstract fun bindPowerPlugSettingsViewModel(viewModel: PowerPlugSettingsViewModel): ViewModel

    /**
     * The method says PowerPlugStatistics, but it binds EnergyStatisticsViewModel.
     * ValueStatisticsViewModel, near the end, and StatisticsViewModel are further, separate keys.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EnergyStatisticsViewModel::class)
    internal abstract fun bindPowerPlugStatisticsViewModel(viewModel: EnergyStatisticsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PowerPlugWifiSettingsViewModel::class)
    internal abstract fun bindPowerPlugWifiSettingsViewModel(viewModel: PowerPlugWifiSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PowerPlugZwaveSettingsViewModel::class)
    internal abstract fun bindPowerPlugZwaveSettingsViewModel(viewModel: PowerPlugZwaveSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PresetsViewModel::class)
    internal abstract fun bindPresetsViewModel(viewModel: PresetsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecordsPageViewModel::class)
    internal abstract fun bindRecordsPageViewModel(viewModel: RecordsPageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RedAtomControlSettingsViewModel::class)
    internal abstract fun bindRedAtomControlSettingsViewModel(viewModel: RedAtomControlSettingsViewModel): ViewModel

    /**
     * The method name says RedAtomProvision, but the key and the bound class are
     * TuyaWifiProvisionViewModel; the RedAtom settings ViewModels have their own entries.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TuyaWifiProvisionViewModel::class)
    internal abstract fun bindRedAtomProvisionViewModel(viewModel: TuyaWifiProvisionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RedAtomSettingsViewModel::class)
    internal abstract fun bindRedAtomSettingsViewModel(viewModel: RedAtomSettingsViewModel): ViewModel

    /**
     * The method says Register, but the key and the binding are SignupViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SignupViewModel::class)
    internal abstract fun bindRegisterViewModel(viewModel: SignupViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RestrictionBottomSheetViewModel::class)
    internal abstract fun bindRestrictionBottomSheetViewModel(viewModel: RestrictionBottomSheetViewModel): ViewModel

    /**
     * The method says Ring, but BellViewModel is both the key and the bound class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BellViewModel::class)
    internal abstract fun bindRingViewModel(viewModel: BellViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RoomDetailsViewModel::class)
    internal abstract fun bindRoomDetailsViewModel(viewModel: RoomDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RoomsViewModel::class)
    internal abstract fun bindRoomsViewModel(viewModel: RoomsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RouterSettingsViewModel::class)
    internal abstract fun bindRouterSettingsViewModel(viewModel: RouterSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SaveScenarioTemplateViewModel::class)
    internal abstract fun bindSaveScenarioTemplateViewModel(viewModel: SaveScenarioTemplateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ScanQrViewModel::class)
    internal abstract fun bindScanQrViewModel(viewModel: ScanQrViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ScenarioDetailViewModel::class)
    internal abstract fun bindScenarioDetailViewModel(viewModel: ScenarioDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ScenarioSettingsViewModel::class)
    internal abstract fun bindScenarioSettingsViewModel(viewModel: ScenarioSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ScenarioViewModel::class)
    internal abstract fun bindScenarioViewModel(viewModel: ScenarioViewModel): ViewModel

    /**
     * ScenariosCellViewModel comes from the devicedetails package, while the other scenario
     * ViewModels come from main.scenario; the map draws no such distinction and only the class key
     * counts.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ScenariosCellViewModel::class)
    internal abstract fun bindScenariosCellViewModel(viewModel: ScenariosCellViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SchedulerAddEditViewModel::class)
    internal abstract fun bindSchedulerAddEditViewModel(viewModel: SchedulerAddEditViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelectBrandViewModel::class)
    internal abstract fun bindSelectBrandViewModel(viewModel: SelectBrandViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelectDeviceDataSourceViewModel::class)
    internal abstract fun bindSelectDeviceDataSourceViewModel(viewModel: SelectDeviceDataSourceViewModel): ViewModel

    /**
     * The method says SelectGateway, but the key and the binding are SelectHubViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SelectHubViewModel::class)
    internal abstract fun bindSelectGatewayViewModel(viewModel: SelectHubViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelectScenarioTemplateViewModel::class)
    internal abstract fun bindSelectScenarioTemplateViewModel(viewModel: SelectScenarioTemplateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SensorNotificationViewModel::class)
    internal abstract fun bindSensorNotificationViewModel(viewModel: SensorNotificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SensorSettingsViewModel::class)
    internal abstract fun bindSensorSettingsViewModel(viewModel: SensorSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SetupScenarioTemplateViewModel::class)
    internal abstract fun bindSetupScenarioTemplateViewModel(viewModel: SetupScenarioTemplateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SirenSettingsViewModel::class)
    internal abstract fun bindSirenSettingsViewModel(viewModel: SirenSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SirenViewModel::class)
    internal abstract fun bindSirenViewModel(viewModel: SirenViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    internal abstract fun bindSplashViewModel(viewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StatisticsViewModel::class)
    internal abstract fun bindStatisticsViewModel(viewModel: StatisticsViewModel): ViewModel

    /**
     * StubViewModel is registered like every other entry, so it is reachable through the map only
     * by its own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StubViewModel::class)
    internal abstract fun bindStubViewModel(viewModel: StubViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionViewModel::class)
    internal abstract fun bindSubscriptionViewModel(viewModel: SubscriptionViewModel): ViewModel

    /**
     * The method says Subscriptions, but the binding is SubscriptionsListViewModel;
     * SubscriptionViewModel, just above, is a different key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionsListViewModel::class)
    internal abstract fun bindSubscriptionsViewModel(viewModel: SubscriptionsListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TimeZoneViewModel::class)
    internal abstract fun bindTimeZoneViewModel(viewModel: TimeZoneViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UnpairingViewModel::class)
    internal abstract fun bindUnpairingViewModel(viewModel: UnpairingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UserSettingsViewModel::class)
    internal abstract fun bindUserSettingsViewModel(viewModel: UserSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VLCVideoPlayerViewModel::class)
    internal abstract fun bindVLCVideoPlayerViewModel(viewModel: VLCVideoPlayerViewModel): ViewModel

    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * The method says VoltageStatistics, but the key and the binding are ValueStatisticsViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ValueStatisticsViewModel::class)
    internal abstract fun bindVoltageStatisticsViewModel(viewModel: ValueStatisticsViewModel): ViewModel

    /**
     * WifiConfigViewModel and PowerPlugWifiSettingsViewModel are separate entries with separate
     * keys.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WifiConfigViewModel::class)
    internal abstract fun bindWifiConfigViewModel(viewModel: WifiConfigViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WrongRouterViewModel::class)
    internal abstract fun bindWrongRouterViewModel(viewModel: WrongRouterViewModel): ViewModel

    @MapKey
    @MustBeDocumented
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
    annotation class ViewModelKey(val value: KClass<out ViewModel>)

}

/*
 * Defines the single Dagger root component that builds the app's shared dependency graph from the
 * listed modules and hands those dependencies to Android-created objects. Dagger generates the
 * implementation at compile time and fails the build if any requested type, or any @Inject member
 * of a listed target, has no binding from these modules or an @Inject constructor. Activities,
 * fragments, views, dialogs, a service and a broadcast receiver are all created by the platform
 * rather than by Dagger, so each must call the matching inject overload itself, usually early in
 * its lifecycle. Any @Inject field read before that call is still unset. The provide methods at
 * the end let code outside member injection pull single objects straight from the same graph.
 */
package com.quatetro.smarthome.di.component

import android.content.Context

import com.quatetro.data.local.database.dao.LocationDao
import com.quatetro.data.websocket.WebSocketInteractor
import com.quatetro.domain.appconfig.ApiEnvironmentProvider
import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.scheduler.SchedulerProvider
import com.quatetro.domain.usecase.websockets.StartListenWebSocketUseCase
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.common.BaseActivity
import com.quatetro.smarthome.common.BaseFragment
import com.quatetro.smarthome.common.mvvm.BaseViewModel
import com.quatetro.smarthome.di.module.AppModule
import com.quatetro.smarthome.di.module.DeviceInteractorsModule
import com.quatetro.smarthome.di.module.FilterModule
import com.quatetro.smarthome.di.module.ViewModelModule
import com.quatetro.smarthome.di.module.camera.CameraModule
import com.quatetro.smarthome.di.module.core.ImageDownloadModule
import com.quatetro.smarthome.di.module.data.ApiModule
import com.quatetro.smarthome.di.module.data.DaoModule
import com.quatetro.smarthome.di.module.data.InterceptorsModule
import com.quatetro.smarthome.di.module.data.LocalStorageModule
import com.quatetro.smarthome.di.module.data.NetworkModule
import com.quatetro.smarthome.di.module.data.RedAtomModule
import com.quatetro.smarthome.di.module.data.SectionsModule
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule
import com.quatetro.smarthome.di.module.data.TokenManagerModule
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule
import com.quatetro.smarthome.di.module.data.WebSocketModule
import com.quatetro.smarthome.di.module.data.WifiInteractorModule
import com.quatetro.smarthome.di.module.resource.ResourceProviderModule
import com.quatetro.smarthome.di.module.usecase.UiUseCaseModule
import com.quatetro.smarthome.di.module.utils.DateFormatterModule
import com.quatetro.smarthome.di.module.validator.ValidatorModule
import com.quatetro.smarthome.di.module.video.VLCModule
import com.quatetro.smarthome.notification.StopSirenBroadcastReceiver
import com.quatetro.smarthome.ui.customview.device.DeviceDefaultView
import com.quatetro.smarthome.ui.customview.device.details.ScenariosCellView
import com.quatetro.smarthome.ui.customview.device.details.TimerCellView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemCompactView
import com.quatetro.smarthome.ui.customview.device.list.LastEventView
import com.quatetro.smarthome.ui.screen.auth.confirmemail.ConfirmEmailFragment
import com.quatetro.smarthome.ui.screen.auth.forgotpassword.ForgotPasswordActivity
import com.quatetro.smarthome.ui.screen.auth.login.LoginActivity
import com.quatetro.smarthome.ui.screen.auth.register.SignupActivity
import com.quatetro.smarthome.ui.screen.camera.CameraActivity
import com.quatetro.smarthome.ui.screen.camera.playback.RecordsFragment
import com.quatetro.smarthome.ui.screen.camera.player.PlayerActivity
import com.quatetro.smarthome.ui.screen.camera.stream.StreamFragment
import com.quatetro.smarthome.ui.screen.camera.stream.controls.ControlsFragment
import com.quatetro.smarthome.ui.screen.camera.stream.preset.PresetsFragment
import com.quatetro.smarthome.ui.screen.debugpanel.debuglang.DebugLangActivity
import com.quatetro.smarthome.ui.screen.debugpanel.debuglogs.DebugLogsActivity
import com.quatetro.smarthome.ui.screen.debugpanel.debugmain.DebugPanelActivity
import com.quatetro.smarthome.ui.screen.debugpanel.environments.EnvironmentsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.heater.HeaterDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.humidity.HumidityDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.minirelay.MiniRelayDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.PowerPlugDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.PowerPlugWifiDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.PowerPlugZwaveDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.PowerPlugSchedulersActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.SchedulerAddEditActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.EnergyStatisticsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.ValueStatisticsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarBottomSheet
import com.quatetro.smarthome.ui.screen.devicedetails.sensor.SensorDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.settings.BatteryNotificationActivity
import com.quatetro.smarthome.ui.screen.devicedetails.settings.CameraNotificationActivity
import com.quatetro.smarthome.ui.screen.devicedetails.settings.PowerPlugNotificationSettingsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SensorNotificationActivity
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.HeaterCountdownDialog
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.PowerPlugWifiCountdownDialog
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.alarm.delay.AlarmDelayBottomSheet
import com.quatetro.smarthome.ui.screen.devicedetails.video.host.CameraVideoActivity
import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VLCVideoPlayerFragment
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.controls.ControlsPageFragment
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.presets.PresetsPageFragment
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.records.RecordsPageFragment
import com.quatetro.smarthome.ui.screen.devicedetails.video.service.VLCVideoPlayerService
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevicesActivity
import com.quatetro.smarthome.ui.screen.main.device.DevicesFragment
import com.quatetro.smarthome.ui.screen.main.device.devices.HubDevicesActivity
import com.quatetro.smarthome.ui.screen.main.device.sheets.SirenBottomSheet
import com.quatetro.smarthome.ui.screen.main.history.HistoryFragment
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.main.location.LocationSettingsActivity
import com.quatetro.smarthome.ui.screen.main.location.selecttimezone.SelectTimeZoneActivity
import com.quatetro.smarthome.ui.screen.main.menu.MainMenuFragment
import com.quatetro.smarthome.ui.screen.main.roomdetails.RoomDetailsActivity
import com.quatetro.smarthome.ui.screen.main.rooms.RoomsNewFragment
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailsActivity
import com.quatetro.smarthome.ui.screen.main.scenario.list.ScenariosListFragment
import com.quatetro.smarthome.ui.screen.main.scenario.save.SaveScenariosTemplateActivity
import com.quatetro.smarthome.ui.screen.main.scenario.selection.SelectScenariosTemplateActivity
import com.quatetro.smarthome.ui.screen.main.scenario.setup.SetupScenariosTemplateActivity
import com.quatetro.smarthome.ui.screen.main.scenario.templatedetails.DetailsScenariosTemplateActivity
import com.quatetro.smarthome.ui.screen.main.statistics.StatisticsFragment
import com.quatetro.smarthome.ui.screen.notification.NotificationsActivity
import com.quatetro.smarthome.ui.screen.pairing.PairingActivity
import com.quatetro.smarthome.ui.screen.pairing.add.DevicesAddedActivity
import com.quatetro.smarthome.ui.screen.pairing.alert.NotFoundPairingActivity
import com.quatetro.smarthome.ui.screen.pairing.factoryreset.FactoryResetActivity
import com.quatetro.smarthome.ui.screen.pairing.slectgateway.SelectHubActivity
import com.quatetro.smarthome.ui.screen.provision.LinearFlowActivity
import com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded.ConfigureNewDevicesFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.factoryreset.FactoryResetFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.manualenter.ManualEnterDeviceDataFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.qr.ScanQrActivity
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.selectdevicedatasource.SelectDeviceDataObtainWayFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission.AbsLocationPermissionFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission.LocationPermissionFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.wificonfig.WifiConfigFragment
import com.quatetro.smarthome.ui.screen.provision.type.SelectDeviceTypeActivity
import com.quatetro.smarthome.ui.screen.provision.type.SelectPowerPlugTypeActivity
import com.quatetro.smarthome.ui.screen.redatom.brand.SelectBrandActivity
import com.quatetro.smarthome.ui.screen.redatom.category.SelectCategoryActivity
import com.quatetro.smarthome.ui.screen.redatom.detail.ConditionerDetailsActivity
import com.quatetro.smarthome.ui.screen.redatom.detail.TvDetailsActivity
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulerAddEditActivity
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulersActivity
import com.quatetro.smarthome.ui.screen.settings.UserSettingsActivity
import com.quatetro.smarthome.ui.screen.shared.SingleFragmentActivity
import com.quatetro.smarthome.ui.screen.shared.filter.FilterActivity
import com.quatetro.smarthome.ui.screen.shared.roomsettings.RoomSettingsActivity
import com.quatetro.smarthome.ui.screen.shared.selectimage.SelectImageActivity
import com.quatetro.smarthome.ui.screen.sheets.MvvmBottomSheet
import com.quatetro.smarthome.ui.screen.sheets.accounts.AccountsBottomSheet
import com.quatetro.smarthome.ui.screen.sheets.otaupdateinfo.OtaUpdateInfoBottomSheet
import com.quatetro.smarthome.ui.screen.sheets.restrictions.RestrictionsBottomSheet
import com.quatetro.smarthome.ui.screen.splash.SplashActivity
import com.quatetro.smarthome.ui.screen.subscription.SubscriptionActivity
import com.quatetro.smarthome.ui.screen.subscriptionlist.SubscriptionsListActivity
import com.quatetro.smarthome.ui.screen.unpairing.UnpairingActivity
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase
import com.quatetro.smarthome.usecase.video.LocalDataVideoInteractor

import dagger.Component

import javax.inject.Singleton

import okhttp3.OkHttpClient

/**
 * Each module class named here contributes bindings to one graph. Two modules binding the same
 * type without a qualifier cause a duplicate-binding compile error. A module left off this list
 * makes its bindings invisible, so every target that needs them stops compiling. The order of the
 * list has no effect on resolution.
 */
@Component(modules = [
    AppModule::class,
    SectionsModule::class,
    NetworkModule::class,
    WebSocketModule::class,
    ApiModule::class,
    ViewModelModule::class,
    DeviceInteractorsModule::class,
    InterceptorsModule::class,
    LocalStorageModule::class,
    ResourceProviderModule::class,
    ValidatorModule::class,
    TokenManagerModule::class,
    SharedPreferencesModule::class,
    ImageDownloadModule::class,
    WifiInteractorModule::class,
    UtilDataObjectsModule::class,
    DaoModule::class,
    DateFormatterModule::class,
    UiUseCaseModule::class,
    RedAtomModule::class,
    FilterModule::class,
    CameraModule::class,
    VLCModule::class,
])
@Singleton
interface AppComponent {

    fun inject(quatetroApp: QuatetroApp)
    fun inject(baseActivity: BaseActivity)
    fun inject(baseFragment: BaseFragment)

    /**
     * Broadcast receivers are instantiated by the system through their no-argument constructor.
     * Member injection inside the receiver is therefore the only way it can get graph objects, and
     * the call must come before those fields are used in the receive callback.
     */
    fun inject(broadcastReceiver: StopSirenBroadcastReceiver)

    /**
     * Custom views are created by layout inflation through their platform constructors, so Dagger
     * cannot construct them. Each view has to call its own overload, typically from its
     * constructor or init block, before it touches injected fields.
     */
    fun inject(view: DeviceDefaultView)
    fun inject(view: ScenariosCellView)
    fun inject(view: TimerCellView)

    /**
     * The list-item views follow the same rule, and each inflated instance must inject itself
     * separately.
     */
    fun inject(view: DeviceItemCompactView)
    fun inject(view: LastEventView)

    /**
     * Dagger keys a members-injection method only on its parameter type. The parameter name has no
     * effect on which members are filled.
     */
    fun inject(activity: ConfirmEmailFragment)
    fun inject(activity: ForgotPasswordActivity)
    fun inject(activity: LoginActivity)
    fun inject(activity: SignupActivity)

    /**
     * Camera screens get their own overloads so that fields declared on the concrete classes are
     * injected. A CameraModule binding missing for any of those fields shows up as a compile error
     * here.
     */
    fun inject(activity: CameraActivity)
    fun inject(activity: RecordsFragment)
    fun inject(activity: PlayerActivity)
    fun inject(activity: StreamFragment)
    fun inject(activity: ControlsFragment)
    fun inject(activity: PresetsFragment)

    fun inject(activity: DebugLangActivity)
    fun inject(activity: DebugLogsActivity)
    fun inject(activity: DebugPanelActivity)
    fun inject(activity: EnvironmentsActivity)
    fun inject(activity: DeviceDetailsActivity)
    fun inject(activity: HeaterDetailsActivity)
    fun inject(activity: HumidityDetailsActivity)
    fun inject(activity: MiniRelayDetailsActivity)
    fun inject(activity: PowerPlugDetailsActivity)
    fun inject(activity: PowerPlugWifiDetailsActivity)
    fun inject(activity: PowerPlugZwaveDetailsActivity)
    fun inject(activity: PowerPlugSchedulersActivity)
    fun inject(activity: SchedulerAddEditActivity)
    fun inject(activity: EnergyStatisticsActivity)
    fun inject(activity: ValueStatisticsActivity)
    /**
     * Bottom sheets and dialog fragments can be recreated by the fragment manager after a
     * configuration change. Injection therefore has to run again on each new instance rather than
     * once per screen.
     */
    fun inject(calendarBottomSheet: CalendarBottomSheet)
    fun inject(activity: SensorDetailsActivity)
    fun inject(activity: BatteryNotificationActivity)
    fun inject(activity: CameraNotificationActivity)
    fun inject(activity: PowerPlugNotificationSettingsActivity)
    fun inject(activity: SensorNotificationActivity)
    fun inject(activity: SettingsActivity)
    /**
     * Both countdown dialogs need their own overloads, for the same static-type reason as the
     * base-class methods above.
     */
    fun inject(view: HeaterCountdownDialog)
    fun inject(view: PowerPlugWifiCountdownDialog)
    fun inject(alarmDelayBottomSheet: AlarmDelayBottomSheet)

    fun inject(activity: CameraVideoActivity)
    fun inject(activity: VLCVideoPlayerFragment)
    fun inject(activity: ControlsPageFragment)
    fun inject(activity: PresetsPageFragment)
    fun inject(activity: RecordsPageFragment)
    /**
     * The service is started by the system, so it must inject itself in its own lifecycle before
     * using playback dependencies supplied through VLCModule.
     */
    fun inject(service: VLCVideoPlayerService)

    fun inject(activity: HazardDevicesActivity)
    fun inject(activity: DevicesFragment)
    fun inject(activity: HubDevicesActivity)
    fun inject(sirenBottomSheet: SirenBottomSheet)
    fun inject(activity: HistoryFragment)
    fun inject(activity: MainActivity)
    fun inject(activity: LocationSettingsActivity)
    fun inject(activity: SelectTimeZoneActivity)
    fun inject(activity: MainMenuFragment)
    fun inject(activity: RoomDetailsActivity)
    fun inject(activity: RoomsNewFragment)
    fun inject(activity: ScenarioDetailsActivity)
    fun inject(activity: ScenariosListFragment)
    fun inject(activity: SaveScenariosTemplateActivity)
    fun inject(activity: SelectScenariosTemplateActivity)
    fun inject(activity: SetupScenariosTemplateActivity)
    fun inject(activity: DetailsScenariosTemplateActivity)
    fun inject(activity: StatisticsFragment)
    fun inject(activity: NotificationsActivity)

    fun inject(activity: PairingActivity)
    fun inject(activity: DevicesAddedActivity)
    fun inject(activity: NotFoundPairingActivity)
    fun inject(activity: FactoryResetActivity)
    fun inject(activity: SelectHubActivity)
    fun inject(activity: LinearFlowActivity)
    fun inject(fragment: ConfigureNewDevicesFragment)
    fun inject(fragment: FactoryResetFragment)
    fun inject(fragment: ManualEnterDeviceDataFragment)
    fun inject(activity: ScanQrActivity)
    fun inject(fragment: SelectDeviceDataObtainWayFragment)
    /**
     * Both location-permission fragment types are listed. Each overload fills exactly the members
     * visible on its own parameter type, so a caller must pass the instance typed as the class
     * whose fields it wants filled.
     */
    fun inject(fragment: AbsLocationPermissionFragment)
    fun inject(fragment: LocationPermissionFragment)
    fun inject(fragment: WifiConfigFragment)
    fun inject(activity: SelectDeviceTypeActivity)
    fun inject(activity: SelectPowerPlugTypeActivity)

    fun inject(activity: SelectBrandActivity)
    fun inject(activity: SelectCategoryActivity)
    fun inject(activity: ConditionerDetailsActivity)
    fun inject(activity: TvDetailsActivity)

    fun inject(activity: DeviceSchedulerAddEditActivity)
    fun inject(activity: DeviceSchedulersActivity)

    fun inject(activity: UserSettingsActivity)

    fun inject(activity: SingleFragmentActivity)
    fun inject(activity: FilterActivity)
    fun inject(activity: RoomSettingsActivity)
    fun inject(activity: SelectImageActivity)

    /**
     * The generic argument is part of the injected type as written. Members that depend on the
     * type parameter are resolved against BaseViewModel, and a sheet held with a different type
     * argument will not match this overload unless the class's declared variance allows the
     * conversion.
     */
    fun inject(mvvmBottomSheet: MvvmBottomSheet<BaseViewModel>)
    fun inject(activity: AccountsBottomSheet)
    fun inject(bottomSheet: OtaUpdateInfoBottomSheet)
    fun inject(activity: RestrictionsBottomSheet)
    fun inject(activity: SplashActivity)
    fun inject(activity: SubscriptionActivity)
    fun inject(activity: SubscriptionsListActivity)
    fun inject(activity: UnpairingActivity)

    fun provideUiDeviceUseCase(): GetUIDeviceDetailsByIdNullableUseCase

    /**
     * Exposes the video interactor so it can be obtained outside the injected screens. The scoping
     * rule above decides whether callers share one instance.
     */
    fun provideLocalDataVideoInteractor(): LocalDataVideoInteractor

    /**
     * Handing out the DAO here gives callers the same database access object the rest of the graph
     * uses, provided DaoModule scopes it.
     */
    fun provideLocationDao(): LocationDao
    /**
     * Callers obtaining schedulers this way get the same bindings used by the injected classes, so
     * threading stays consistent with the rest of the graph.
     */
    fun provideSchedulerProvider(): SchedulerProvider
    /**
     * The nested type must match the module's binding exactly. A binding for the outer DataSource
     * type would not satisfy this method.
     */
    fun provideEventsSyncSection(): DataSource.EventsSyncSection

    /**
     * Context has no qualifier, so the graph may contain only one unqualified Context binding. A
     * second one, for example an activity context, would be a duplicate-binding error.
     */
    fun provideContext(): Context
    /**
     * The web socket interactor and the start use case are exposed separately, so callers outside
     * injection can start listening and also reach the interactor.
     */
    fun provideWebSocketInteractor(): WebSocketInteractor
    /**
     * The feature toggles are exposed so that code outside member injection can read the same
     * flags that the injected screens see.
     */
    fun provideFeatureToggleProvider(): FeatureToggleProvider
    fun provideWebSocketStartUseCase(): StartListenWebSocketUseCase

    /**
     * The environment provider is available here so that callers can read which API environment is
     * in use, the same choice the debug environment screen works with.
     */
    fun provideApiEnvironmentProvider(): ApiEnvironmentProvider
    /**
     * Returns the graph's OkHttpClient, built by the network and interceptor modules. A caller
     * reusing it gets the configured interceptors rather than a bare client.
     */
    fun provideOkHttpClient(): OkHttpClient
}

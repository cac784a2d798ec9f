package com.quatetro.smarthome.di.component;

import android.content.Context;
import com.quatetro.domain.appconfig.ApiEnvironmentProvider;
import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.smarthome.common.BaseActivity;
import com.quatetro.smarthome.common.BaseFragment;
import com.quatetro.smarthome.common.mvvm.BaseViewModel;
import com.quatetro.smarthome.notification.StopSirenBroadcastReceiver;
import com.quatetro.smarthome.ui.customview.device.DeviceDefaultView;
import com.quatetro.smarthome.ui.customview.device.details.ScenariosCellView;
import com.quatetro.smarthome.ui.customview.device.details.TimerCellView;
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemCompactView;
import com.quatetro.smarthome.ui.customview.device.list.LastEventView;
import com.quatetro.smarthome.ui.screen.auth.confirmemail.ConfirmEmailFragment;
import com.quatetro.smarthome.ui.screen.auth.forgotpassword.ForgotPasswordActivity;
import com.quatetro.smarthome.ui.screen.auth.login.LoginActivity;
import com.quatetro.smarthome.ui.screen.auth.register.SignupActivity;
import com.quatetro.smarthome.ui.screen.camera.CameraActivity;
import com.quatetro.smarthome.ui.screen.camera.playback.RecordsFragment;
import com.quatetro.smarthome.ui.screen.camera.player.PlayerActivity;
import com.quatetro.smarthome.ui.screen.camera.stream.StreamFragment;
import com.quatetro.smarthome.ui.screen.camera.stream.controls.ControlsFragment;
import com.quatetro.smarthome.ui.screen.camera.stream.preset.PresetsFragment;
import com.quatetro.smarthome.ui.screen.debugpanel.debuglang.DebugLangActivity;
import com.quatetro.smarthome.ui.screen.debugpanel.debuglogs.DebugLogsActivity;
import com.quatetro.smarthome.ui.screen.debugpanel.debugmain.DebugPanelActivity;
import com.quatetro.smarthome.ui.screen.debugpanel.environments.EnvironmentsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceDetailsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.heater.HeaterDetailsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.humidity.HumidityDetailsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.minirelay.MiniRelayDetailsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.PowerPlugDetailsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.PowerPlugWifiDetailsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.PowerPlugZwaveDetailsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.PowerPlugSchedulersActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.SchedulerAddEditActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.EnergyStatisticsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.ValueStatisticsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarBottomSheet;
import com.quatetro.smarthome.ui.screen.devicedetails.sensor.SensorDetailsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.BatteryNotificationActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.CameraNotificationActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.PowerPlugNotificationSettingsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SensorNotificationActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingsActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.HeaterCountdownDialog;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.PowerPlugWifiCountdownDialog;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.alarm.delay.AlarmDelayBottomSheet;
import com.quatetro.smarthome.ui.screen.devicedetails.video.host.CameraVideoActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VLCVideoPlayerFragment;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.controls.ControlsPageFragment;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.presets.PresetsPageFragment;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.records.RecordsPageFragment;
import com.quatetro.smarthome.ui.screen.devicedetails.video.service.VLCVideoPlayerService;
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevicesActivity;
import com.quatetro.smarthome.ui.screen.main.device.DevicesFragment;
import com.quatetro.smarthome.ui.screen.main.device.devices.HubDevicesActivity;
import com.quatetro.smarthome.ui.screen.main.device.sheets.SirenBottomSheet;
import com.quatetro.smarthome.ui.screen.main.history.HistoryFragment;
import com.quatetro.smarthome.ui.screen.main.host.MainActivity;
import com.quatetro.smarthome.ui.screen.main.location.LocationSettingsActivity;
import com.quatetro.smarthome.ui.screen.main.location.selecttimezone.SelectTimeZoneActivity;
import com.quatetro.smarthome.ui.screen.main.menu.MainMenuFragment;
import com.quatetro.smarthome.ui.screen.main.roomdetails.RoomDetailsActivity;
import com.quatetro.smarthome.ui.screen.main.rooms.RoomsNewFragment;
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailsActivity;
import com.quatetro.smarthome.ui.screen.main.scenario.list.ScenariosListFragment;
import com.quatetro.smarthome.ui.screen.main.scenario.save.SaveScenariosTemplateActivity;
import com.quatetro.smarthome.ui.screen.main.scenario.selection.SelectScenariosTemplateActivity;
import com.quatetro.smarthome.ui.screen.main.scenario.setup.SetupScenariosTemplateActivity;
import com.quatetro.smarthome.ui.screen.main.scenario.templatedetails.DetailsScenariosTemplateActivity;
import com.quatetro.smarthome.ui.screen.main.statistics.StatisticsFragment;
import com.quatetro.smarthome.ui.screen.notification.NotificationsActivity;
import com.quatetro.smarthome.ui.screen.pairing.PairingActivity;
import com.quatetro.smarthome.ui.screen.pairing.add.DevicesAddedActivity;
import com.quatetro.smarthome.ui.screen.pairing.alert.NotFoundPairingActivity;
import com.quatetro.smarthome.ui.screen.pairing.factoryreset.FactoryResetActivity;
import com.quatetro.smarthome.ui.screen.pairing.slectgateway.SelectHubActivity;
import com.quatetro.smarthome.ui.screen.provision.LinearFlowActivity;
import com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded.ConfigureNewDevicesFragment;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.factoryreset.FactoryResetFragment;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.manualenter.ManualEnterDeviceDataFragment;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.qr.ScanQrActivity;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.selectdevicedatasource.SelectDeviceDataObtainWayFragment;
import com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission.AbsLocationPermissionFragment;
import com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission.LocationPermissionFragment;
import com.quatetro.smarthome.ui.screen.provision.boxes.wificonfig.WifiConfigFragment;
import com.quatetro.smarthome.ui.screen.provision.type.SelectDeviceTypeActivity;
import com.quatetro.smarthome.ui.screen.provision.type.SelectPowerPlugTypeActivity;
import com.quatetro.smarthome.ui.screen.redatom.brand.SelectBrandActivity;
import com.quatetro.smarthome.ui.screen.redatom.category.SelectCategoryActivity;
import com.quatetro.smarthome.ui.screen.redatom.detail.ConditionerDetailsActivity;
import com.quatetro.smarthome.ui.screen.redatom.detail.TvDetailsActivity;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulerAddEditActivity;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulersActivity;
import com.quatetro.smarthome.ui.screen.settings.UserSettingsActivity;
import com.quatetro.smarthome.ui.screen.shared.SingleFragmentActivity;
import com.quatetro.smarthome.ui.screen.shared.filter.FilterActivity;
import com.quatetro.smarthome.ui.screen.shared.roomsettings.RoomSettingsActivity;
import com.quatetro.smarthome.ui.screen.shared.selectimage.SelectImageActivity;
import com.quatetro.smarthome.ui.screen.sheets.MvvmBottomSheet;
import com.quatetro.smarthome.ui.screen.sheets.accounts.AccountsBottomSheet;
import com.quatetro.smarthome.ui.screen.sheets.otaupdateinfo.OtaUpdateInfoBottomSheet;
import com.quatetro.smarthome.ui.screen.sheets.restrictions.RestrictionsBottomSheet;
import com.quatetro.smarthome.ui.screen.splash.SplashActivity;
import com.quatetro.smarthome.ui.screen.subscription.SubscriptionActivity;
import com.quatetro.smarthome.ui.screen.subscriptionlist.SubscriptionsListActivity;
import com.quatetro.smarthome.ui.screen.unpairing.UnpairingActivity;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by provideContext(). Every call to that accessor calls get() on this Provider again.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Backs provideApiEnvironmentProvider() despite the ApiBaseUrl name. Renaming one without the
   * other changes nothing at runtime, but the names will mislead.
   */
  private Provider<ApiEnvironmentProvider> provideApiBaseUrlProvider;

  /**
   * Read by provideFeatureToggleProvider(), which calls get() on it each time it is called.
   */
  private Provider<FeatureToggleProvider> provideFeatureToggleProvider;

  /**
   * Catch-all for activities whose static type is only BaseActivity. Subclasses that need more
   * than this method provides must be passed with their own type so a more specific overload below
   * is chosen.
   */
  @Override
  public void inject(final BaseActivity activity) {
    injectBaseActivity(activity);
  }

  /**
   * The argument is an instance the caller already holds. This method fills in its members and
   * does not create or return a new object.
   */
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

  /**
   * Catch-all for fragments typed as BaseFragment, with the same static-dispatch rule as
   * inject(BaseActivity). Fragments with their own overload below, such as DevicesFragment, bypass
   * this one only when passed through a variable of their own type.
   */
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

  /**
   * LocationPermissionFragment has its own overload, separate from
   * inject(AbsLocationPermissionFragment) further down. The method that runs depends on which of
   * the two types the caller's variable has.
   */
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

  /**
   * Reached for AbsLocationPermissionFragment instances and for subclasses passed through that
   * type, including a LocationPermissionFragment referenced as the abstract type.
   */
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

  /**
   * Java generics are invariant, so only a MvvmBottomSheet<BaseViewModel> matches this parameter
   * directly. A sheet declared with a narrower view-model type argument needs a cast, or an
   * overload of its own like OtaUpdateInfoBottomSheet below.
   */
  @Override
  public void inject(final MvvmBottomSheet<BaseViewModel> sheet) {
    injectMvvmBottomSheet(sheet);
  }

  /**
   * Chosen over inject(MvvmBottomSheet<BaseViewModel>) when the caller's variable is typed as
   * OtaUpdateInfoBottomSheet. That makes it the more specific match at compile time.
   */
  @Override
  public void inject(final OtaUpdateInfoBottomSheet sheet) {
    injectOtaUpdateInfoBottomSheet(sheet);
  }

  @Override
  public void inject(final SingleFragmentActivity activity) {
    injectSingleFragmentActivity(activity);
  }

  /**
   * Services are instantiated by the Android framework rather than by this component. The service
   * instance is handed in here so its members can be filled in.
   */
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

  /**
   * Broadcast receivers are likewise constructed by the framework, so the receiver instance is
   * passed in here. Any per-broadcast setup has to happen wherever the caller invokes this method.
   */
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

  /**
   * Custom views are built by layout inflation or their own constructors, so they are injected
   * after construction like the other framework-created types. Members filled in here are set only
   * once this method has run, not during the view's constructor.
   */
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

  /**
   * Two separate countdown dialog types each have their own overload. Neither shares a common
   * dialog parameter type with the other in this component.
   */
  @Override
  public void inject(final PowerPlugWifiCountdownDialog dialog) {
    injectPowerPlugWifiCountdownDialog(dialog);
  }

  @Override
  public void inject(final HeaterCountdownDialog dialog) {
    injectHeaterCountdownDialog(dialog);
  }

  /**
   * Exposes the Context binding to callers outside member injection. Provider.get() is called on
   * each invocation. Whether repeated calls return the same instance depends on how the binding is
   * scoped, not on this accessor.
   */
  @Override
  public Context provideContext() {
    return this.provideContextProvider.get();
  }

  /**
   * Returns whatever provideApiBaseUrlProvider yields, calling get() on every invocation. Callers
   * that keep the result will not see a different instance that a later get() might return.
   */
  @Override
  public ApiEnvironmentProvider provideApiEnvironmentProvider() {
    return this.provideApiBaseUrlProvider.get();
  }

  @Override
  public FeatureToggleProvider provideFeatureToggleProvider() {
    // Calls get() on every invocation, like the other accessors. Callers that need a stable
    // reference should keep the returned object instead of assuming repeated calls return the same
    // one.
    return this.provideFeatureToggleProvider.get();
  }
}

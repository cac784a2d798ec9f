package com.quatetro.smarthome.di.component;

import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.wifi.WifiInteractor;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.common.BaseFragment_MembersInjector;
import com.quatetro.smarthome.common.mvvm.BaseViewModel;
import com.quatetro.smarthome.common.mvvm.ViewModelFactory;
import com.quatetro.smarthome.notification.StopSirenBroadcastReceiver;
import com.quatetro.smarthome.notification.StopSirenBroadcastReceiver_MembersInjector;
import com.quatetro.smarthome.ui.screen.auth.confirmemail.ConfirmEmailFragment;
import com.quatetro.smarthome.ui.screen.debugpanel.debuglang.DebugLangActivity;
import com.quatetro.smarthome.ui.screen.debugpanel.debuglang.DebugLangActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.debugpanel.debugmain.DebugPanelActivity;
import com.quatetro.smarthome.ui.screen.debugpanel.debugmain.DebugPanelActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.debugpanel.environments.EnvironmentsActivity;
import com.quatetro.smarthome.ui.screen.debugpanel.environments.EnvironmentsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.debugpanel.list.DebugPanelAdapter;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.SchedulerAddEditActivity;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.SchedulerAddEditActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.alarm.delay.AlarmDelayBottomSheet;
import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VLCVideoPlayerFragment;
import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VLCVideoPlayerFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.presets.PresetsPageFragment;
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.presets.PresetsPageFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.video.service.VLCVideoPlayerService;
import com.quatetro.smarthome.ui.screen.devicedetails.video.service.VLCVideoPlayerService_MembersInjector;
import com.quatetro.smarthome.ui.screen.main.device.sheets.SirenBottomSheet;
import com.quatetro.smarthome.ui.screen.main.device.sheets.SirenBottomSheet_MembersInjector;
import com.quatetro.smarthome.ui.screen.main.location.LocationSettingsActivity;
import com.quatetro.smarthome.ui.screen.main.location.LocationSettingsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.main.menu.MainMenuFragment;
import com.quatetro.smarthome.ui.screen.main.menu.MainMenuFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.main.scenario.save.SaveScenariosTemplateActivity;
import com.quatetro.smarthome.ui.screen.main.scenario.save.SaveScenariosTemplateActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.main.scenario.setup.SetupScenariosTemplateActivity;
import com.quatetro.smarthome.ui.screen.main.scenario.setup.SetupScenariosTemplateActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.main.scenario.templatedetails.DetailsScenariosTemplateActivity;
import com.quatetro.smarthome.ui.screen.main.scenario.templatedetails.DetailsScenariosTemplateActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.pairing.InstructionsAdapter;
import com.quatetro.smarthome.ui.screen.pairing.PairingActivity;
import com.quatetro.smarthome.ui.screen.pairing.PairingActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.pairing.alert.NotFoundPairingActivity;
import com.quatetro.smarthome.ui.screen.pairing.factoryreset.FactoryResetActivity;
import com.quatetro.smarthome.ui.screen.pairing.factoryreset.FactoryResetActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.provision.LinearFlowActivity;
import com.quatetro.smarthome.ui.screen.provision.LinearFlowActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded.ConfigureNewDevicesFragment;
import com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded.ConfigureNewDevicesFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.factoryreset.FactoryResetFragment;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.factoryreset.FactoryResetFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.manualenter.ManualEnterDeviceDataFragment;
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.selectdevicedatasource.SelectDeviceDataObtainWayFragment;
import com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission.AbsLocationPermissionFragment;
import com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission.LocationPermissionFragment;
import com.quatetro.smarthome.ui.screen.provision.boxes.wificonfig.WifiConfigFragment;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulerAddEditActivity;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulerAddEditActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulersActivity;
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulersActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.SingleFragmentActivity;
import com.quatetro.smarthome.ui.screen.sheets.MvvmBottomSheet;
import com.quatetro.smarthome.ui.screen.sheets.MvvmBottomSheet_MembersInjector;
import com.quatetro.smarthome.ui.screen.sheets.otaupdateinfo.OtaUpdateInfoBottomSheet;
import com.quatetro.smarthome.ui.screen.unpairing.UnpairingActivity;
import com.quatetro.smarthome.ui.screen.unpairing.UnpairingActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Fills fields on objects the platform creates itself (activities, fragments, bottom sheets, a
 * service and a broadcast receiver). Each inject method below writes into the instance it is given
 * and returns that same instance; none of them builds the target object.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The inject methods read these provider fields on every call and never check them for null. All
   * of them must be assigned before the first injection runs, or that injection throws a
   * NullPointerException.
   */
  private Provider<WifiInteractor> bindsWifiHardwareInteractorProvider;

  private Provider<CorrectDateFormatter> correctDateFormatterProvider;

  private Provider<ProductFlavorDataProvider> provideAppDataProvider;

  private Provider<FeatureToggleProvider> provideFeatureToggleProvider;

  private Provider<DataSource.NetworkStatusSection> provideNetworkStatusSectionProvider;

  private Provider<DataSource.RouterSection> provideRouterSectionProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private SetupScenariosTemplateActivity injectSetupScenariosTemplateActivity(
      SetupScenariosTemplateActivity instance) {
    // Base activity members go in first: network status, then view model factory, then logout use
    // case. The screen's own members follow, so by the time they are set, the base fields are
    // already filled. Every activity method here keeps this order.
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
    // This screen takes the link provider instead of the image loader used by the other scenario
    // template screens.
    DetailsScenariosTemplateActivity_MembersInjector.injectLinkProvider(instance, linkProvider());
    return instance;
  }

  private SchedulerAddEditActivity injectSchedulerAddEditActivity(SchedulerAddEditActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    // The scheduler screens add only the device delegate on top of the base activity members.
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
    // DeviceSchedulersActivity and SirenBottomSheet are the only targets here that read the date
    // formatter provider.
    DeviceSchedulersActivity_MembersInjector.injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    // The date formatter is set before the device delegate. Both come after the base activity
    // members.
    DeviceSchedulersActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private MainMenuFragment injectMainMenuFragment(MainMenuFragment instance) {
    // Fragments receive just the view model factory from the base injector. Unlike activities,
    // they get no network status and no logout use case.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The feature toggle provider reaches only MainMenuFragment, LocationSettingsActivity and
    // PairingActivity in this class.
    MainMenuFragment_MembersInjector.injectFeatureToggleProvider(instance, provideFeatureToggleProvider.get());
    MainMenuFragment_MembersInjector.injectLinkProvider(instance, linkProvider());
    MainMenuFragment_MembersInjector.injectImageLoader(instance, glideImageLoader());
    return instance;
  }

  /**
   * The image loader is set before the feature toggle provider; both follow the base members.
   */
  private LocationSettingsActivity injectLocationSettingsActivity(LocationSettingsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    LocationSettingsActivity_MembersInjector.injectImageLoader(instance, glideImageLoader());
    LocationSettingsActivity_MembersInjector.injectFeatureToggleProvider(instance, provideFeatureToggleProvider.get());
    return instance;
  }

  private ConfirmEmailFragment injectConfirmEmailFragment(ConfirmEmailFragment instance) {
    // ConfirmEmailFragment needs nothing beyond the base fragment factory. The same holds for the
    // manual entry, location permission, Wi-Fi config, data source choice and abstract location
    // permission fragments.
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
    // This fragment adds only the image loader after the base factory.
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
    // This is the only fragment here that takes the product flavor data provider.
    FactoryResetFragment_MembersInjector.injectProductFlavorDataProvider(instance, provideAppDataProvider.get());
    return instance;
  }

  private PairingActivity injectPairingActivity(PairingActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    PairingActivity_MembersInjector.injectFeatureToggleProvider(instance, provideFeatureToggleProvider.get());
    // A new InstructionsAdapter is built on every call, so each PairingActivity gets its own
    // adapter and never shares one with another instance or with FactoryResetActivity.
    PairingActivity_MembersInjector.injectAdapter(instance, new InstructionsAdapter());
    // The device delegate is the last member set on PairingActivity, after the feature toggles and
    // the adapter.
    PairingActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private UnpairingActivity injectUnpairingActivity(UnpairingActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    // UnpairingActivity adds only the device delegate after its base members.
    UnpairingActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  private NotFoundPairingActivity injectNotFoundPairingActivity(NotFoundPairingActivity instance) {
    // NotFoundPairingActivity takes only the base activity members. SingleFragmentActivity does
    // the same.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    return instance;
  }

  private FactoryResetActivity injectFactoryResetActivity(FactoryResetActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    // This adapter is also created per call, separate from the one PairingActivity receives.
    FactoryResetActivity_MembersInjector.injectAdapter(instance, new InstructionsAdapter());
    FactoryResetActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
    return instance;
  }

  /**
   * The type argument is fixed to BaseViewModel, so this method covers only sheets declared with
   * exactly that type. The other sheets below have their own methods and reuse the same base
   * injector calls.
   */
  private MvvmBottomSheet<BaseViewModel> injectMvvmBottomSheet(MvvmBottomSheet<BaseViewModel> instance) {
    MvvmBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvvmBottomSheet_MembersInjector.injectImageLoader(instance, glideImageLoader());
    return instance;
  }

  private OtaUpdateInfoBottomSheet injectOtaUpdateInfoBottomSheet(OtaUpdateInfoBottomSheet instance) {
    // The MvvmBottomSheet injector accepts this sheet directly. It receives the same factory and
    // image loader as any other bottom sheet and has nothing of its own.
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

  /**
   * The service gets no view model factory, network status or logout use case. It only receives
   * the state holder, the media player and LibVLC, each fetched during this call.
   */
  private VLCVideoPlayerService injectVLCVideoPlayerService(VLCVideoPlayerService instance) {
    VLCVideoPlayerService_MembersInjector.injectStateHolder(instance, vLCVideoPlayerStateHolder());
    VLCVideoPlayerService_MembersInjector.injectVlcMediaPlayer(instance, vlcMediaPlayer());
    VLCVideoPlayerService_MembersInjector.injectLibVLC(instance, libVLC());
    return instance;
  }

  private SirenBottomSheet injectSirenBottomSheet(SirenBottomSheet instance) {
    // The base bottom sheet pair comes first. The date formatter added after it is the only extra
    // member this sheet takes.
    MvvmBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvvmBottomSheet_MembersInjector.injectImageLoader(instance, glideImageLoader());
    SirenBottomSheet_MembersInjector.injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    return instance;
  }

  private AlarmDelayBottomSheet injectAlarmDelayBottomSheet(AlarmDelayBottomSheet instance) {
    // Like OtaUpdateInfoBottomSheet, this sheet gets only the base bottom sheet members.
    MvvmBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvvmBottomSheet_MembersInjector.injectImageLoader(instance, glideImageLoader());
    return instance;
  }

  private StopSirenBroadcastReceiver injectStopSirenBroadcastReceiver(
      StopSirenBroadcastReceiver instance) {
    // The receiver takes only the router section, read from its provider at the moment of
    // injection.
    StopSirenBroadcastReceiver_MembersInjector.injectRouterSection(instance, provideRouterSectionProvider.get());
    return instance;
  }

  private LinearFlowActivity injectLinearFlowActivity(LinearFlowActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    // LinearFlowActivity is the only target that takes the Wi-Fi interactor. It reads it from
    // bindsWifiHardwareInteractorProvider after the base members.
    LinearFlowActivity_MembersInjector.injectWifiInteractor(instance, bindsWifiHardwareInteractorProvider.get());
    return instance;
  }

  private EnvironmentsActivity injectEnvironmentsActivity(EnvironmentsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, provideNetworkStatusSectionProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    // A new DebugPanelAdapter is made per injection. EnvironmentsActivity, DebugLangActivity and
    // DebugPanelActivity each get their own, even though they use the same adapter type.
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
}

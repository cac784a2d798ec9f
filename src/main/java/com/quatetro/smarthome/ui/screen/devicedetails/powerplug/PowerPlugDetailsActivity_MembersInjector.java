/*
 * Fills the injectable fields of a PowerPlugDetailsActivity from six Dagger providers. The
 * providers are captured in the constructor or create, and each injectMembers call obtains one
 * value from each and assigns it to the supplied activity. The base-activity fields (network
 * status, view-model factory, logout use case) are written first through
 * BaseActivity_MembersInjector. Then the screen's device delegate, feature toggle provider and
 * date formatter are set, in that order, through the static helpers below. The Z-Wave plug
 * injector has the same six fields in the same order.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerPlugDetailsActivity_MembersInjector implements MembersInjector<PowerPlugDetailsActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<DeviceDelegate> deviceDelegateProvider;

  /**
   * A Dagger Provider whose product is itself a FeatureToggleProvider; its get() yields the object
   * handed to the activity.
   */
  private final Provider<FeatureToggleProvider> featureToggleProvider;

  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  /**
   * The argument order here is delegate, toggle provider, formatter.
   * PowerPlugWifiDetailsActivity_MembersInjector uses a different order, with the formatter before
   * the delegate. The distinct types keep a mix-up from compiling.
   */
  public PowerPlugDetailsActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeviceDelegate> deviceDelegateProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.deviceDelegateProvider = deviceDelegateProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.correctDateFormatterProvider = correctDateFormatterProvider;
  }

  public static MembersInjector<PowerPlugDetailsActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeviceDelegate> deviceDelegateProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    return new PowerPlugDetailsActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, deviceDelegateProvider, featureToggleProvider, correctDateFormatterProvider);
  }

  @Override
  public void injectMembers(PowerPlugDetailsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectDeviceDelegate(instance, deviceDelegateProvider.get());
    // Each get() runs at injection time, so the activity keeps whatever the toggle provider
    // binding yields at that moment. If this call throws, the date formatter is never set.
    injectFeatureToggleProvider(instance, featureToggleProvider.get());
    injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
  }

  public static void injectDeviceDelegate(PowerPlugDetailsActivity instance,
      DeviceDelegate deviceDelegate) {
    instance.deviceDelegate = deviceDelegate;
  }

  public static void injectFeatureToggleProvider(PowerPlugDetailsActivity instance,
      FeatureToggleProvider featureToggleProvider) {
    instance.featureToggleProvider = featureToggleProvider;
  }

  public static void injectCorrectDateFormatter(PowerPlugDetailsActivity instance,
      CorrectDateFormatter correctDateFormatter) {
    instance.correctDateFormatter = correctDateFormatter;
  }
}

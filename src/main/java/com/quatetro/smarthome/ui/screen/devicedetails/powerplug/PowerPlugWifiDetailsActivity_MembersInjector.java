/*
 * Fills the injectable fields of a PowerPlugWifiDetailsActivity from five Dagger providers: the
 * three base-activity dependencies plus a date formatter and a device delegate. Each injectMembers
 * call takes a fresh value from every stored provider and writes it into the given activity. Base
 * fields come first, via BaseActivity_MembersInjector, and then the two screen fields via the
 * static helpers here. Unlike the other two plug injectors in this package, it injects no feature
 * toggle provider.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerPlugWifiDetailsActivity_MembersInjector implements MembersInjector<PowerPlugWifiDetailsActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  private final Provider<DeviceDelegate> deviceDelegateProvider;

  /**
   * The parameter order matches the heater injector, with the formatter before the delegate. The
   * other two plug injectors use the reverse order.
   */
  public PowerPlugWifiDetailsActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.correctDateFormatterProvider = correctDateFormatterProvider;
    this.deviceDelegateProvider = deviceDelegateProvider;
  }

  public static MembersInjector<PowerPlugWifiDetailsActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    return new PowerPlugWifiDetailsActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, correctDateFormatterProvider, deviceDelegateProvider);
  }

  @Override
  public void injectMembers(PowerPlugWifiDetailsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The formatter is assigned before the delegate here. Neither helper reads the other field, so
    // this order only matters when a get() throws and leaves the later field unset.
    injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    injectDeviceDelegate(instance, deviceDelegateProvider.get());
  }

  public static void injectCorrectDateFormatter(PowerPlugWifiDetailsActivity instance,
      CorrectDateFormatter correctDateFormatter) {
    instance.correctDateFormatter = correctDateFormatter;
  }

  /**
   * Static, so callers can assign the delegate alone. The value, null included, is stored with no
   * check.
   */
  public static void injectDeviceDelegate(PowerPlugWifiDetailsActivity instance,
      DeviceDelegate deviceDelegate) {
    instance.deviceDelegate = deviceDelegate;
  }
}

/*
 * Sets the fields of a DeviceSchedulersActivity from five providers. Network status, view-model
 * factory and logout use case go to the base activity through BaseActivity_MembersInjector. Then
 * the date formatter and the device delegate are written straight onto this activity. This
 * injector carries one more dependency than the other activity injectors, the
 * CorrectDateFormatter, so the constructor, create and injectMembers all take five providers in
 * the same fixed order.
 */
package com.quatetro.smarthome.ui.screen.schedulers;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSchedulersActivity_MembersInjector implements MembersInjector<DeviceSchedulersActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Supplies the date formatter for this activity only; the other activity injectors have no such
   * provider.
   */
  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  private final Provider<DeviceDelegate> deviceDelegateProvider;

  public DeviceSchedulersActivity_MembersInjector(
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

  /**
   * Static helper forwarding the five providers to the constructor; their order must match the
   * constructor's parameter list, since several share no common type and a swap would not compile,
   * but a reorder in both places must stay consistent.
   */
  public static MembersInjector<DeviceSchedulersActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    return new DeviceSchedulersActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, correctDateFormatterProvider, deviceDelegateProvider);
  }

  @Override
  public void injectMembers(DeviceSchedulersActivity instance) {
    // Base-class members are injected first; the two subclass fields follow, formatter before
    // delegate, each provider being queried once per call.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    injectDeviceDelegate(instance, deviceDelegateProvider.get());
  }

  /**
   * Static setter for the formatter field alone, writing it directly, so the field must be
   * accessible from this package.
   */
  public static void injectCorrectDateFormatter(DeviceSchedulersActivity instance,
      CorrectDateFormatter correctDateFormatter) {
    instance.correctDateFormatter = correctDateFormatter;
  }

  /**
   * Assigns the delegate field directly; any value, including null, is stored unchanged.
   */
  public static void injectDeviceDelegate(DeviceSchedulersActivity instance,
      DeviceDelegate deviceDelegate) {
    instance.deviceDelegate = deviceDelegate;
  }
}

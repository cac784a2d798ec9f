/*
 * Fills the injectable fields of a PowerPlugSchedulersActivity through Dagger's MembersInjector
 * contract. Five javax.inject providers are captured when the injector is built, and they are not
 * resolved until injection. Each injectMembers call then asks every provider for one value. The
 * first three values go to BaseActivity_MembersInjector's static helpers and the last two go to
 * this class's own setters. Nothing is cached between calls, so whether two injected activities
 * share an object depends only on the bindings behind the providers.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PowerPlugSchedulersActivity_MembersInjector implements MembersInjector<PowerPlugSchedulersActivity> {
  // Kept unresolved until injectMembers runs, so binding lookups happen per injection and not when
  // the injector is created; the other provider fields follow the same rule.
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  private final Provider<DeviceDelegate> deviceDelegateProvider;

  public PowerPlugSchedulersActivity_MembersInjector(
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

  // Only forwards the five providers to the constructor; each has a distinct generic type, so
  // passing them in the wrong order fails to compile instead of swapping values.
  public static MembersInjector<PowerPlugSchedulersActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    return new PowerPlugSchedulersActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, correctDateFormatterProvider, deviceDelegateProvider);
  }

  @Override
  public void injectMembers(PowerPlugSchedulersActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    injectDeviceDelegate(instance, deviceDelegateProvider.get());
  }

  // Writes the field directly, so correctDateFormatter must stay non-private and visible to this
  // package, or this line stops compiling.
  public static void injectCorrectDateFormatter(PowerPlugSchedulersActivity instance,
      CorrectDateFormatter correctDateFormatter) {
    instance.correctDateFormatter = correctDateFormatter;
  }

  public static void injectDeviceDelegate(PowerPlugSchedulersActivity instance,
      DeviceDelegate deviceDelegate) {
    instance.deviceDelegate = deviceDelegate;
  }
}

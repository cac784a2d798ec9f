/*
 * Injects an EnergyStatisticsActivity through Dagger's MembersInjector contract, using the same
 * five dependency types as the schedulers list injector. The providers are stored at construction
 * and read only inside injectMembers, once each per call. Network status, view model factory and
 * logout use case go through BaseActivity_MembersInjector. The date formatter and DeviceDelegate
 * are written by this class's two static setters, which other code can also call to set one field
 * alone.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics;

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
public final class EnergyStatisticsActivity_MembersInjector implements MembersInjector<EnergyStatisticsActivity> {
  // Read once per injectMembers call and never cached here, so the binding decides whether
  // injected activities share one NetworkStatusSection.
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  private final Provider<DeviceDelegate> deviceDelegateProvider;

  public EnergyStatisticsActivity_MembersInjector(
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

  // Static shortcut that only calls the constructor with the providers in the same order.
  public static MembersInjector<EnergyStatisticsActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    return new EnergyStatisticsActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, correctDateFormatterProvider, deviceDelegateProvider);
  }

  @Override
  public void injectMembers(EnergyStatisticsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    injectDeviceDelegate(instance, deviceDelegateProvider.get());
  }

  // Assigns the field directly, which requires correctDateFormatter on the activity to be
  // non-private and visible to this package.
  public static void injectCorrectDateFormatter(EnergyStatisticsActivity instance,
      CorrectDateFormatter correctDateFormatter) {
    instance.correctDateFormatter = correctDateFormatter;
  }

  // Same direct write for deviceDelegate, with the same visibility requirement.
  public static void injectDeviceDelegate(EnergyStatisticsActivity instance,
      DeviceDelegate deviceDelegate) {
    instance.deviceDelegate = deviceDelegate;
  }
}

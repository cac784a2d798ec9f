/*
 * Sets the injectable fields of a SchedulerAddEditActivity using Dagger's MembersInjector
 * contract, with four providers captured at creation. injectMembers reads each provider once and
 * hands the network status, view model factory and logout use case to
 * BaseActivity_MembersInjector's static helpers. It then stores the DeviceDelegate through this
 * class's own setter. Unlike the schedulers list injector, it supplies no date formatter.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SchedulerAddEditActivity_MembersInjector implements MembersInjector<SchedulerAddEditActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<DeviceDelegate> deviceDelegateProvider;

  public SchedulerAddEditActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.deviceDelegateProvider = deviceDelegateProvider;
  }

  public static MembersInjector<SchedulerAddEditActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    // Only forwards its arguments; the four providers have distinct types, so a reordering mistake
    // is a compile error and not a silent swap.
    return new SchedulerAddEditActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, deviceDelegateProvider);
  }

  @Override
  public void injectMembers(SchedulerAddEditActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectDeviceDelegate(instance, deviceDelegateProvider.get());
  }

  public static void injectDeviceDelegate(SchedulerAddEditActivity instance,
      DeviceDelegate deviceDelegate) {
    // Direct field write, so deviceDelegate on the activity must stay non-private and reachable
    // from this package.
    instance.deviceDelegate = deviceDelegate;
  }
}

/*
 * Injects the fields of a DeviceSchedulerAddEditActivity from four providers. Three values are
 * passed to BaseActivity_MembersInjector's setters for the inherited members, and the fourth is
 * stored in the activity's deviceDelegate field. Nothing is resolved until injectMembers runs, and
 * each run calls get on every provider once.
 */
package com.quatetro.smarthome.ui.screen.schedulers;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stateless apart from its providers, so repeated injections into different activities share the
 * same provider objects.
 */
public final class DeviceSchedulerAddEditActivity_MembersInjector implements MembersInjector<DeviceSchedulerAddEditActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<DeviceDelegate> deviceDelegateProvider;

  public DeviceSchedulerAddEditActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.deviceDelegateProvider = deviceDelegateProvider;
  }

  /**
   * Static construction helper that forwards all four providers unchanged.
   */
  public static MembersInjector<DeviceSchedulerAddEditActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    return new DeviceSchedulerAddEditActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, deviceDelegateProvider);
  }

  @Override
  public void injectMembers(DeviceSchedulerAddEditActivity instance) {
    // Order matters only in that base-class fields are set before the subclass field; each
    // provider is read exactly once per injection.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectDeviceDelegate(instance, deviceDelegateProvider.get());
  }

  /**
   * Lets a component set the delegate alone; it assigns the field directly, so the activity's
   * deviceDelegate cannot be private.
   */
  public static void injectDeviceDelegate(DeviceSchedulerAddEditActivity instance,
      DeviceDelegate deviceDelegate) {
    instance.deviceDelegate = deviceDelegate;
  }
}

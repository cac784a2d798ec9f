/*
 * Injects the fields of an already constructed DeviceDetailsActivity under Dagger's
 * MembersInjector contract. Four providers are stored when the injector is built, and none is
 * asked for a value until injectMembers. Three of them feed the base activity's fields (network
 * status, view model factory and logout use case) through BaseActivity_MembersInjector. The fourth
 * supplies the DeviceDelegate, which is assigned to this activity's own field.
 */
package com.quatetro.smarthome.ui.screen.devicedetails;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceDetailsActivity_MembersInjector implements MembersInjector<DeviceDetailsActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<DeviceDelegate> deviceDelegateProvider;

  public DeviceDetailsActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.deviceDelegateProvider = deviceDelegateProvider;
  }

  public static MembersInjector<DeviceDetailsActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    return new DeviceDetailsActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, deviceDelegateProvider);
  }

  /**
   * The base-class fields are set before deviceDelegate, each from a single get() on its provider.
   * Calling this again replaces every field with whatever the providers return then.
   */
  @Override
  public void injectMembers(DeviceDetailsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectDeviceDelegate(instance, deviceDelegateProvider.get());
  }

  /**
   * Assigns the delegate directly to the field, so that field must be reachable from this package.
   * The static form lets callers inject a delegate they already hold.
   */
  public static void injectDeviceDelegate(DeviceDetailsActivity instance,
      DeviceDelegate deviceDelegate) {
    instance.deviceDelegate = deviceDelegate;
  }
}

/*
 * Fills the injectable fields of a HumidityDetailsActivity from four Dagger providers. The
 * providers are kept from construction, and each injectMembers call asks every one of them for a
 * value and assigns it to the activity passed in. Network status, the view-model factory and the
 * logout use case belong to the base activity and are written through
 * BaseActivity_MembersInjector. The device delegate is the only field this class writes itself.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.humidity;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HumidityDetailsActivity_MembersInjector implements MembersInjector<HumidityDetailsActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<DeviceDelegate> deviceDelegateProvider;

  /**
   * Unlike the heater injector, this one takes no date formatter. A null provider is stored as it
   * is and only fails, with a NullPointerException, when injectMembers calls get() on it.
   */
  public HumidityDetailsActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<DeviceDelegate> deviceDelegateProvider
      ) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.deviceDelegateProvider = deviceDelegateProvider;
  }

  public static MembersInjector<HumidityDetailsActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    return new HumidityDetailsActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, deviceDelegateProvider);
  }

  @Override
  public void injectMembers(HumidityDetailsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // Runs last, after the base-class fields, so a failure in any earlier get() leaves the
    // delegate unset.
    injectDeviceDelegate(instance, deviceDelegateProvider.get());
  }

  public static void injectDeviceDelegate(HumidityDetailsActivity instance,
      DeviceDelegate deviceDelegate) {
    instance.deviceDelegate = deviceDelegate;
  }
}

/*
 * Sets the dependencies of a MiniRelayDetailsActivity from four Dagger providers, with the same
 * shape as the humidity screen's injector. Providers are stored once and queried afresh on every
 * injectMembers call, so one injector instance can serve many activity instances. The three
 * base-activity fields are assigned through BaseActivity_MembersInjector before the mini relay
 * screen's own device delegate.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.minirelay;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiniRelayDetailsActivity_MembersInjector implements MembersInjector<MiniRelayDetailsActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<DeviceDelegate> deviceDelegateProvider;

  public MiniRelayDetailsActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<DeviceDelegate> deviceDelegateProvider
      ) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.deviceDelegateProvider = deviceDelegateProvider;
  }

  public static MembersInjector<MiniRelayDetailsActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    // Static factory that just calls the constructor. The parameter order follows the constructor,
    // and because all four Provider types differ, a swapped argument fails to compile.
    return new MiniRelayDetailsActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, deviceDelegateProvider);
  }

  @Override
  public void injectMembers(MiniRelayDetailsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectDeviceDelegate(instance, deviceDelegateProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private. Whatever value is passed,
   * including null, is stored unchecked.
   */
  public static void injectDeviceDelegate(MiniRelayDetailsActivity instance,
      DeviceDelegate deviceDelegate) {
    instance.deviceDelegate = deviceDelegate;
  }
}

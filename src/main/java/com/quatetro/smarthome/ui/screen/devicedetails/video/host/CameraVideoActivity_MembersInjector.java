/*
 * Fills the injectable fields of a CameraVideoActivity after the activity already exists, because
 * an activity cannot receive these values through its constructor. Four providers are held.
 * injectMembers reads one value from each provider. It passes the first three to the shared
 * base-activity setters and the last one to this class's own static setter. The static create
 * method and the public constructor build the same injector, so a caller can use either one.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.host;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraVideoActivity_MembersInjector implements MembersInjector<CameraVideoActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<DeviceDelegate> deviceDelegateProvider;

  public CameraVideoActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.deviceDelegateProvider = deviceDelegateProvider;
  }

  public static MembersInjector<CameraVideoActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    return new CameraVideoActivity_MembersInjector(
        networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, deviceDelegateProvider);
  }

  /**
   * The base-class members are set before the device delegate, so all four fields are filled once
   * this returns. Each call asks every provider again, so injecting twice replaces the values
   * stored by the first call.
   */
  @Override
  public void injectMembers(CameraVideoActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectDeviceDelegate(instance, deviceDelegateProvider.get());
  }

  /**
   * The field is assigned directly. That only compiles because the field is not private and this
   * class is in the same package as the activity.
   */
  public static void injectDeviceDelegate(CameraVideoActivity instance, DeviceDelegate deviceDelegate) {
    instance.deviceDelegate = deviceDelegate;
  }
}

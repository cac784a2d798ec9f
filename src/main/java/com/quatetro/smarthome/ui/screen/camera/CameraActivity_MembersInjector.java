/*
 * Fills the injectable fields of a CameraActivity that already exists. injectMembers first sets
 * the three inherited fields, network status, view model factory and logout use case, through
 * BaseActivity_MembersInjector. It then sets the camera's own device delegate and stream
 * controller. The static inject methods write a single field each, so one field can be set without
 * the others.
 */
package com.quatetro.smarthome.ui.screen.camera;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.camera.stream.core.StreamController;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  /**
   * Each of the five providers is read once per injectMembers call; none is read at construction.
   */
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<DeviceDelegate> deviceDelegateProvider;

  private final Provider<StreamController> streamControllerProvider;

  public CameraActivity_MembersInjector(Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeviceDelegate> deviceDelegateProvider,
      Provider<StreamController> streamControllerProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.deviceDelegateProvider = deviceDelegateProvider;
    this.streamControllerProvider = streamControllerProvider;
  }

  public static MembersInjector<CameraActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeviceDelegate> deviceDelegateProvider,
      Provider<StreamController> streamControllerProvider) {
    return new CameraActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, deviceDelegateProvider, streamControllerProvider);
  }

  @Override
  public void injectMembers(CameraActivity instance) {
    // Three of the five dependencies go to the base activity's injector instead of being assigned
    // here; only deviceDelegate and streamController are CameraActivity's own fields.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectDeviceDelegate(instance, deviceDelegateProvider.get());
    injectStreamController(instance, streamControllerProvider.get());
  }

  /**
   * Plain field write with no null check; until injectMembers runs, the activity's deviceDelegate
   * keeps its default value of null.
   */
  public static void injectDeviceDelegate(CameraActivity instance, DeviceDelegate deviceDelegate) {
    instance.deviceDelegate = deviceDelegate;
  }

  public static void injectStreamController(CameraActivity instance,
      StreamController streamController) {
    instance.streamController = streamController;
  }
}

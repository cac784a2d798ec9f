/*
 * Fills the injectable fields of a DevicesAddedActivity with Dagger. injectMembers gets one value
 * from each of the five providers and writes them in order. The network status, view-model factory
 * and logout use case go in through BaseActivity_MembersInjector, then imageLoader and
 * deviceDelegate through the static setters below. The activity's fields must be reachable from
 * this package, because the setters assign them directly.
 */
package com.quatetro.smarthome.ui.screen.pairing.add;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.core.imageloader.ImageLoader;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesAddedActivity_MembersInjector implements MembersInjector<DevicesAddedActivity> {
  /**
   * Providers stay unread until injectMembers runs, so one injector can fill several activities.
   * Each activity gets whatever the providers return at that time.
   */
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<DeviceDelegate> deviceDelegateProvider;

  public DevicesAddedActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.deviceDelegateProvider = deviceDelegateProvider;
  }

  public static MembersInjector<DevicesAddedActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    return new DevicesAddedActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, imageLoaderProvider, deviceDelegateProvider);
  }

  @Override
  public void injectMembers(DevicesAddedActivity instance) {
    // Base-class fields go in before the screen's own. If a provider throws, the fields set before
    // it stay set and the later ones remain unset.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectDeviceDelegate(instance, deviceDelegateProvider.get());
  }

  /**
   * Stores the loader as given, with no null check. It can also be called on its own to set only
   * this field.
   */
  public static void injectImageLoader(DevicesAddedActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDeviceDelegate(DevicesAddedActivity instance,
      DeviceDelegate deviceDelegate) {
    instance.deviceDelegate = deviceDelegate;
  }
}

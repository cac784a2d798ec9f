/*
 * Builds DeviceInteractorsProvider objects for Dagger from a DeviceInteractorsFactory and a use
 * case that gets all devices for the current location. get() resolves both providers, factory
 * first. newInstance then calls the constructor with them in that order.
 */
package com.quatetro.smarthome.common.mvvm;

import com.quatetro.smarthome.usecase.device.GetAllDevicesForCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInteractorsProvider_Factory implements Factory<DeviceInteractorsProvider> {
  private final Provider<DeviceInteractorsFactory> deviceInteractorsFactoryProvider;

  /**
   * The field name differs from the type it supplies. It holds the
   * GetAllDevicesForCurrentLocationUseCase provider, whose value becomes the constructor's second
   * argument.
   */
  private final Provider<GetAllDevicesForCurrentLocationUseCase> getUIDevicesUseCaseProvider;

  public DeviceInteractorsProvider_Factory(
      Provider<DeviceInteractorsFactory> deviceInteractorsFactoryProvider,
      Provider<GetAllDevicesForCurrentLocationUseCase> getUIDevicesUseCaseProvider) {
    this.deviceInteractorsFactoryProvider = deviceInteractorsFactoryProvider;
    this.getUIDevicesUseCaseProvider = getUIDevicesUseCaseProvider;
  }

  @Override
  public DeviceInteractorsProvider get() {
    // Each call asks both providers again. Whether the same factory or use case is reused across
    // calls depends on how those providers are bound, not on this class.
    return newInstance(deviceInteractorsFactoryProvider.get(), getUIDevicesUseCaseProvider.get());
  }

  public static DeviceInteractorsProvider_Factory create(
      Provider<DeviceInteractorsFactory> deviceInteractorsFactoryProvider,
      Provider<GetAllDevicesForCurrentLocationUseCase> getUIDevicesUseCaseProvider) {
    return new DeviceInteractorsProvider_Factory(deviceInteractorsFactoryProvider, getUIDevicesUseCaseProvider);
  }

  public static DeviceInteractorsProvider newInstance(
      DeviceInteractorsFactory deviceInteractorsFactory,
      GetAllDevicesForCurrentLocationUseCase getUIDevicesUseCase) {
    return new DeviceInteractorsProvider(deviceInteractorsFactory, getUIDevicesUseCase);
  }
}

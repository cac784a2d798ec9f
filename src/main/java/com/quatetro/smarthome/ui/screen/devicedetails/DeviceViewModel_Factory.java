/*
 * Creates DeviceViewModel objects for Dagger. get() obtains a DeviceInteractorsProvider from the
 * stored provider and passes it to newInstance, which invokes the constructor.
 */
package com.quatetro.smarthome.ui.screen.devicedetails;

import com.quatetro.smarthome.common.mvvm.DeviceInteractorsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceViewModel_Factory implements Factory<DeviceViewModel> {
  private final Provider<DeviceInteractorsProvider> deviceInteractorsProvider;

  public DeviceViewModel_Factory(
      Provider<DeviceInteractorsProvider> deviceInteractorsProvider) {
    this.deviceInteractorsProvider = deviceInteractorsProvider;
  }

  /**
   * Builds a fresh view model on each call, resolving its dependency at that moment rather than
   * when the factory was created.
   */
  @Override
  public DeviceViewModel get() {
    return newInstance(deviceInteractorsProvider.get());
  }

  public static DeviceViewModel_Factory create(
      Provider<DeviceInteractorsProvider> deviceInteractorsProvider) {
    return new DeviceViewModel_Factory(deviceInteractorsProvider);
  }

  public static DeviceViewModel newInstance(DeviceInteractorsProvider deviceInteractorsProvider) {
    return new DeviceViewModel(deviceInteractorsProvider);
  }
}

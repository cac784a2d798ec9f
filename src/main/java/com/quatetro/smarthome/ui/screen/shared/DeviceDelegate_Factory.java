/*
 * Supplies DeviceDelegate instances: get resolves the single use-case provider on each call and
 * passes the result to newInstance, which calls the DeviceDelegate constructor directly.
 */
package com.quatetro.smarthome.ui.screen.shared;

import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDelegate_Factory implements Factory<DeviceDelegate> {
  private final Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsUseCaseProvider;

  public DeviceDelegate_Factory(
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsUseCaseProvider) {
    this.getDeviceDetailsUseCaseProvider = getDeviceDetailsUseCaseProvider;
  }

  @Override
  public DeviceDelegate get() {
    // Nothing is cached, so every call builds a new DeviceDelegate from whatever the provider
    // returns at that moment.
    return newInstance(getDeviceDetailsUseCaseProvider.get());
  }

  public static DeviceDelegate_Factory create(
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsUseCaseProvider) {
    return new DeviceDelegate_Factory(getDeviceDetailsUseCaseProvider);
  }

  public static DeviceDelegate newInstance(
      GetUIDeviceDetailsByIdNullableUseCase getDeviceDetailsUseCase) {
    return new DeviceDelegate(getDeviceDetailsUseCase);
  }
}

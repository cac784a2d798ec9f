/*
 * Supplies GetSensorByDeviceIdUseCase instances to Dagger by resolving a DataSource.DeviceSection
 * from the stored Provider in get and handing it to newInstance.
 * RenameAnyDeviceTypeUseCase_Factory takes this use case through a provider of its own.
 */
package com.quatetro.domain.usecase.device;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSensorByDeviceIdUseCase_Factory implements Factory<GetSensorByDeviceIdUseCase> {
  private final Provider<DataSource.DeviceSection> deviceSectionProvider;

  public GetSensorByDeviceIdUseCase_Factory(Provider<DataSource.DeviceSection> deviceSectionProvider) {
    this.deviceSectionProvider = deviceSectionProvider;
  }

  @Override
  public GetSensorByDeviceIdUseCase get() {
    // Resolves lazily: the provider is consulted on each call, not at construction.
    return newInstance(deviceSectionProvider.get());
  }

  public static GetSensorByDeviceIdUseCase_Factory create(
      Provider<DataSource.DeviceSection> deviceSectionProvider) {
    return new GetSensorByDeviceIdUseCase_Factory(deviceSectionProvider);
  }

  public static GetSensorByDeviceIdUseCase newInstance(DataSource.DeviceSection deviceSection) {
    return new GetSensorByDeviceIdUseCase(deviceSection);
  }
}

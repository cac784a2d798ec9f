/*
 * Produces GetDeviceByDeviceIdUseCase instances for Dagger by resolving a DataSource.DeviceSection
 * through the stored Provider in get and passing it to the constructor via newInstance.
 * RenameAnyDeviceTypeUseCase_Factory and SetAnyDeviceImageUseCase_Factory each take this use case
 * through a provider of their own.
 */
package com.quatetro.domain.usecase.device;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDeviceByDeviceIdUseCase_Factory implements Factory<GetDeviceByDeviceIdUseCase> {
  private final Provider<DataSource.DeviceSection> deviceSectionProvider;

  public GetDeviceByDeviceIdUseCase_Factory(Provider<DataSource.DeviceSection> deviceSectionProvider) {
    this.deviceSectionProvider = deviceSectionProvider;
  }

  @Override
  public GetDeviceByDeviceIdUseCase get() {
    return newInstance(deviceSectionProvider.get());
  }

  public static GetDeviceByDeviceIdUseCase_Factory create(
      Provider<DataSource.DeviceSection> deviceSectionProvider) {
    return new GetDeviceByDeviceIdUseCase_Factory(deviceSectionProvider);
  }

  public static GetDeviceByDeviceIdUseCase newInstance(DataSource.DeviceSection deviceSection) {
    return new GetDeviceByDeviceIdUseCase(deviceSection);
  }
}

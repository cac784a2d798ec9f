/*
 * Creates RenameDeviceUseCase instances for Dagger from a DataSource.DeviceSection resolved
 * through the stored Provider on each get call. RenameAnyDeviceTypeUseCase_Factory takes this use
 * case through a provider of its own.
 */
package com.quatetro.domain.usecase.device;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenameDeviceUseCase_Factory implements Factory<RenameDeviceUseCase> {
  private final Provider<DataSource.DeviceSection> deviceSectionProvider;

  public RenameDeviceUseCase_Factory(Provider<DataSource.DeviceSection> deviceSectionProvider) {
    this.deviceSectionProvider = deviceSectionProvider;
  }

  @Override
  public RenameDeviceUseCase get() {
    return newInstance(deviceSectionProvider.get());
  }

  public static RenameDeviceUseCase_Factory create(
      Provider<DataSource.DeviceSection> deviceSectionProvider) {
    return new RenameDeviceUseCase_Factory(deviceSectionProvider);
  }

  /**
   * Builds the use case from a section the caller already holds, with no factory involved.
   */
  public static RenameDeviceUseCase newInstance(DataSource.DeviceSection deviceSection) {
    return new RenameDeviceUseCase(deviceSection);
  }
}

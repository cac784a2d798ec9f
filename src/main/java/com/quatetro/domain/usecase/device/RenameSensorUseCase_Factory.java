/*
 * Supplies RenameSensorUseCase instances to Dagger: get resolves a DataSource.DeviceSection from
 * the stored Provider and passes it to newInstance. It is one of the four dependencies that
 * RenameAnyDeviceTypeUseCase_Factory resolves.
 */
package com.quatetro.domain.usecase.device;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenameSensorUseCase_Factory implements Factory<RenameSensorUseCase> {
  private final Provider<DataSource.DeviceSection> deviceSectionProvider;

  public RenameSensorUseCase_Factory(Provider<DataSource.DeviceSection> deviceSectionProvider) {
    this.deviceSectionProvider = deviceSectionProvider;
  }

  @Override
  public RenameSensorUseCase get() {
    // Called per request; this factory caches nothing.
    return newInstance(deviceSectionProvider.get());
  }

  public static RenameSensorUseCase_Factory create(
      Provider<DataSource.DeviceSection> deviceSectionProvider) {
    return new RenameSensorUseCase_Factory(deviceSectionProvider);
  }

  public static RenameSensorUseCase newInstance(DataSource.DeviceSection deviceSection) {
    return new RenameSensorUseCase(deviceSection);
  }
}

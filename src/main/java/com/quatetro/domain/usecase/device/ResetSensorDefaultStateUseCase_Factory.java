/*
 * Produces ResetSensorDefaultStateUseCase instances for Dagger from a DataSource.DeviceSection
 * held behind a Provider. create wraps the provider, get resolves it and returns a new use case,
 * and newInstance calls the constructor directly.
 */
package com.quatetro.domain.usecase.device;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetSensorDefaultStateUseCase_Factory implements Factory<ResetSensorDefaultStateUseCase> {
  private final Provider<DataSource.DeviceSection> deviceSectionProvider;

  /**
   * Stores the provider without resolving it, so constructing the factory does not need a
   * DeviceSection yet.
   */
  public ResetSensorDefaultStateUseCase_Factory(
      Provider<DataSource.DeviceSection> deviceSectionProvider) {
    this.deviceSectionProvider = deviceSectionProvider;
  }

  @Override
  public ResetSensorDefaultStateUseCase get() {
    return newInstance(deviceSectionProvider.get());
  }

  public static ResetSensorDefaultStateUseCase_Factory create(
      Provider<DataSource.DeviceSection> deviceSectionProvider) {
    return new ResetSensorDefaultStateUseCase_Factory(deviceSectionProvider);
  }

  public static ResetSensorDefaultStateUseCase newInstance(DataSource.DeviceSection deviceSection) {
    return new ResetSensorDefaultStateUseCase(deviceSection);
  }
}

/*
 * Supplies DisconnectSensorUseCase instances to Dagger from a DataSource.DeviceSection, the same
 * dependency type the device disconnect factory uses, resolved from the stored Provider on every
 * get call.
 */
package com.quatetro.domain.usecase.device;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisconnectSensorUseCase_Factory implements Factory<DisconnectSensorUseCase> {
  private final Provider<DataSource.DeviceSection> deviceSectionProvider;

  public DisconnectSensorUseCase_Factory(Provider<DataSource.DeviceSection> deviceSectionProvider) {
    this.deviceSectionProvider = deviceSectionProvider;
  }

  @Override
  public DisconnectSensorUseCase get() {
    // A new use case is constructed per call; this factory keeps no instance between calls.
    return newInstance(deviceSectionProvider.get());
  }

  public static DisconnectSensorUseCase_Factory create(
      Provider<DataSource.DeviceSection> deviceSectionProvider) {
    return new DisconnectSensorUseCase_Factory(deviceSectionProvider);
  }

  public static DisconnectSensorUseCase newInstance(DataSource.DeviceSection deviceSection) {
    return new DisconnectSensorUseCase(deviceSection);
  }
}

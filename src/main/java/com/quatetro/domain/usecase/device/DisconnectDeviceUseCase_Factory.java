/*
 * Creates DisconnectDeviceUseCase instances for Dagger: get takes a DataSource.DeviceSection from
 * the stored Provider and passes it to newInstance, which invokes the use case's constructor.
 */
package com.quatetro.domain.usecase.device;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisconnectDeviceUseCase_Factory implements Factory<DisconnectDeviceUseCase> {
  private final Provider<DataSource.DeviceSection> deviceSectionProvider;

  public DisconnectDeviceUseCase_Factory(Provider<DataSource.DeviceSection> deviceSectionProvider) {
    this.deviceSectionProvider = deviceSectionProvider;
  }

  @Override
  public DisconnectDeviceUseCase get() {
    return newInstance(deviceSectionProvider.get());
  }

  public static DisconnectDeviceUseCase_Factory create(
      Provider<DataSource.DeviceSection> deviceSectionProvider) {
    return new DisconnectDeviceUseCase_Factory(deviceSectionProvider);
  }

  /**
   * Direct construction path for callers that already hold a DeviceSection, bypassing both the
   * provider and the factory.
   */
  public static DisconnectDeviceUseCase newInstance(DataSource.DeviceSection deviceSection) {
    return new DisconnectDeviceUseCase(deviceSection);
  }
}

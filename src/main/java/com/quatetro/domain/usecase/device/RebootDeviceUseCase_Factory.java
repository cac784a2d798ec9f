/*
 * Creates RebootDeviceUseCase instances for Dagger: create stores a Provider of
 * DataSource.DeviceSection, and each get call resolves it and constructs a new use case through
 * newInstance.
 */
package com.quatetro.domain.usecase.device;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RebootDeviceUseCase_Factory implements Factory<RebootDeviceUseCase> {
  private final Provider<DataSource.DeviceSection> deviceSectionProvider;

  /**
   * No null check is made here; a null provider only surfaces as a NullPointerException when get
   * runs.
   */
  public RebootDeviceUseCase_Factory(Provider<DataSource.DeviceSection> deviceSectionProvider) {
    this.deviceSectionProvider = deviceSectionProvider;
  }

  @Override
  public RebootDeviceUseCase get() {
    return newInstance(deviceSectionProvider.get());
  }

  public static RebootDeviceUseCase_Factory create(
      Provider<DataSource.DeviceSection> deviceSectionProvider) {
    return new RebootDeviceUseCase_Factory(deviceSectionProvider);
  }

  public static RebootDeviceUseCase newInstance(DataSource.DeviceSection deviceSection) {
    return new RebootDeviceUseCase(deviceSection);
  }
}

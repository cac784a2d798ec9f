/*
 * Dagger Factory that builds SetDeviceLocationUseCase from a DataSource.DeviceSection pulled from
 * a stored Provider; get() fetches the section and passes it to newInstance, which calls the
 * constructor.
 */
package com.quatetro.domain.usecase.device;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetDeviceLocationUseCase_Factory implements Factory<SetDeviceLocationUseCase> {
  private final Provider<DataSource.DeviceSection> deviceSectionProvider;

  public SetDeviceLocationUseCase_Factory(Provider<DataSource.DeviceSection> deviceSectionProvider) {
    this.deviceSectionProvider = deviceSectionProvider;
  }

  @Override
  public SetDeviceLocationUseCase get() {
    // Nothing is cached here: every call constructs a new use case and queries the provider again.
    return newInstance(deviceSectionProvider.get());
  }

  public static SetDeviceLocationUseCase_Factory create(
      Provider<DataSource.DeviceSection> deviceSectionProvider) {
    return new SetDeviceLocationUseCase_Factory(deviceSectionProvider);
  }

  public static SetDeviceLocationUseCase newInstance(DataSource.DeviceSection deviceSection) {
    return new SetDeviceLocationUseCase(deviceSection);
  }
}

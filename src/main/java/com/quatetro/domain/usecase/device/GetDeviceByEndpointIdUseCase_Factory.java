/*
 * Creates GetDeviceByEndpointIdUseCase instances for Dagger from a DataSource.DeviceSection
 * supplied by the stored Provider. GetPushConfigUseCase_Factory takes this use case through a
 * provider of its own rather than a DataSource section.
 */
package com.quatetro.domain.usecase.device;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDeviceByEndpointIdUseCase_Factory implements Factory<GetDeviceByEndpointIdUseCase> {
  private final Provider<DataSource.DeviceSection> deviceSectionProvider;

  public GetDeviceByEndpointIdUseCase_Factory(
      Provider<DataSource.DeviceSection> deviceSectionProvider) {
    this.deviceSectionProvider = deviceSectionProvider;
  }

  @Override
  public GetDeviceByEndpointIdUseCase get() {
    // Resolved per call, so each get returns a new use case.
    return newInstance(deviceSectionProvider.get());
  }

  public static GetDeviceByEndpointIdUseCase_Factory create(
      Provider<DataSource.DeviceSection> deviceSectionProvider) {
    return new GetDeviceByEndpointIdUseCase_Factory(deviceSectionProvider);
  }

  public static GetDeviceByEndpointIdUseCase newInstance(DataSource.DeviceSection deviceSection) {
    return new GetDeviceByEndpointIdUseCase(deviceSection);
  }
}

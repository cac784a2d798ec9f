/*
 * Assembles PowerPlugSwitchUseCase from two dependencies: a device lookup by endpoint id and the
 * power-plug section. Each is drawn from its own provider when get() is called. The static create
 * and newInstance methods give the same result without holding a factory object.
 */
package com.quatetro.domain.usecase.powerplug;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.device.GetDeviceByEndpointIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerPlugSwitchUseCase_Factory implements Factory<PowerPlugSwitchUseCase> {
  private final Provider<GetDeviceByEndpointIdUseCase> getDeviceByEndpointIdProvider;

  private final Provider<DataSource.PowerPlugSection> sectionProvider;

  public PowerPlugSwitchUseCase_Factory(
      Provider<GetDeviceByEndpointIdUseCase> getDeviceByEndpointIdProvider,
      Provider<DataSource.PowerPlugSection> sectionProvider) {
    this.getDeviceByEndpointIdProvider = getDeviceByEndpointIdProvider;
    this.sectionProvider = sectionProvider;
  }

  @Override
  public PowerPlugSwitchUseCase get() {
    // Java evaluates arguments left to right, so the device lookup is resolved before the section.
    // This order matches the parameter list of the use case constructor.
    return newInstance(getDeviceByEndpointIdProvider.get(), sectionProvider.get());
  }

  public static PowerPlugSwitchUseCase_Factory create(
      Provider<GetDeviceByEndpointIdUseCase> getDeviceByEndpointIdProvider,
      Provider<DataSource.PowerPlugSection> sectionProvider) {
    return new PowerPlugSwitchUseCase_Factory(getDeviceByEndpointIdProvider, sectionProvider);
  }

  public static PowerPlugSwitchUseCase newInstance(GetDeviceByEndpointIdUseCase getDeviceByEndpointId,
      DataSource.PowerPlugSection section) {
    return new PowerPlugSwitchUseCase(getDeviceByEndpointId, section);
  }
}

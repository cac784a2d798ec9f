/*
 * Gives Dagger GetPushConfigUseCase instances. Unlike most factories here, its dependency is not a
 * DataSource section but a GetDeviceByEndpointIdUseCase, resolved from the stored Provider each
 * time get runs.
 */
package com.quatetro.domain.usecase.device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPushConfigUseCase_Factory implements Factory<GetPushConfigUseCase> {
  private final Provider<GetDeviceByEndpointIdUseCase> getDeviceProvider;

  public GetPushConfigUseCase_Factory(Provider<GetDeviceByEndpointIdUseCase> getDeviceProvider) {
    this.getDeviceProvider = getDeviceProvider;
  }

  @Override
  public GetPushConfigUseCase get() {
    return newInstance(getDeviceProvider.get());
  }

  public static GetPushConfigUseCase_Factory create(
      Provider<GetDeviceByEndpointIdUseCase> getDeviceProvider) {
    return new GetPushConfigUseCase_Factory(getDeviceProvider);
  }

  /**
   * Takes an already built lookup use case and skips the provider.
   */
  public static GetPushConfigUseCase newInstance(GetDeviceByEndpointIdUseCase getDevice) {
    return new GetPushConfigUseCase(getDevice);
  }
}

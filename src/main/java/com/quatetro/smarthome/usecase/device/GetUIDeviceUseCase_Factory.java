/*
 * Supplies GetUIDeviceUseCase, whose only dependency is GetUIDeviceDetailsByIdNullableUseCase. get
 * pulls that dependency from the stored provider and wraps it through newInstance.
 */
package com.quatetro.smarthome.usecase.device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUIDeviceUseCase_Factory implements Factory<GetUIDeviceUseCase> {
  private final Provider<GetUIDeviceDetailsByIdNullableUseCase> getDetailsNullableProvider;

  public GetUIDeviceUseCase_Factory(
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getDetailsNullableProvider) {
    this.getDetailsNullableProvider = getDetailsNullableProvider;
  }

  @Override
  public GetUIDeviceUseCase get() {
    // Resolving the nested use case calls its own provider, which may in turn resolve four more
    // dependencies, so one call here can build a small chain of objects.
    return newInstance(getDetailsNullableProvider.get());
  }

  public static GetUIDeviceUseCase_Factory create(
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getDetailsNullableProvider) {
    return new GetUIDeviceUseCase_Factory(getDetailsNullableProvider);
  }

  public static GetUIDeviceUseCase newInstance(
      GetUIDeviceDetailsByIdNullableUseCase getUIDeviceDetailsByIdNullableUseCase) {
    return new GetUIDeviceUseCase(getUIDeviceDetailsByIdNullableUseCase);
  }
}

/*
 * Supplies GetAllDevicesForCurrentLocationUseCase objects to the injection graph. The constructor
 * or create stores a provider of GetCurrentLocationUseCase, and each get call asks that provider
 * for a dependency and hands it to newInstance, which calls the use case constructor.
 */
package com.quatetro.smarthome.usecase.device;

import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllDevicesForCurrentLocationUseCase_Factory implements Factory<GetAllDevicesForCurrentLocationUseCase> {
  /**
   * Kept as a provider so the dependency is looked up once per get call, not when the factory is
   * built.
   */
  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  public GetAllDevicesForCurrentLocationUseCase_Factory(
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider) {
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
  }

  @Override
  public GetAllDevicesForCurrentLocationUseCase get() {
    // Builds a fresh use case on every call, since this factory caches nothing.
    return newInstance(getCurrentLocationUseCaseProvider.get());
  }

  public static GetAllDevicesForCurrentLocationUseCase_Factory create(
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider) {
    return new GetAllDevicesForCurrentLocationUseCase_Factory(getCurrentLocationUseCaseProvider);
  }

  public static GetAllDevicesForCurrentLocationUseCase newInstance(
      GetCurrentLocationUseCase getCurrentLocationUseCase) {
    return new GetAllDevicesForCurrentLocationUseCase(getCurrentLocationUseCase);
  }
}

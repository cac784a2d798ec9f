/*
 * Supplies GetAllDevicesUseCase objects. A stored provider of GetLocationsUseCase is queried on
 * each get call, and its result goes through newInstance to the use case constructor.
 */
package com.quatetro.smarthome.usecase.device;

import com.quatetro.domain.usecase.location.GetLocationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllDevicesUseCase_Factory implements Factory<GetAllDevicesUseCase> {
  private final Provider<GetLocationsUseCase> getLocationUseCaseProvider;

  public GetAllDevicesUseCase_Factory(Provider<GetLocationsUseCase> getLocationUseCaseProvider) {
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
  }

  @Override
  public GetAllDevicesUseCase get() {
    // Nothing is cached here, so two get calls yield two separate use case objects.
    return newInstance(getLocationUseCaseProvider.get());
  }

  public static GetAllDevicesUseCase_Factory create(
      Provider<GetLocationsUseCase> getLocationUseCaseProvider) {
    return new GetAllDevicesUseCase_Factory(getLocationUseCaseProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a GetLocationsUseCase.
   */
  public static GetAllDevicesUseCase newInstance(GetLocationsUseCase getLocationUseCase) {
    return new GetAllDevicesUseCase(getLocationUseCase);
  }
}

/*
 * Builds DevicesAddedViewModel objects for Dagger from five use cases: get the current location,
 * refresh sensors, add a sensor, refresh locations and reset a sensor's default state. The factory
 * keeps providers and reads them only in get. get passes one value from each provider to
 * newInstance, so it returns a new view model on every call. create and newInstance are static
 * routes to the same two steps.
 */
package com.quatetro.smarthome.ui.screen.pairing.add;

import com.quatetro.domain.usecase.device.RefreshSensorsUseCase;
import com.quatetro.domain.usecase.device.ResetSensorDefaultStateUseCase;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase;
import com.quatetro.domain.usecase.pairing.AddSensorUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesAddedViewModel_Factory implements Factory<DevicesAddedViewModel> {
  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  private final Provider<RefreshSensorsUseCase> refreshSensorsProvider;

  /**
   * Supplies the AddSensorUseCase given as the third constructor argument.
   */
  private final Provider<AddSensorUseCase> addDeviceUseCaseProvider;

  private final Provider<RefreshLocationsUseCase> refreshLocationsProvider;

  private final Provider<ResetSensorDefaultStateUseCase> resetSensorDefaultStateProvider;

  public DevicesAddedViewModel_Factory(
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<RefreshSensorsUseCase> refreshSensorsProvider,
      Provider<AddSensorUseCase> addDeviceUseCaseProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsProvider,
      Provider<ResetSensorDefaultStateUseCase> resetSensorDefaultStateProvider) {
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
    this.refreshSensorsProvider = refreshSensorsProvider;
    this.addDeviceUseCaseProvider = addDeviceUseCaseProvider;
    this.refreshLocationsProvider = refreshLocationsProvider;
    this.resetSensorDefaultStateProvider = resetSensorDefaultStateProvider;
  }

  @Override
  public DevicesAddedViewModel get() {
    // Each provider is asked once per get, in constructor order. A provider that throws ends the
    // call before any view model is made.
    return newInstance(getCurrentLocationUseCaseProvider.get(), refreshSensorsProvider.get(), addDeviceUseCaseProvider.get(), refreshLocationsProvider.get(), resetSensorDefaultStateProvider.get());
  }

  /**
   * Wraps the given providers in a new factory without reading them, so no use case is built until
   * get runs.
   */
  public static DevicesAddedViewModel_Factory create(
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<RefreshSensorsUseCase> refreshSensorsProvider,
      Provider<AddSensorUseCase> addDeviceUseCaseProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsProvider,
      Provider<ResetSensorDefaultStateUseCase> resetSensorDefaultStateProvider) {
    return new DevicesAddedViewModel_Factory(getCurrentLocationUseCaseProvider, refreshSensorsProvider, addDeviceUseCaseProvider, refreshLocationsProvider, resetSensorDefaultStateProvider);
  }

  /**
   * Passes the five use cases straight to the constructor in the same order, with no checks.
   * Callers that already hold the values can skip the providers this way.
   */
  public static DevicesAddedViewModel newInstance(
      GetCurrentLocationUseCase getCurrentLocationUseCase, RefreshSensorsUseCase refreshSensorsUseCase,
      AddSensorUseCase addDeviceUseCase, RefreshLocationsUseCase refreshLocationsUseCase,
      ResetSensorDefaultStateUseCase resetSensorDefaultStateUseCase) {
    return new DevicesAddedViewModel(getCurrentLocationUseCase, refreshSensorsUseCase, addDeviceUseCase, refreshLocationsUseCase, resetSensorDefaultStateUseCase);
  }
}

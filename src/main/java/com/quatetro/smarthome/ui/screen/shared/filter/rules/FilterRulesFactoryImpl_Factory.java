/*
 * Builds FilterRulesFactoryImpl objects for Dagger's object graph. It takes a
 * GetCurrentLocationUseCase and a GetAllDevicesForCurrentLocationUseCase from two providers and
 * passes them to the constructor. Callers get an instance through create and then call get.
 * newInstance takes use cases the caller already has instead.
 */
package com.quatetro.smarthome.ui.screen.shared.filter.rules;

import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.smarthome.usecase.device.GetAllDevicesForCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterRulesFactoryImpl_Factory implements Factory<FilterRulesFactoryImpl> {
  private final Provider<GetCurrentLocationUseCase> getCurrentLocationProvider;

  private final Provider<GetAllDevicesForCurrentLocationUseCase> getUiDevicesProvider;

  public FilterRulesFactoryImpl_Factory(
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<GetAllDevicesForCurrentLocationUseCase> getUiDevicesProvider) {
    this.getCurrentLocationProvider = getCurrentLocationProvider;
    this.getUiDevicesProvider = getUiDevicesProvider;
  }

  /**
   * Asks both providers again on every call and constructs a new FilterRulesFactoryImpl each time,
   * so whether the use cases are shared depends on how those providers are bound. Java evaluates
   * the arguments left to right, so the location provider is queried first.
   */
  @Override
  public FilterRulesFactoryImpl get() {
    return newInstance(getCurrentLocationProvider.get(), getUiDevicesProvider.get());
  }

  public static FilterRulesFactoryImpl_Factory create(
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<GetAllDevicesForCurrentLocationUseCase> getUiDevicesProvider) {
    return new FilterRulesFactoryImpl_Factory(getCurrentLocationProvider, getUiDevicesProvider);
  }

  public static FilterRulesFactoryImpl newInstance(
      GetCurrentLocationUseCase getCurrentLocation,
      GetAllDevicesForCurrentLocationUseCase getUiDevices) {
    return new FilterRulesFactoryImpl(getCurrentLocation, getUiDevices);
  }
}

/*
 * Assembles GetUIDeviceDetailsByIdNullableUseCase from four dependencies: two device-listing use
 * cases, the location section of DataSource and SetCurrentLocationIdUseCase. A provider for each
 * is stored at construction. On each call, get resolves all four and passes them to newInstance,
 * which forwards them unchanged to the use case constructor.
 */
package com.quatetro.smarthome.usecase.device;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.location.SetCurrentLocationIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUIDeviceDetailsByIdNullableUseCase_Factory implements Factory<GetUIDeviceDetailsByIdNullableUseCase> {
  /**
   * These four fields mirror the use case constructor's parameters. Adding a dependency means
   * adding a field, a constructor parameter and a create parameter, plus a matching argument in
   * get and newInstance.
   */
  private final Provider<GetAllDevicesUseCase> getAllDevicesProvider;

  private final Provider<GetAllDevicesForCurrentLocationUseCase> getLocationDevicesProvider;

  private final Provider<DataSource.LocationSection> locationSectionProvider;

  private final Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdProvider;

  public GetUIDeviceDetailsByIdNullableUseCase_Factory(
      Provider<GetAllDevicesUseCase> getAllDevicesProvider,
      Provider<GetAllDevicesForCurrentLocationUseCase> getLocationDevicesProvider,
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdProvider) {
    this.getAllDevicesProvider = getAllDevicesProvider;
    this.getLocationDevicesProvider = getLocationDevicesProvider;
    this.locationSectionProvider = locationSectionProvider;
    this.setCurrentLocationIdProvider = setCurrentLocationIdProvider;
  }

  @Override
  public GetUIDeviceDetailsByIdNullableUseCase get() {
    // Providers are resolved left to right in constructor-argument order on every call. A null
    // provider would throw a NullPointerException here, not at construction.
    return newInstance(getAllDevicesProvider.get(), getLocationDevicesProvider.get(), locationSectionProvider.get(), setCurrentLocationIdProvider.get());
  }

  public static GetUIDeviceDetailsByIdNullableUseCase_Factory create(
      Provider<GetAllDevicesUseCase> getAllDevicesProvider,
      Provider<GetAllDevicesForCurrentLocationUseCase> getLocationDevicesProvider,
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdProvider) {
    return new GetUIDeviceDetailsByIdNullableUseCase_Factory(getAllDevicesProvider, getLocationDevicesProvider, locationSectionProvider, setCurrentLocationIdProvider);
  }

  /**
   * Arguments follow the use case constructor: all devices, current-location devices, location
   * section, then the location-id setter. All four types differ, so a swapped argument fails to
   * compile.
   */
  public static GetUIDeviceDetailsByIdNullableUseCase newInstance(
      GetAllDevicesUseCase getAllDevicesUseCase,
      GetAllDevicesForCurrentLocationUseCase getAllDevicesForCurrentLocationUseCase,
      DataSource.LocationSection locationSection,
      SetCurrentLocationIdUseCase setCurrentLocationIdUseCase) {
    return new GetUIDeviceDetailsByIdNullableUseCase(getAllDevicesUseCase, getAllDevicesForCurrentLocationUseCase, locationSection, setCurrentLocationIdUseCase);
  }
}

/*
 * Builds AwaitArmDisarmCurrentLocationUseCase objects from a GetCurrentLocationUseCase and a
 * location section of the data source. The factory holds providers for both. get resolves them,
 * current location first, and passes them to newInstance, which calls the constructor directly.
 * create and the public constructor are equivalent ways to obtain the factory.
 */
package com.quatetro.smarthome.usecase.scenarios;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AwaitArmDisarmCurrentLocationUseCase_Factory implements Factory<AwaitArmDisarmCurrentLocationUseCase> {
  private final Provider<GetCurrentLocationUseCase> getCurrentLocationProvider;

  private final Provider<DataSource.LocationSection> locationSectionProvider;

  public AwaitArmDisarmCurrentLocationUseCase_Factory(
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<DataSource.LocationSection> locationSectionProvider) {
    this.getCurrentLocationProvider = getCurrentLocationProvider;
    this.locationSectionProvider = locationSectionProvider;
  }

  @Override
  public AwaitArmDisarmCurrentLocationUseCase get() {
    // No null checks happen here. Whatever the providers return, null included, reaches the use
    // case constructor unchanged.
    return newInstance(getCurrentLocationProvider.get(), locationSectionProvider.get());
  }

  public static AwaitArmDisarmCurrentLocationUseCase_Factory create(
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<DataSource.LocationSection> locationSectionProvider) {
    return new AwaitArmDisarmCurrentLocationUseCase_Factory(getCurrentLocationProvider, locationSectionProvider);
  }

  /**
   * Static, so it can be used without a factory when both dependencies are already at hand.
   */
  public static AwaitArmDisarmCurrentLocationUseCase newInstance(
      GetCurrentLocationUseCase getCurrentLocation, DataSource.LocationSection locationSection) {
    return new AwaitArmDisarmCurrentLocationUseCase(getCurrentLocation, locationSection);
  }
}

/*
 * Dagger Factory for GetLocationsUseCase, whose only dependency is a DataSource.LocationSection
 * from a stored Provider; get() resolves it and delegates to newInstance.
 */
package com.quatetro.domain.usecase.location;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLocationsUseCase_Factory implements Factory<GetLocationsUseCase> {
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  public GetLocationsUseCase_Factory(
      Provider<DataSource.LocationSection> locationSectionProvider) {
    this.locationSectionProvider = locationSectionProvider;
  }

  @Override
  public GetLocationsUseCase get() {
    // Returns a new GetLocationsUseCase per call, with the provider queried each time.
    return newInstance(locationSectionProvider.get());
  }

  public static GetLocationsUseCase_Factory create(
      Provider<DataSource.LocationSection> locationSectionProvider) {
    return new GetLocationsUseCase_Factory(locationSectionProvider);
  }

  public static GetLocationsUseCase newInstance(DataSource.LocationSection locationSection) {
    return new GetLocationsUseCase(locationSection);
  }
}

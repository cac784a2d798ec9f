/*
 * Dagger Factory that builds GetCurrentLocationUseCase from a DataSource.LocationSection; get()
 * resolves the section through the stored provider and newInstance calls the constructor. Being a
 * Provider<GetCurrentLocationUseCase>, an instance can feed
 * GetHistoryEventsForRangeUseCase_Factory.
 */
package com.quatetro.domain.usecase.location;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentLocationUseCase_Factory implements Factory<GetCurrentLocationUseCase> {
  private final Provider<DataSource.LocationSection> locationsSectionProvider;

  public GetCurrentLocationUseCase_Factory(
      Provider<DataSource.LocationSection> locationsSectionProvider) {
    this.locationsSectionProvider = locationsSectionProvider;
  }

  @Override
  public GetCurrentLocationUseCase get() {
    // Every call builds a new use case; nothing is cached.
    return newInstance(locationsSectionProvider.get());
  }

  public static GetCurrentLocationUseCase_Factory create(
      Provider<DataSource.LocationSection> locationsSectionProvider) {
    return new GetCurrentLocationUseCase_Factory(locationsSectionProvider);
  }

  public static GetCurrentLocationUseCase newInstance(
      DataSource.LocationSection locationsSection) {
    return new GetCurrentLocationUseCase(locationsSection);
  }
}

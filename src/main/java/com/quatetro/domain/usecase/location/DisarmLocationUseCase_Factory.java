/*
 * Dagger Factory for DisarmLocationUseCase, built from a single DataSource.LocationSection; the
 * stored provider is queried on every get() and the result passed to newInstance.
 */
package com.quatetro.domain.usecase.location;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisarmLocationUseCase_Factory implements Factory<DisarmLocationUseCase> {
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  public DisarmLocationUseCase_Factory(
      Provider<DataSource.LocationSection> locationSectionProvider) {
    this.locationSectionProvider = locationSectionProvider;
  }

  @Override
  public DisarmLocationUseCase get() {
    return newInstance(locationSectionProvider.get());
  }

  public static DisarmLocationUseCase_Factory create(
      Provider<DataSource.LocationSection> locationSectionProvider) {
    return new DisarmLocationUseCase_Factory(locationSectionProvider);
  }

  public static DisarmLocationUseCase newInstance(DataSource.LocationSection locationSection) {
    // Usable without a Provider when a LocationSection is already at hand; each call constructs a
    // new instance.
    return new DisarmLocationUseCase(locationSection);
  }
}

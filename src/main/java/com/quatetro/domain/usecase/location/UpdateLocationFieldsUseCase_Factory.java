/*
 * Dagger Factory for UpdateLocationFieldsUseCase, which needs a DataSource.LocationSection and a
 * RefreshLocationsUseCase. Both providers are stored at construction; each get() resolves them in
 * that order and newInstance passes them to the constructor.
 */
package com.quatetro.domain.usecase.location;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateLocationFieldsUseCase_Factory implements Factory<UpdateLocationFieldsUseCase> {
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  private final Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider;

  public UpdateLocationFieldsUseCase_Factory(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider) {
    this.locationSectionProvider = locationSectionProvider;
    this.refreshLocationsUseCaseProvider = refreshLocationsUseCaseProvider;
  }

  @Override
  public UpdateLocationFieldsUseCase get() {
    // Resolving the refresh provider may build a RefreshLocationsUseCase with its own location and
    // scenarios sections, so a single call can touch several providers.
    return newInstance(locationSectionProvider.get(), refreshLocationsUseCaseProvider.get());
  }

  public static UpdateLocationFieldsUseCase_Factory create(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider) {
    return new UpdateLocationFieldsUseCase_Factory(locationSectionProvider, refreshLocationsUseCaseProvider);
  }

  /**
   * rluc is the RefreshLocationsUseCase, second as in the constructor.
   */
  public static UpdateLocationFieldsUseCase newInstance(DataSource.LocationSection locationSection,
      RefreshLocationsUseCase rluc) {
    return new UpdateLocationFieldsUseCase(locationSection, rluc);
  }
}

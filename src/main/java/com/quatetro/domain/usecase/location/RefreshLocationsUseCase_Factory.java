/*
 * Dagger Factory for RefreshLocationsUseCase, built from a DataSource.LocationSection and a
 * DataSource.ScenariosSection. It is a Provider<RefreshLocationsUseCase>, so it fits the refresh
 * dependency of CreateLocationUseCase_Factory, UpdateLocationFieldsUseCase_Factory and
 * UpdateLocationImageUseCase_Factory; get() resolves both sections and passes them to newInstance.
 */
package com.quatetro.domain.usecase.location;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshLocationsUseCase_Factory implements Factory<RefreshLocationsUseCase> {
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  private final Provider<DataSource.ScenariosSection> scenariosSectionProvider;

  public RefreshLocationsUseCase_Factory(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.ScenariosSection> scenariosSectionProvider) {
    this.locationSectionProvider = locationSectionProvider;
    this.scenariosSectionProvider = scenariosSectionProvider;
  }

  @Override
  public RefreshLocationsUseCase get() {
    // The location section is fetched before the scenarios section, following Java's left-to-right
    // argument order and the constructor's parameter order.
    return newInstance(locationSectionProvider.get(), scenariosSectionProvider.get());
  }

  public static RefreshLocationsUseCase_Factory create(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.ScenariosSection> scenariosSectionProvider) {
    return new RefreshLocationsUseCase_Factory(locationSectionProvider, scenariosSectionProvider);
  }

  public static RefreshLocationsUseCase newInstance(DataSource.LocationSection locationSection,
      DataSource.ScenariosSection scenariosSection) {
    return new RefreshLocationsUseCase(locationSection, scenariosSection);
  }
}

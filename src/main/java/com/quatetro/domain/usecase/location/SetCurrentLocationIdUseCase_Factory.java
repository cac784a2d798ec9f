/*
 * Dagger Factory that builds SetCurrentLocationIdUseCase from a DataSource.LocationSection held
 * behind a Provider; get() resolves it and newInstance calls the constructor.
 */
package com.quatetro.domain.usecase.location;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetCurrentLocationIdUseCase_Factory implements Factory<SetCurrentLocationIdUseCase> {
  private final Provider<DataSource.LocationSection> locationsSectionProvider;

  public SetCurrentLocationIdUseCase_Factory(
      Provider<DataSource.LocationSection> locationsSectionProvider) {
    this.locationsSectionProvider = locationsSectionProvider;
  }

  @Override
  public SetCurrentLocationIdUseCase get() {
    // Each call makes a new use case; whether it shares a LocationSection with other location use
    // cases depends only on the provider's binding.
    return newInstance(locationsSectionProvider.get());
  }

  public static SetCurrentLocationIdUseCase_Factory create(
      Provider<DataSource.LocationSection> locationsSectionProvider) {
    return new SetCurrentLocationIdUseCase_Factory(locationsSectionProvider);
  }

  public static SetCurrentLocationIdUseCase newInstance(
      DataSource.LocationSection locationsSection) {
    return new SetCurrentLocationIdUseCase(locationsSection);
  }
}

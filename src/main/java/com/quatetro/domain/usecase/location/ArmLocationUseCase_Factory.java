/*
 * Dagger Factory that builds ArmLocationUseCase from a DataSource.LocationSection supplied by a
 * stored Provider; get() resolves the section and newInstance calls the constructor.
 */
package com.quatetro.domain.usecase.location;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArmLocationUseCase_Factory implements Factory<ArmLocationUseCase> {
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  public ArmLocationUseCase_Factory(Provider<DataSource.LocationSection> locationSectionProvider) {
    this.locationSectionProvider = locationSectionProvider;
  }

  @Override
  public ArmLocationUseCase get() {
    // Each call constructs a new ArmLocationUseCase and asks the provider again; nothing is
    // cached.
    return newInstance(locationSectionProvider.get());
  }

  public static ArmLocationUseCase_Factory create(
      Provider<DataSource.LocationSection> locationSectionProvider) {
    return new ArmLocationUseCase_Factory(locationSectionProvider);
  }

  public static ArmLocationUseCase newInstance(DataSource.LocationSection locationSection) {
    return new ArmLocationUseCase(locationSection);
  }
}
